// Stand-in for androidx.core FontResourcesParserCompat.FontFileResourceEntry; signature only.
package fontcompat;

public class FontFileEntry {
    public int resourceId;
    public String fileName;
}
