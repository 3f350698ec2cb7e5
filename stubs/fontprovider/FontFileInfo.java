// Stand-in for androidx.core FontsContractCompat.FontInfo; signature only.
package fontprovider;

import android.net.Uri;

public class FontFileInfo {
    public Uri uri;
}
