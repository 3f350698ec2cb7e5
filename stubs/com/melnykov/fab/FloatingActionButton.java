// Stand-in for the melnykov floating action button: a plain ImageButton that hides and shows.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    // Scroll distance in px before the button reacts (the library's mScrollThreshold).
    public int i0;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        i0 = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setShadow(boolean shadow) {
        setElevation(shadow ? 6 * getResources().getDisplayMetrics().density : 0);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
