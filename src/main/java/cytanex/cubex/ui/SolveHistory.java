/*
 * Shows the stored solve history as a table that can be sorted by date, name, time or moves.
 * onCreate loads the archive, whose Dates, Names, Times and Moves lists run in parallel with one
 * index per solve. If the archive is empty, onCreate hands the scroll view to a posted task.
 * Otherwise it adds a heading row with four sort controls and calls sortBy for an ascending time
 * sort. sortBy reorders all four lists in place through swap, so a later rebuild keeps the new
 * order, and then replaces every row. parseDate and parseTimeMillis turn stored strings into
 * values the date and time sorts can compare.
 */
package cytanex.cubex.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.d_2;

import app.ui.callbacks.HistoryClickListener;
import app.ui.callbacks.LongPressActionListener;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;

import base.BaseActivity;

import app.colorutil.ColorUtils;

import cytanex.cubex.utils.SolveHistoryArchive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.assets.TaskRunnable;

public class SolveHistory extends BaseActivity{

    /**
     * Both fonts are loaded in onCreate and read by sortBy for every row, so sortBy must not run
     * before onCreate has set them.
     */
    public Typeface digiTypeface;
    public Typeface sansTypeface;

    /**
     * Holds the view with id dynamicContent, the row list that sortBy empties and refills; the
     * view whose id is historyParent is a different one, which receives the heading in onCreate.
     */
    public LinearLayout historyParent;

    /**
     * Shared by onCreate and sortBy; its four lists must stay the same length, because the row
     * loop indexes all of them up to the size of Names.
     */
    public SolveHistoryArchive archive;

    public static final int DEFAULT_SORT = 0;

