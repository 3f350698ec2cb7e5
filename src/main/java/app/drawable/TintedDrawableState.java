/*
 * Shared constant state for TintedDrawable, holding the tint mode, the tint list, the wrapped
 * drawable's constant state and its own changing-configuration mask. Each newDrawable call builds
 * a new TintedDrawable from this state and then calls the static TintedDrawable.prepare.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {

    public PorterDuff.Mode tintMode;
    public ColorStateList tint;
    public Drawable.ConstantState wrappedState;
    public int changingConfigs;

    public TintedDrawableState() {

    }

    @Override
    public int getChangingConfigurations() {

        int changingConfigurations = this.changingConfigs;

        // A null wrapped state adds nothing; otherwise its bits are ORed into this state's own
        // mask.
        if(wrappedState != null) {
            changingConfigurations |= wrappedState.getChangingConfigurations();
        }

        return changingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(final Resources res) {

        final TintedDrawable drawable = new TintedDrawable(this, res);
        TintedDrawable.prepare();

        return drawable;
    }
}
