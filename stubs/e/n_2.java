// Stand-in for AppCompatActivity (obfuscated name e.n_2): a plain Activity that is a
// LifecycleOwner; o() = getSupportActionBar().
package e;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import compat.ActionBarCompat;

public class n_2 extends Activity implements LifecycleOwner {

    private ActionBarCompat actionBar;
    private final ActivityLifecycle lifecycle = new ActivityLifecycle();

    public ActionBarCompat getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new ActionBarCompat(this);
        }
        return actionBar;
    }

    public u0_2 o() {
        return getSupportActionBar();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.state = Lifecycle.State.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.state = Lifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.state = Lifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        lifecycle.state = Lifecycle.State.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.state = Lifecycle.State.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.state = Lifecycle.State.DESTROYED;
        super.onDestroy();
    }

    /**
     * Keeps observers but never calls them as the state changes, unlike the library's
     * LifecycleRegistry, which sends each observer its events.
     */
    static class ActivityLifecycle extends Lifecycle {
        Lifecycle.State state = Lifecycle.State.INITIALIZED;
        final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            // Stores a repeat add twice, unlike LifecycleRegistry, which keeps one entry.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    }
}
