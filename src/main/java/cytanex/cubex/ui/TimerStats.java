/*
 * Lists timed solves with a date, a time and a penalty flag, sortable by date or by time. onCreate
 * loads the stats archive and wires the back, sort and stats controls. If there are no solves, it
 * hands the scroll view to a posted task; otherwise it builds the rows through sortBy. sortBy
 * takes its direction from the chosen arrow's content description, reorders the five parallel
 * lists in place with swap, and then inflates one row per solve. parseDate and parseTimeMillis
 * turn the stored strings into sort keys.
 */
package cytanex.cubex.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.DeferredUiTask;
import app.ui.callbacks.TimerStatsLongClickListener;
import app.ui.callbacks.TimerStatsRunnable;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;

import compat.ActionBarCompat;
import base.BaseActivity;

import app.colorutil.ColorUtils;

import cytanex.cubex.utils.TimesAndStatsArchive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.assets.TaskRunnable;

public class TimerStats extends BaseActivity{

	public static final int DEFAULT_SORT = 0;

	public TimesAndStatsArchive stats;

	public LinearLayout container;

	public Typeface sansTypeface;
	public Typeface digiTypeface;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timer_stats);

		ActionBarCompat ab = this.getActionBarCompat();
		// The home button is enabled only when getActionBarCompat returns an action bar.
		if (ab != null) {
			ab.enableHomeButton();
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // This flag is needed for the status bar color set on the next line to show.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#101010"));
		
		container = (LinearLayout)findViewById(R.id.PlayGround);
		findViewById(R.id.backButton).setOnTouchListener(new AnimatedTouchListener(this, new TimerStatsRunnable(this, 0), 2));
		
		sansTypeface = Typeface.createFromAsset(getAssets(),"fonts/Sansation-Regular.ttf");
		digiTypeface = Typeface.createFromAsset(getAssets(),"fonts/Digi.ttf");

		TextView tv = (TextView)findViewById(R.id.TimerStatsHeading);
		tv.setTextSize (TypedValue.COMPLEX_UNIT_SP, 26);
		tv.setTypeface(sansTypeface, Typeface.BOLD);

		tv = (TextView)findViewById(R.id.datetext);
		tv.setTextSize (TypedValue.COMPLEX_UNIT_SP, 12);
		tv.setTypeface(sansTypeface, Typeface.BOLD);

		tv = (TextView)findViewById(R.id.timetext);
		tv.setTextSize (TypedValue.COMPLEX_UNIT_SP, 12);
		tv.setTypeface(sansTypeface, Typeface.BOLD);

		// Both arrows must be found here, before the first sortBy call, because sortBy reads and
		// animates them.
		dateArrow = (ImageView)findViewById(R.id.DateArrow);
		timeArrow = (ImageView)findViewById(R.id.TimeArrow);

		((LinearLayout)findViewById(R.id.DateSort)).setOnTouchListener(new AnimatedTouchListener(this, new TimerStatsRunnable(this, 1), 1));
		((LinearLayout)findViewById(R.id.TimeSort)).setOnTouchListener(new AnimatedTouchListener(this, new TimerStatsRunnable(this, 2), 1));

		View statsBtn = ((ImageView) findViewById(R.id.StatsButton));
		statsBtn.setOnLongClickListener(new TimerStatsLongClickListener(this, 0));
		statsBtn.setOnClickListener(new ActionClickListener(this, 2));

		stats = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, this);
		// With no solves, the third child of the outer layout is removed and sortBy is not called,
		// so no rows are built. Otherwise the first sort is by time, ascending unless the time
		// arrow's description already reads desc.
		if(stats.TotalSolves == 0)
		{
			((LinearLayout)findViewById(R.id.Aysha)).removeViewAt(2);
			final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
			sv.post(new TaskRunnable(this, 29, sv));
		}
		else sortBy("time");

		// Ads are set up only when ColorUtils.counterA is above 2 and SharedState.hasSolution is
		// false.
		if(ColorUtils.counterA > 2)
		{
			if(!SharedState.hasSolution)
			{
				AdManager adManager = new AdManager(this);
				adManager.initialize(new DeferredUiTask(this, 0, adManager));
			}
		}
	}

	public ImageView dateArrow, timeArrow;

	/**
	 * Clears the rows, sorts by "date" or "time" and rebuilds the rows; any other field keeps the
	 * current order. With at least two entries, each call writes the opposite direction into the
	 * chosen arrow's description. So a null or "asc" description sorts ascending and leaves
	 * "desc", and the next call on that field sorts descending.
	 */
	public final void sortBy(String field)
	{
		this.container.removeAllViews();

		if (field.equals("date"))
		{
			p1_2.q(dateArrow, 1f, 150);
			p1_2.q(timeArrow, 0.0f, 150);

			// direction is read once so it stays the same for the whole sort
			boolean descending = "desc".equals(dateArrow.getContentDescription());

			// After pass i, slot i holds the earliest remaining date when ascending or the latest
			// when descending.
			for (int i = 0; i < stats.Dates.size() - 1; i++)
			{
				for (int j = i + 1; j < stats.Dates.size(); j++) //compare with remaining item
				{

					if (descending) //sort descending
					{
						dateArrow.animate().rotation(180.0f).setDuration(150).start();
						dateArrow.setContentDescription("asc");

						Date date1 = parseDate(stats.Dates.get(i));
						Date date2 = parseDate(stats.Dates.get(j));

						if (date1.before(date2)) swap(i,j);
					}
					else // sort ascending
					{
						dateArrow.animate().rotation(0.0f).setDuration(150).start();
						dateArrow.setContentDescription("desc");

						Date date1 = parseDate(stats.Dates.get(i));
						Date date2 = parseDate(stats.Dates.get(j));

						if (date1.after(date2)) swap(i,j);
					}
				}
			}
		}
		else if(field.equals("time"))
		{
			p1_2.q(dateArrow, 0.0f, 150);
			p1_2.q(timeArrow, 1.0f, 150);

			// direction is read once so it stays the same for the whole sort
			boolean descending = "desc".equals(timeArrow.getContentDescription());

			for (int i = 0; i < stats.TimeStrings.size() - 1; i++)
			{
				for (int j = i + 1; j < stats.TimeStrings.size(); j++)
				{
					if (descending) //sort descending
					{
						timeArrow.animate().rotation(180.0f).setDuration(150).start();
						timeArrow.setContentDescription("asc");

						int time1 = parseTimeMillis(stats.TimeStrings.get(i));
						int time2 = parseTimeMillis(stats.TimeStrings.get(j));

						if (time1 < time2) swap(i,j);
					}
					else // sort ascending
					{
						timeArrow.animate().rotation(0.0f).setDuration(150).start();
						timeArrow.setContentDescription("desc");

						int time1 = parseTimeMillis(stats.TimeStrings.get(i));
						int time2 = parseTimeMillis(stats.TimeStrings.get(j));

						if ( time1 > time2) swap(i,j);
					}
				}
			}
		}

		// Rows are counted by TotalSolves, not by a list's size, so every list must hold at least
		// TotalSolves entries.
		for (int i = 0; i < stats.TotalSolves; i++)
		{
			View bulb =  LayoutInflater.from(this).inflate(R.layout.timer_stat_item, null);

			LinearLayout items_holder = (LinearLayout)bulb.findViewById(R.id.ItemsHolder);
			items_holder.setTag(stats.Dates.get(i));
			items_holder.setOnLongClickListener(new TimerStatsLongClickListener(this, 1));

			TextView tv_time = (TextView)bulb.findViewById(R.id.TimeLabel);
			TextView tv_date = (TextView)bulb.findViewById(R.id.DateLabel);
			TextView tv_warning = (TextView)bulb.findViewById(R.id.FlagLabel);

			tv_time.setTextSize (TypedValue.COMPLEX_UNIT_SP, 26);
			tv_time.setTypeface(digiTypeface, Typeface.BOLD);

			// Stored times use bare colons and the cell shows them spaced, so "0:12:340" reads "0
			// : 12 : 340".
			tv_time.setText(stats.TimeStrings.get(i).replace(":", " : "));

			tv_date.setTextSize (TypedValue.COMPLEX_UNIT_SP, 13);
			tv_date.setTypeface(sansTypeface, Typeface.NORMAL);

			try {
				// The display pattern uses the device's default locale; any exception while
				// formatting leaves the layout's own text in the date cell.
				SimpleDateFormat newft = new SimpleDateFormat("dd/MM/yy");
				String rep = newft.format(parseDate(stats.Dates.get(i)));
				tv_date.setText(rep);
			} 
			catch (Exception  e) {}


			tv_warning.setTextSize (TypedValue.COMPLEX_UNIT_SP, 12);
			tv_warning.setTypeface(sansTypeface, Typeface.BOLD);

			// A penalty takes precedence over a DNF, so an entry with both flags shows the
			// misalignment text. Only an entry with neither flag gets the no_penalties text and a
			// flag area dimmed to half opacity.
			if(stats.Penalities.get(i))
			{
				tv_warning.setText(getResources().getString(R.string.misalignment));
			}
			else if(!stats.DNFs.get(i))
			{
				tv_warning.setText(getResources().getString(R.string.no_penalties));
				bulb.findViewById(R.id.FlagHolder).setAlpha(  0.5f);
			}
			else
			{
				tv_warning.setText(getResources().getString(R.string.dnf));
			}

			container.addView(bulb);

		}
	}

	public static Date parseDate(String dateString) {
		// This pattern matches the Date.toString() layout, which is always in English. Any
		// failure is swallowed and the current time is returned, so an unreadable date shows as
		// today and sorts as now.
		SimpleDateFormat ft = new  SimpleDateFormat ("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
		Date parsedDate = new Date();
		try 
		{
			parsedDate = ft.parse(dateString);
		} catch (Exception e) {}
		return parsedDate;
	}

	/**
	 * Splits on bare colons, unlike the spaced display form, and weights the fields 60000, 1000
	 * and 1 from first to last. For example, "0:12:340" gives 12000 + 340 = 12340. Too few fields
	 * or a non-numeric part throws, and sortBy does not catch it.
	 */
	public static int parseTimeMillis(String time) {
		String[] str = time.split(":");
		int seconds = Integer.parseInt(str[2]);
		int millis = 1000*Integer.parseInt(str[1])+seconds;
		return millis+Integer.parseInt(str[0])*60*1000;
	}

	/**
	 * Moves all five per-solve values between i and j together, so each row's time, flags and date
	 * stay aligned. TimeInMillis is moved along with the rest even though the sort compares
	 * TimeStrings.
	 */
	public final void swap(int i, int j) {
		double time = stats.TimeInMillis.get(i);
		String timeString = stats.TimeStrings.get(i);
		boolean penalty = stats.Penalities.get(i);
		String date = stats.Dates.get(i);
		boolean dnf = stats.DNFs.get(i);

		stats.TimeInMillis.set(i,stats.TimeInMillis.get(j));
		stats.TimeStrings.set(i,stats.TimeStrings.get(j));
		stats.Penalities.set(i,stats.Penalities.get(j));
		stats.Dates.set(i,stats.Dates.get(j));
		stats.DNFs.set(i,stats.DNFs.get(j));

		stats.TimeInMillis.set(j,time);
		stats.TimeStrings.set(j,timeString);
		stats.Penalities.set(j,penalty);
		stats.Dates.set(j,date);
		stats.DNFs.set(j,dnf);
	}
}
