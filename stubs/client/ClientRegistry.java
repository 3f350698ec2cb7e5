// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object a(Object key) {
            return Boolean.FALSE;
        }
    }
}
