// Stand-in for datatransport's Priority (obfuscated name); signature only.
package l3;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
