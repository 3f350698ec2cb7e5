// Stand-in for androidx.core FontResourcesParserCompat.FontFamilyFilesResourceEntry; signature only.
package fontcompat;

public class FontFamilyEntry {
    public Object[] entries;
}
