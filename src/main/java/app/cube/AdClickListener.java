/*
 * Passes each click to the static nt.a, along with the nt instance given at construction and the
 * view that was clicked.
 */
package app.cube;

import android.view.View;

import com.google.android.gms.internal.ads.nt;

public final class AdClickListener implements View.OnClickListener
{
    public final int position;
    public final nt adHost;

    public AdClickListener(nt adHost, int position)
    {
        this.position = position;
        this.adHost = adHost;
    }

    @Override
    public final void onClick(View v)
    {
        int i = this.position;
        nt.a(this.adHost, v);
    }
}