    /**
     * Assigned only when the archive has entries; sortBy animates all four, so the heading must be
     * inflated before any sort.
     */
    public ImageView nameArrow,dateArrow,timeArrow,movesArrow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solve_history);

        getActionBarCompat().enableHomeButton();

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar itself; without
        // it the setStatusBarColor call below has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#101010"));

        findViewById(R.id.backButton).setOnTouchListener(new AnimatedTouchListener(this, new d_2(26, this), 2));

        // container that receives the history rows
        historyParent = (LinearLayout)findViewById(R.id.dynamicContent);
        archive = SolveHistoryArchive.getSolveHistory(ColorUtils.labelG, this);

        sansTypeface = Typeface.createFromAsset(getAssets(),"fonts/Sansation-Regular.ttf");
        digiTypeface = Typeface.createFromAsset(getAssets(),"fonts/Digi.ttf");

        TextView tv = (TextView)findViewById(R.id.RecordsHeading);
        tv.setTextSize (TypedValue.COMPLEX_UNIT_SP, 26);
        tv.setTypeface(sansTypeface, Typeface.BOLD);

        // An empty history is detected by Names alone: no heading is added, sortBy is never called
        // and the four arrow fields stay null.
        if(archive.Names.size() == 0)
        {
            final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
            // Posting runs the task on the UI thread after onCreate returns, not during it.
            sv.post(new TaskRunnable(this, 23, sv));
        }
        else
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View heading = inflater.inflate(R.layout.history_head_item, null);

            dateArrow= (ImageView)heading.findViewById(R.id.DateArrow);
            nameArrow = (ImageView)heading.findViewById(R.id.NameArrow);
            timeArrow = (ImageView)heading.findViewById(R.id.TimeArrow);
            movesArrow = (ImageView)heading.findViewById(R.id.MovesArrow);

            // The four header cells get listeners built with indices 0 to 3, in date, name, time
            // and moves order.
            heading.findViewById(R.id.DateSort).setOnClickListener(new HistoryClickListener(this, 0));
            heading.findViewById(R.id.NameSort).setOnClickListener(new HistoryClickListener(this, 1));
            heading.findViewById(R.id.TimeSort).setOnClickListener(new HistoryClickListener(this, 2));
            heading.findViewById(R.id.MovesSort).setOnClickListener(new HistoryClickListener(this, 3));

            TextView tv_date = (TextView) heading.findViewById(R.id.DateText);
            TextView tv_name = (TextView) heading.findViewById(R.id.NameText);
            TextView tv_time = (TextView) heading.findViewById(R.id.TimeText);
            TextView tv_moves = (TextView) heading.findViewById(R.id.MovesText);

            tv_date.setTypeface(sansTypeface, Typeface.BOLD);
            tv_name.setTypeface(sansTypeface, Typeface.BOLD);
            tv_time.setTypeface(sansTypeface, Typeface.BOLD);
            tv_moves.setTypeface(sansTypeface, Typeface.BOLD);

            LinearLayout llHeading = (LinearLayout)findViewById(R.id.historyParent);
            // Index 1 makes the heading the second child of that layout, after the child it
            // already holds first.
            llHeading.addView(heading,1);

            //by-default
            sortBy("time","asc");
        }
        // Ads are set up only when ColorUtils.counterA is above 2 and SharedState.hasSolution is
        // false; SplashActivity raises counterA by one in each of its onCreate calls.
        if(ColorUtils.counterA > 2)
        {
            if(!SharedState.hasSolution)
            {
                AdManager adManager = new AdManager(this);
                adManager.initialize(new TaskRunnable(this, 24, adManager));
            }
        }
    }

    /**
     * Sorts the archive by field, which is "date", "name", "time" or "moves", in the given order,
     * "asc" or "desc", and then rebuilds every row. The exchange sort compares entry i with every
     * later entry j and swaps the two when they are out of order. After pass i, slot i holds the
     * smallest remaining key for asc or the largest for desc. For example, ascending times 30, 10,
     * 20 become 10, 30, 20 and then 10, 20, 30. Any other field keeps the current order, and any
     * other order skips every comparison.
     */
    @SuppressLint("SimpleDateFormat")

    public final void sortBy(String field, String order)
    {

        switch (field) {
            case "date":
                // Of the four arrows, only the chosen column's arrow gets 1f in these calls; the
                // other three get 0.
                p1_2.q(dateArrow, 1f, 150);
                p1_2.q(nameArrow, 0.0f, 150);
                p1_2.q(timeArrow, 0.0f, 150);
                p1_2.q(movesArrow, 0.0f, 150);

                for (int i = 0; i < archive.Dates.size() - 1; i++)
                {
                    for (int j = i + 1; j < archive.Dates.size(); j++) {

                        if (order.equals("desc")) {

                            // The arrow turns to 180 degrees for descending or 0 for ascending,
                            // and its description is set to the opposite order. Both happen inside
                            // the inner loop, so with fewer than two entries the loop never runs
                            // and the arrow keeps its previous state.
                            dateArrow.animate().rotation(180.0f).setDuration(150).start();
                            dateArrow.setContentDescription("asc");

                            Date date1 = parseDate(archive.Dates.get(i));
                            Date date2 = parseDate(archive.Dates.get(j));

                            // For descending, the entries swap when entry i is earlier than entry
                            // j, which moves later dates forward.
                            if (date1.before(date2)) {
                                swap(i,j);
                            }

                        } else if (order.equals("asc")) {

                            dateArrow.animate().rotation(0.0f).setDuration(150).start();
                            dateArrow.setContentDescription("desc");

                            Date date1 = parseDate(archive.Dates.get(i));
                            Date date2 = parseDate(archive.Dates.get(j));

                            if (date1.after(date2)) {
                                swap(i,j);
                            }
                        }

                    }
                }
                break;
            case "name":
                p1_2.q(dateArrow, 0.0f, 150);
                p1_2.q(nameArrow, 1.0f, 150);
                p1_2.q(timeArrow, 0.0f, 150);
                p1_2.q(movesArrow, 0.0f, 150);

                for (int i = 0; i < archive.Names.size() - 1; i++) 
                {
                    for (int j = i + 1; j < archive.Names.size(); j++) {

                        if (order.equals("desc")) {

                            nameArrow.animate().rotation(180.0f).setDuration(150).start();
                            nameArrow.setContentDescription("asc");

                            // String.compareTo orders by UTF-16 code units, so the comparison is
                            // case-sensitive and uppercase names sort before lowercase ones.
                            if (archive.Names.get(i).compareTo(archive.Names.get(j)) < 0) {

                                swap(i,j);

                            }

                        } else if (order.equals("asc")) {

                            nameArrow.animate().rotation(0.0f).setDuration(150).start();
                            nameArrow.setContentDescription("desc");

                            if (archive.Names.get(i).compareTo(archive.Names.get(j)) > 0) {

                                swap(i,j);

                            }
                        }

                    }
                }
                break;

            case "time":
                p1_2.q(dateArrow, 0.0f, 150);
                p1_2.q(nameArrow, 0.0f, 150);
                p1_2.q(timeArrow, 1.0f, 150);
                p1_2.q(movesArrow, 0.0f, 150);

                for (int i = 0; i < archive.Times.size() - 1; i++) {
                    for (int j = i + 1; j < archive.Times.size(); j++) {

                        if (order.equals("desc")) {
                            timeArrow.animate().rotation(180.0f).setDuration(150).start();
                            timeArrow.setContentDescription("asc");

                            // Times are compared as numbers, not as text, so 9 minutes sorts
                            // before 10 minutes; a text comparison would reverse those two.
                            int time1 = parseTimeMillis(archive.Times.get(i));
                            int time2 = parseTimeMillis(archive.Times.get(j));
                            if (time1 < time2) {

                                swap(i,j);

                            }
                        } else if (order.equals("asc")) {
                            timeArrow.animate().rotation(0.0f).setDuration(150).start();
                            timeArrow.setContentDescription("desc");

                            int time1 = parseTimeMillis(archive.Times.get(i));
                            int time2 = parseTimeMillis(archive.Times.get(j));

                            if ( time1 > time2) {
                                swap(i,j);
                            }

                        }

                    }
                }
                break;

            case "moves":
                p1_2.q(dateArrow, 0.0f, 150);
                p1_2.q(nameArrow, 0.0f, 150);
                p1_2.q(timeArrow, 0.0f, 150);
                p1_2.q(movesArrow, 1.0f, 150);

                for (int i = 0; i < archive.Moves.size() - 1; i++) {
                    for (int j = i + 1; j < archive.Moves.size(); j++) {

                        if (order.equals("desc")) {
                            movesArrow.animate().rotation(180.0f).setDuration(150).start();
                            movesArrow.setContentDescription("asc");

                            if (archive.Moves.get(i) < archive.Moves.get(j)) {

                                swap(i,j);

                            }
                        } else if (order.equals("asc")) {
                            movesArrow.animate().rotation(0.0f).setDuration(150).start();
                            movesArrow.setContentDescription("desc");

                            if (archive.Moves.get(i) > archive.Moves.get(j)) {

                                swap(i,j);

                            }
                        }
                    }
                }
                break;

        }

        // All old rows are dropped first, so repeated sorts never stack duplicate rows.
        this.historyParent.removeAllViews();

        for (int i = 0; i < archive.Names.size(); i++)
        {
            View history_item = LayoutInflater.from(this).inflate(R.layout.history_item, null);

            LinearLayout items_holder = (LinearLayout)history_item.findViewById(R.id.ItemsHolder);

            // The tag holds the raw stored date string, not the dd/MM/yy text shown in the cell.
            items_holder.setTag(archive.Dates.get(i));
            items_holder.setOnLongClickListener(new LongPressActionListener(this, 2));

            TextView tv_date = (TextView)history_item.findViewById(R.id.DateText);
            TextView tv_name = (TextView)history_item.findViewById(R.id.NameText);
            TextView tv_time = (TextView)history_item.findViewById(R.id.TimeText);
            TextView tv_moves = (TextView)history_item.findViewById(R.id.MovesText);

            tv_moves.setGravity(Gravity.CENTER);

            tv_date.setTypeface(sansTypeface, Typeface.NORMAL);
            tv_name.setTypeface(sansTypeface, Typeface.NORMAL);
            tv_time.setTypeface(digiTypeface, Typeface.NORMAL);
            tv_moves.setTypeface(sansTypeface, Typeface.NORMAL);

            // Date.toString() is always English, with any zone name or GMT offset. If parsing
            // fails, the date cell keeps its layout text.
            SimpleDateFormat ft = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
            // The short display form follows the device locale, while parsing uses US English to
            // match the stored text.
            SimpleDateFormat newft = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

            try {
                String rep = newft.format(ft.parse(archive.Dates.get(i)));
                tv_date.setText(rep);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tv_name.setText(archive.Names.get(i));
            // Stored times have spaces around each colon, and those spaces are removed for
            // display, so "1 : 05 : 250" shows as "1:05:250".
            tv_time.setText(archive.Times.get(i).replace(" ", ""));
            tv_moves.setText(String.valueOf(archive.Moves.get(i)));

            historyParent.addView(history_item);
        }
    }

    /**
     * Parses a stored date with the same pattern the rows use. Returns null when the string does
     * not match it.
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat ft = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        Date parsedDate;
        try {
            parsedDate = ft.parse(dateString);
            return parsedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Splits on " : " with its spaces, as in the stored form. The third field is added as it is,
     * the second is multiplied by 1000 and the first by 60000. For example, "1 : 05 : 250" gives
     * 250 + 5000 + 60000 = 65250. A string with fewer than two such separators yields too few
     * fields, and the array access throws.
     */
    public static int parseTimeMillis(String time) {
        String[] str = time.split(" : ");
        int seconds = Integer.parseInt(str[2]);
        int millis = seconds + Integer.parseInt(str[1])*1000;
        return millis +Integer.parseInt(str[0])*60*1000;
    }

    /**
     * Exchanges entries i and j in all four lists together, which keeps each solve's date, name,
     * time and move count at one index; moving only the sort key would mix up rows. The values at
     * i are saved before slot i is overwritten.
     */
    public final void swap(int i, int j) {

        String date = archive.Dates.get(i);
        String name = archive.Names.get(i);
        String time = archive.Times.get(i);
        int moves = archive.Moves.get(i);

        archive.Dates.set(i,archive.Dates.get(j));
        archive.Names.set(i,archive.Names.get(j));
        archive.Times.set(i,archive.Times.get(j));
        archive.Moves.set(i,archive.Moves.get(j));

        archive.Dates.set(j,date);
        archive.Names.set(j,name);
        archive.Times.set(j,time);
        archive.Moves.set(j,moves);

    }
}
