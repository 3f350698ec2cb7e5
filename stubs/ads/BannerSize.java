// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package ads;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize INVALID_SIZE = new BannerSize(-1, -1);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
