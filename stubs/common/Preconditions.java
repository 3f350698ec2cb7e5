// Stand-in for play-services-basement Preconditions; signature only.
package common;

public class Preconditions {
    public static Object j(Object reference) {
        return reference;
    }
}
