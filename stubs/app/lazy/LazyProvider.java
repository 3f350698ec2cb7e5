// Stand-in for Firebase components' OptionalProvider; signature only.
package app.lazy;

import app.providers.ProviderListener;

public class LazyProvider {
    public static final Object UNSET = new Object();
    public Object state = UNSET;
    public ProviderListener listener;
}
