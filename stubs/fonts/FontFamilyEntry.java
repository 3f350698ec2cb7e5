// Stand-in for androidx.core FontResourcesParserCompat.FontFamilyFilesResourceEntry; signature only.
package fonts;

public class FontFamilyEntry {
    public Object[] entries;
}
