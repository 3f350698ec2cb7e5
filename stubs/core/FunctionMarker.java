// Stand-in for kotlin.Function (marker); signature only.
package core;

public interface FunctionMarker {
}
