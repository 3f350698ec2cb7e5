// Stand-in for datatransport's Clock dependency type (no members called); signature only.
package storage;

public interface KeyTable {
}
