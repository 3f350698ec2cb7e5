// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
// The request task never completes, so its listener is never called.
package m5;

public class h_2 {
    public h_2 h(c_2 listener) {
        return this;
    }

    public boolean f() {
        return false;
    }

    public Object d() {
        return null;
    }
}
