// Stand-in for Play Billing's BillingResult (obfuscated name): b is the response code, 0 = OK,
// 1 = cancelled by the user.
package k3;

public class e_2 {
    public final int b;

    public e_2(int responseCode) {
        this.b = responseCode;
    }
}
