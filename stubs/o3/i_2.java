// Stand-in for datatransport's TransportContext (obfuscated name); signature only.
package o3;

public class i_2 {
}
