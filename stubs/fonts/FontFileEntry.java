// Stand-in for androidx.core FontResourcesParserCompat.FontFileResourceEntry; signature only.
package fonts;

public class FontFileEntry {
    public int resourceId;
    public String fileName;
}
