// Stand-in for Play Billing's ProductDetails (obfuscated name): c is the product id, a() its
// one-time offer, whose field a is the formatted price.
package k3;

public class g_2 {
    public final String c;
    private final Offer offer;

    public g_2(String productId, String price) {
        this.c = productId;
        this.offer = new Offer(price);
    }

    public Offer a() {
        return offer;
    }

    public static class Offer {
        public final String a;

        public Offer(String price) {
            this.a = price;
        }
    }
}
