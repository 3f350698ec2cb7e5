// Stand-in for datatransport's BackendRegistry; signature only.
package backends;

public interface TransportBackend {
}
