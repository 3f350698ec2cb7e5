/*
 * Hides the floating button when one scroll event moves the list down by more than scrollThreshold
 * and shows it on an equal move up. Every event is then passed on to scrollChangedListener if one
 * is set.
 */
package scroll;

import android.widget.ScrollView;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

// Hides the new-pattern button while the list scrolls down and shows it on the way up.
public class CustomSelectListener implements ObservableScrollView.OnScrollChangedListener {
    public FloatingActionButton fab;
    public ObservableScrollView.OnScrollChangedListener scrollChangedListener;
    public int scrollThreshold;

    @Override
    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
        if (Math.abs(t - oldt) > scrollThreshold) {
            if (t > oldt) {
                fab.hide();
            } else {
                fab.show();
            }
        }
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(who, l, t, oldl, oldt);
        }
    }
}
