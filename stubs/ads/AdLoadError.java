// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package ads;

public class AdLoadError {
}
