/*
 * Styles spinner rows with a bold Sansation font loaded once from assets in the constructor. The
 * closed view gets white 15sp text, and each drop-down row gets white 14sp text, vertically
 * centred and full width, with density-scaled padding.
 */
package app.cube;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class TypefaceSpinnerAdapter extends ArrayAdapter {
    public final Typeface typeface;

    public TypefaceSpinnerAdapter(Context context, Object[] objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Sansation-Bold.ttf");
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the row layout being a lone TextView; styling is reapplied on every
        // call because recycled views come back through convertView.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextSize(14.0F);
        view.setTypeface(this.typeface, Typeface.BOLD);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(Color.WHITE);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Converts dp to px with rounding: at density 2.0, 18 becomes 36.5, truncated to 36, and
        // 15 becomes 30; the right padding of 4 stays in raw pixels.
        int paddingHorizontal = (int) (18.0F * getContext().getResources().getDisplayMetrics().density + 0.5F);
        int paddingVertical = (int) (15.0F * getContext().getResources().getDisplayMetrics().density + 0.5F);
        view.setPadding(paddingHorizontal, paddingVertical, 4, paddingVertical);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextSize(15.0F);
        view.setTypeface(this.typeface, Typeface.BOLD);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
