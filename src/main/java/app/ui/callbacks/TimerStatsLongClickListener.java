/*
 * Long-press handler for the TimerStats screen. Mode 0 only shows the statistics hint toast. Any
 * other mode opens a confirmation dialog for removing one recorded time, identified by the string
 * tag on the pressed view, and passes that tag to the dialog's remove button.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.TimerStats;

public final class TimerStatsLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final TimerStats stats;

    public TimerStatsLongClickListener(TimerStats caller, int caseClick) {
        this.mode = caseClick;
        this.stats = caller;
    }

    /**
     * Both branches return true, so the long press is consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        int caseClick = this.mode;
        TimerStats caller;

        switch (caseClick){
            case 0:
                caller = this.stats;
                Toast.makeText(caller, caller.getResources().getString(R.string.statistics), Toast.LENGTH_SHORT).show();
                return true;

            default:
                caller = this.stats;
                String id = (String) v.getTag();
                LayoutInflater inflater = LayoutInflater.from(caller);
                View convertView = inflater.inflate(R.layout.remove_alert, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(caller);
                builder.setView(convertView);
                AlertDialog alertDialog = builder.create();
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView Times = (TextView) convertView.findViewById(R.id.Tit);
                int b = 0;
                Times.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
                Times.setTypeface(caller.digiTypeface, Typeface.BOLD);
                // Dates and TimeStrings are parallel lists. The first date equal to the tag
                // selects the time shown, with its colons padded, so "1:05.20" displays as "1 :
                // 05.20". With no match, the title keeps its layout text.
                while (b<(caller.stats.Dates.size())) {if (caller.stats.Dates.get(b).equals(id)) {Times.setText(caller.stats.TimeStrings.get(b).replace(":", " : ")); break;} b++;}
                TextView Message = (TextView) convertView.findViewById(R.id.Mess);
                Message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                Message.setTypeface(caller.sansTypeface,Typeface.BOLD);
                TextView removeButton = (TextView) convertView.findViewById(R.id.RemoveButton);
                removeButton.setTag(id);
                removeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                removeButton.setTypeface(caller.sansTypeface,Typeface.BOLD);
                // Both buttons receive the same dialog. The remove button uses mode 1 and also
                // carries the id tag, and the cancel button uses mode 2.
                removeButton.setOnClickListener(new TimerStatsClickListener(caller, alertDialog, 1));
                TextView cancelButton = (TextView) convertView.findViewById(R.id.CancelButton);
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                cancelButton.setTypeface(caller.sansTypeface,Typeface.BOLD);
                cancelButton.setOnClickListener(new TimerStatsClickListener(caller, alertDialog, 2));
                if (!caller.isFinishing()) alertDialog.show();
                return true;

        }

    }
}
