// Stand-in for datatransport's TransportRuntime (class literal only); signature only.
package transport;

public class TransportRuntime {
}
