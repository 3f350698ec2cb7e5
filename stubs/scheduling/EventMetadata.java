// Stand-in for datatransport's SchemaManager/metadata dependency; signature only.
package scheduling;

public class EventMetadata {
}
