/*
 * Runs the pattern picker screen, with two side-by-side panes on a strip twice the screen width
 * and two header tabs that slide between them. onCreate styles the fixed pattern entries, then
 * builds one row per saved pattern from the parallel SharedState lists: solutionList holds names,
 * undoList holds 54-character cube states, and redoList holds the face shown in each row. Tapping
 * a row opens PatternSolver with a start and target state taken from the intent and the chosen
 * pattern. Rows also open an edit dialog, which reads the same lists by row index. The GotoCust
 * flag records which pane is showing and decides what the back key does.
 */
package cytanex.cubex.ui;

import storage.SettingsStore;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.d_2;

import app.ui.async.AsyncTaskRunner;
import app.cube.AdManager;
import app.cube.AnimatedTouchListener;
import app.cube.SharedState;
import app.cube.TypefaceSpinnerAdapter;
import app.colorutil.ColorUtils;
import app.ui.callbacks.ListItemClickHandler;
import app.ui.callbacks.DismissAction;
import app.ui.callbacks.PatternClickListener;
import app.ui.callbacks.PatternDeleteListener;
import app.ui.callbacks.PatternDismissListener;
import app.ui.callbacks.PatternLayoutTask;
import app.ui.callbacks.PatternLongClickListener;
import app.assets.TaskRunnable;

import com.google.android.gms.internal.play_billing.p1_2;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;
import com.msydapps.mofang.R;

import compat.ActionBarCompat;
import base.BaseActivity;

import widget.ViewUpdater;

import java.util.ArrayList;

import settings.AppSettings;

import scroll.CustomSelectListener;

/**
 * Row views and the tab state live in public fields so the listener objects built with this
 * activity as an argument can reach them.
 */
public class PreDefinedPatterns extends BaseActivity
{
    /**
     * animHolder is the double-width strip that slides; dynamicContent receives one inflated row
     * per saved pattern.
     */
    public LinearLayout SelectPreDefinedFragment, SelectCustFragment,
      dynamicContent, animHolder;
    public TextView PreDefTxt, CustTxt;
    public FloatingActionButton newPattern;
    public ImageView PreDefImg, CustImg;
    /**
     * The four lists are filled in step, one entry per saved row, so a row's index is the same in
     * each of them and in the SharedState lists.
     */
    public final ArrayList<LinearLayout> arrLayout = new ArrayList<>();
    public final ArrayList<TextView> arrCnt = new ArrayList<>();
    public final ArrayList<TextView> arrName = new ArrayList<>();
    public final ArrayList<ImageView> arrLayoutImg = new ArrayList<>();
    /**
     * True while the predefined pane is showing; selectPreDef sets it and selectCust clears it.
     */
    public boolean GotoCust = true,isShowingSetBack=false;
    /**
     * Pattern name handed to the camera screen; the permission callback opens the camera only when
     * it is non-null and non-empty.
     */
    public String StringImageName="Ay";
    public static final int DEFAULT_ZERO = 0;

    /**
     * Maps one sticker letter of a state string to a colour, so 'r' gives Color.RED under the
     * default scheme.
     */
    public static int pieceColor(char c) {
        final int color;
        switch (c) {
            case 'g':
                // With the custom scheme, each letter reads a hex string from a fixed slot of
                // SharedState.recentList (g 0, o 1, b 2, r 3, y 4, w 5), which Color.parseColor
                // must accept.
                color = (AppSettings.customColorScheme)? Color.parseColor((String) SharedState.recentList.get(0)) : Color.rgb(0, 170, 0);
                break;
            case 'r':
                color = (AppSettings.customColorScheme) ? Color.parseColor((String) SharedState.recentList.get(3)) : Color.RED;
                break;
            case 'o':
                color = (AppSettings.customColorScheme) ? Color.parseColor((String) SharedState.recentList.get(1)) : Color.rgb(255, 102, 0);
                break;
            case 'b':
                color = (AppSettings.customColorScheme) ? Color.parseColor((String) SharedState.recentList.get(2)) : Color.rgb(0, 97, 255);
                break;
            case 'y':
                color = (AppSettings.customColorScheme) ? Color.parseColor((String) SharedState.recentList.get(4)) : Color.rgb(238, 221, 0);
                break;
            case 'w':
                color = (AppSettings.customColorScheme) ? Color.parseColor((String) SharedState.recentList.get(5)) : Color.WHITE;
                break;
            // 's' and any unknown letter both give the same silver, since #C0C0C0 equals rgb(192,
            // 192, 192).
            case 's':
                color =Color.parseColor("#C0C0C0");
                break;
            default:
                color = Color.rgb(192, 192, 192);
        }
        return color;
    }
    
    public int gravity = 0;
    /**
     * Start state passed to PatternSolver when a row is tapped and the intent extra "From" is not
     * set.
     */
    public String stateString;
    /**
     * Sets up the screen, builds the saved-pattern rows, selects the starting pane and may load an
     * ad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_defined_pattern);
        ActionBarCompat actionBar = getSupportActionBar();
        if (actionBar != null)actionBar.hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window w=getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#101010"));

        animHolder=(LinearLayout)findViewById(R.id.AyHolderToAnimate);
        // Twice the screen width gives each pane one full screen; selectCust slides the strip left
        // by one width to show the second pane.
        int width = (int) (this.getResources().getDisplayMetrics().widthPixels * 2);
        animHolder.getLayoutParams().width=width;
        
        newPattern=(FloatingActionButton) findViewById(R.id.NewPattern);
        ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.scrollView2);
        // Hides and shows the button while the list scrolls.
        CustomSelectListener scrollListener = new CustomSelectListener();
        scrollListener.fab = newPattern;
        scrollListener.scrollChangedListener = null;
        // The listener shows or hides the floating button as the list scrolls, using the button's
        // own i0 value as its threshold.
        scrollListener.scrollThreshold = newPattern.i0;
        scrollView.setOnScrollChangedListener(scrollListener);
        newPattern.setShadow(true);
        // PatternClickListener takes an action code: 0 here for a new pattern, 1 and 2 for the two
        // tabs, 3 for fixed entries, 4 for saved rows, 5 for their edit icons.
        newPattern.setOnClickListener(new PatternClickListener(this,0));
        
        PreDefImg = (ImageView)findViewById(R.id.PreDefImg);
        CustImg=(ImageView)findViewById(R.id.CustImg);
        
        Typeface face = Typeface.createFromAsset(getAssets() ,"fonts/Sansation-Regular.ttf" );

        // The back button gets an animated touch listener instead of a plain click listener.
        findViewById(R.id.backButton).setOnTouchListener(new
          AnimatedTouchListener(this, new d_2(25, this), 2));
        
         // After this, the scroll view gets an AsyncTaskRunner posted with the regular font, so it
         // runs after layout rather than during onCreate.
         dynamicContent = (LinearLayout) findViewById(R.id.dynamicContent);

          ((ScrollView)findViewById(R.id.scrollView2)).post(new AsyncTaskRunner(this,face,((ScrollView)findViewById(R.id.scrollView2)),11));
        // From settings, the start state is a 54-character string where only the centre of each
        // nine-character face is set (indices 4, 13, 22, 31, 40, 49, as g, o, b, r, y, w) and all
        // other stickers are 's', painted silver. Otherwise it is the caller's "FromState" extra,
        // which may be null.
        stateString = getIntent().getBooleanExtra("FromSettings",false)?
		 "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss" : getIntent().getStringExtra("FromState");
		 
        TextView t=(TextView) findViewById(R.id.PatternsHeading);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
        t.setTypeface(face,Typeface.BOLD);

        PreDefTxt=(TextView)findViewById(R.id.PreDefTxt);
        PreDefTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        PreDefTxt.setTypeface(face,Typeface.BOLD);
        CustTxt=(TextView)findViewById(R.id.CustTxt);
        CustTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        CustTxt.setTypeface(face,Typeface.BOLD);
        
        SelectPreDefinedFragment = (LinearLayout)findViewById(R.id.SelectPreDefinedFragment);
        SelectPreDefinedFragment .setOnClickListener(new PatternClickListener(this,1));
        SelectCustFragment = (LinearLayout)findViewById(R.id.SelectCustFragment);
        SelectCustFragment .setOnClickListener(new PatternClickListener(this,2));
        
        int subText;
        LinearLayout group=(LinearLayout)findViewById(R.id.AyshuKushumbi);
        // Only even-indexed children of the fixed group are entries; each one gets a tap listener
        // and a long-press listener.
        for(int i=0;i<group.getChildCount();i+=2){
        	View child=group.getChildAt(i);
        	child.setOnClickListener(new PatternClickListener(this, 3));
        	child.setOnLongClickListener(new PatternLongClickListener(this, 0));
        	if(child instanceof LinearLayout)
        	for(int k=0;k<3;++k){
        		View sub=((LinearLayout) child).getChildAt(k);
        		if(sub instanceof TextView){
        			// In the first three children of each entry, the hint marks the role: "cnt"
        			// gets 13sp, "nme" gets 14sp, and any other TextView keeps its size and font.
        			if(((TextView)sub).getHint().equals("cnt"))
        			subText=13;
        			else if(((TextView)sub).getHint().equals("nme"))
        			subText=14;
        			else continue;
        			((TextView)sub).setTextSize(TypedValue.COMPLEX_UNIT_SP, subText);
        			((TextView)sub).setTypeface(face, Typeface.BOLD);
        		}
        	}
        }

        // Builds SharedState.solveCount rows, so every SharedState list read below must have at
        // least that many entries.
        for(int animationStatus=0;animationStatus<SharedState.solveCount;++animationStatus) { 
        	View item = LayoutInflater.from(this). inflate(R.layout.saved_pattern_item, null);

	        LinearLayout Thakkudu=(LinearLayout)item.findViewById(R.id.Thakkudu);
	        TextView Cnt=(TextView)item.findViewById(R.id.Count);
	        TextView solvename=(TextView)item.findViewById(R.id.Title);

		ImageView ears=(ImageView)item.findViewById(R.id.Edit);
	         
		// Update tag to access layout completely.
		Thakkudu.setTag((Integer)(animationStatus));
		// The edit icon carries the same index, so showEditDialog and the click handlers can find
		// the row's data from the tapped view alone.
		ears.setTag((Integer)(animationStatus));
		Thakkudu.setOnClickListener(new PatternClickListener(this, 4));

		Cnt.setTypeface(Typeface.createFromAsset(getAssets() ,"fonts/Sansation-Bold.ttf" ),Typeface.BOLD);
		Cnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		// The number shown is one-based, so row 0 reads "1. ".
		Cnt.setText((animationStatus+1)+". ");

		solvename.setTypeface(Typeface.createFromAsset(getAssets() , "fonts/Sansation-Bold.ttf"),Typeface.BOLD);
		solvename.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// The row title is the saved name at the same index in solutionList.
		solvename.setText((CharSequence) SharedState.solutionList.get(animationStatus));
			
		ImageView Piece1, Piece2,Piece3, Piece4,Piece5, Piece6,Piece7, Piece8,Piece9;
		
		int faceIndex;
		// An empty face entry means face 0. A missing or non-numeric entry also falls back to face
		// 0, after "0" is stored as its entry and settings are saved; a failed save is only
		// logged.
		try {
		    	// A null entry fails on isEmpty and lands in the catch, as does text that is not a
		    	// number.
		    	String faceText = (String) SharedState.redoList.get(animationStatus);
		    	if (faceText.isEmpty()) faceText = "0";
		    	faceIndex = Integer.parseInt(faceText);
		}catch(Exception e) {
		    	// Overwrites the bad entry, or appends one if the list is short; the append only
		    	// lines up with this row when the list is exactly one entry short.
		    	if (SharedState.redoList.size() > animationStatus) SharedState.redoList.set(animationStatus, "0"); else SharedState.redoList.add("0");
	            try {
	            	SettingsStore.save(this);
	            } catch (Exception eee) {
	            	eee.printStackTrace();
	            } 
	            faceIndex = 0;
	        }
	         
		Piece1 = (ImageView) item.findViewById(R.id.Piece1);
		// Face k takes characters 9k to 9k+8 of the state, so with faceIndex 2 the nine pieces
		// show characters 18 to 26. A faceIndex above 5 or a state shorter than 54 characters
		// throws here.
		Piece1.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9)));
		Piece2 = (ImageView) item.findViewById(R.id.Piece2);
		Piece2.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+1)));
		Piece3 = (ImageView) item.findViewById(R.id.Piece3);
		Piece3.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+2)));
		Piece4 = (ImageView) item.findViewById(R.id.Piece4);
		Piece4.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+3)));
		Piece5 = (ImageView) item.findViewById(R.id.Piece5);
		Piece5.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+4)));
		Piece6 = (ImageView) item.findViewById(R.id.Piece6);
		Piece6.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+5)));
		Piece7 = (ImageView) item.findViewById(R.id.Piece7);
		Piece7.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+6)));
		Piece8 = (ImageView) item.findViewById(R.id.Piece8);
		Piece8.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+7)));
		Piece9 = (ImageView) item.findViewById(R.id.Piece9);
		Piece9.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(animationStatus)).charAt(faceIndex*9+8))); 

		// The lists are added to in row order, so index i in each list always refers to row i.
		arrLayout.add(Thakkudu);
		arrCnt.add(Cnt);
		arrName.add(solvename);
		arrLayoutImg.add(ears);
		Thakkudu.setOnLongClickListener(new PatternLongClickListener(this, 1));

		ears.setOnClickListener(new PatternClickListener(this,5));
		dynamicContent.addView(item);
	}

	// Setting the flag from the extra makes the guard in the chosen select method pass: true runs
	// selectCust and leaves the flag false, false runs selectPreDef and leaves it true.
	GotoCust = getIntent().getBooleanExtra("GotoCust",false);
	if(GotoCust){
		selectCust(null);
	}else{
		selectPreDef(null);
	}

	// An ad is set up only when ColorUtils.counterA is above 2 and SharedState.hasSolution is
	// false; TaskRunnable gets code 21 and the AdManager itself.
	if (ColorUtils.counterA > 2 && !SharedState.hasSolution) {
		AdManager ad = new AdManager(this);
		ad.initialize(new TaskRunnable(this, 21, ad));
    	}
    }
    /**
     * Builds and shows a dialog to rename, delete or re-face the saved pattern whose index is in
     * the tapped view's tag.
     */
    public final void showEditDialog(View view) {
    	AlertDialog d;
    	// The tag is the row index set in onCreate, so a view without an Integer tag cannot open
    	// this dialog.
    	final int id=(Integer) view.getTag();
    	Typeface tf = Typeface.createFromAsset(getAssets() ,"fonts/Sansation-Regular.ttf" );
    	LayoutInflater inflater=getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.edit_pattern_alert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        d = builder.create();
	d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         LinearLayout innerCube = (LinearLayout) dialogLayout.findViewById(R.id.InnerCubeHolder);
			 
	 // Find Spinner pointer.
         Spinner spinner = (Spinner)dialogLayout.findViewById(R.id.spinner);
         spinner.setOnItemSelectedListener(new ViewUpdater(2,this));
        //  Show Colors only when it's a color cube other wise use no.s.
        ArrayAdapter arr;
         // The six spinner labels follow face order 0 to 5; under the default scheme they name the
         // centre colours green, orange, blue, red, yellow and white, matching the centre order of
         // the settings start state.
         if(AppSettings.customColorScheme){
            arr = new TypefaceSpinnerAdapter(this, new Object[]{
              "  "+getResources().getString(R.string.face)+" 1", "  "+getResources().getString(R.string.face)+" 2",
              "  "+getResources().getString(R.string.face)+" 3", "  "+getResources().getString(R.string.face)+" 4",
              "  "+getResources().getString(R.string.face)+" 5", "  "+getResources().getString(R.string.face)+" 6"});
         }else{
             arr =new TypefaceSpinnerAdapter(this, new Object[]{"  "+getResources().getString(R.string.green_face),
             "  "+getResources().getString(R.string.orange_face), "  "+getResources().getString(R.string.blue_face),
             "  "+getResources().getString(R.string.red_face), "  "+getResources().getString(R.string.yellow_face),
             "  "+getResources().getString(R.string.white_face)});
        } arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arr);
        // An empty face entry selects face 0; any other entry must parse as a number, since there
        // is no fallback here as in onCreate.
        spinner.setSelection(SharedState.redoList.get(id).isEmpty() ? 0 : Integer.parseInt(SharedState.redoList.get(id)));

        // Find components and set properties.
        TextView main = (TextView)dialogLayout.findViewById(R.id.textView1);
        main.setTextSize (TypedValue.COMPLEX_UNIT_SP,15);
        main.setTypeface(tf,Typeface.BOLD);
        TextView c =(TextView)dialogLayout.findViewById(R.id.Tit);
        c.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        c.setTypeface(tf,Typeface.BOLD);
        c.setText((CharSequence) SharedState.solutionList.get(id));
        final EditText e =(EditText)dialogLayout.findViewById(R.id.NameText);
        // Names are capped at 18 characters as they are typed.
        e.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)});
        e.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        e.setTypeface(tf,Typeface.BOLD);
        e.setText((CharSequence) SharedState.solutionList.get(id)); 
        TextView tv=(TextView)dialogLayout.findViewById(R.id.Butt1);              
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tv.setTypeface(tf,Typeface.BOLD);
        // Butt1 only closes the dialog; Butt2 deletes the row and gets the dialog, index and font;
        // Butt3 takes the name field, index and dialog.
        tv.setOnClickListener(new PatternDismissListener(this,d,0));

        TextView Butt2 =(TextView)dialogLayout.findViewById(R.id.Butt2);
        Butt2.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        Butt2.setTypeface(tf,Typeface.BOLD);
        Butt2.setOnClickListener(new PatternDeleteListener(this,Butt2,d,id,tf));

        tv=(TextView)dialogLayout.findViewById(R.id.Butt3);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tv.setTypeface(tf,Typeface.BOLD);
        // ListItemClickHandler receives the EditText itself, so it reads the name as typed when
        // clicked, not as it was when the dialog opened.
        tv.setOnClickListener(new ListItemClickHandler(this,e,id,d));

        // The calls run in index order, 0 to 52, each with the state string, its index, the view
        // returned by the previous call, the layout and the id of the next sticker (s_2 to s_54),
        // so no step can be reordered or skipped.
        View cc = dialogLayout.findViewById(R.id.s_1),
         ccc =  p1_2.e((String) SharedState.undoList.get(id),DEFAULT_ZERO,cc,dialogLayout,R.id.s_2);
	ccc = p1_2.e((String) SharedState.undoList.get(id),1,ccc,dialogLayout,R.id.s_3);
        ccc = p1_2.e((String) SharedState.undoList.get(id),2,ccc,dialogLayout,R.id.s_4);
        ccc = p1_2.e((String) SharedState.undoList.get(id),3,ccc,dialogLayout,R.id.s_5);
        ccc = p1_2.e((String) SharedState.undoList.get(id),4,ccc,dialogLayout,R.id.s_6);
        ccc = p1_2.e((String) SharedState.undoList.get(id),5,ccc,dialogLayout,R.id.s_7);
        ccc = p1_2.e((String) SharedState.undoList.get(id),6,ccc,dialogLayout,R.id.s_8);
        ccc = p1_2.e((String) SharedState.undoList.get(id),7,ccc,dialogLayout,R.id.s_9);
        ccc = p1_2.e((String) SharedState.undoList.get(id),8,ccc,dialogLayout,R.id.s_10);
        ccc = p1_2.e((String) SharedState.undoList.get(id),9,ccc,dialogLayout,R.id.s_11);
        ccc = p1_2.e((String) SharedState.undoList.get(id),10,ccc,dialogLayout,R.id.s_12);
        ccc = p1_2.e((String) SharedState.undoList.get(id),11,ccc,dialogLayout,R.id.s_13);
        ccc = p1_2.e((String) SharedState.undoList.get(id),12,ccc,dialogLayout,R.id.s_14);
        ccc = p1_2.e((String) SharedState.undoList.get(id),13,ccc,dialogLayout,R.id.s_15);
        ccc = p1_2.e((String) SharedState.undoList.get(id),14,ccc,dialogLayout,R.id.s_16);
        ccc = p1_2.e((String) SharedState.undoList.get(id),15,ccc,dialogLayout,R.id.s_17);
        ccc = p1_2.e((String) SharedState.undoList.get(id),16,ccc,dialogLayout,R.id.s_18);
        ccc = p1_2.e((String) SharedState.undoList.get(id),17,ccc,dialogLayout,R.id.s_19);
        ccc = p1_2.e((String) SharedState.undoList.get(id),18,ccc,dialogLayout,R.id.s_20);
        ccc = p1_2.e((String) SharedState.undoList.get(id),19,ccc,dialogLayout,R.id.s_21);
        ccc = p1_2.e((String) SharedState.undoList.get(id),20,ccc,dialogLayout,R.id.s_22);
        ccc = p1_2.e((String) SharedState.undoList.get(id),21,ccc,dialogLayout,R.id.s_23);
        ccc = p1_2.e((String) SharedState.undoList.get(id),22,ccc,dialogLayout,R.id.s_24);
        ccc = p1_2.e((String) SharedState.undoList.get(id),23,ccc,dialogLayout,R.id.s_25);
        ccc = p1_2.e((String) SharedState.undoList.get(id),24,ccc,dialogLayout,R.id.s_26);
        ccc = p1_2.e((String) SharedState.undoList.get(id),25,ccc,dialogLayout,R.id.s_27);
        ccc = p1_2.e((String) SharedState.undoList.get(id),26,ccc,dialogLayout,R.id.s_28);
        ccc = p1_2.e((String) SharedState.undoList.get(id),27,ccc,dialogLayout,R.id.s_29);
        ccc = p1_2.e((String) SharedState.undoList.get(id),28,ccc,dialogLayout,R.id.s_30);
        ccc = p1_2.e((String) SharedState.undoList.get(id),29,ccc,dialogLayout,R.id.s_31);
        ccc = p1_2.e((String) SharedState.undoList.get(id),30,ccc,dialogLayout,R.id.s_32);
        ccc = p1_2.e((String) SharedState.undoList.get(id),31,ccc,dialogLayout,R.id.s_33);
        ccc = p1_2.e((String) SharedState.undoList.get(id),32,ccc,dialogLayout,R.id.s_34);
        ccc = p1_2.e((String) SharedState.undoList.get(id),33,ccc,dialogLayout,R.id.s_35);
        ccc = p1_2.e((String) SharedState.undoList.get(id),34,ccc,dialogLayout,R.id.s_36);
        ccc = p1_2.e((String) SharedState.undoList.get(id),35,ccc,dialogLayout,R.id.s_37);
        ccc = p1_2.e((String) SharedState.undoList.get(id),36,ccc,dialogLayout,R.id.s_38);
        ccc = p1_2.e((String) SharedState.undoList.get(id),37,ccc,dialogLayout,R.id.s_39);
        ccc = p1_2.e((String) SharedState.undoList.get(id),38,ccc,dialogLayout,R.id.s_40);
        ccc = p1_2.e((String) SharedState.undoList.get(id),39,ccc,dialogLayout,R.id.s_41);
        ccc = p1_2.e((String) SharedState.undoList.get(id),40,ccc,dialogLayout,R.id.s_42);
        ccc = p1_2.e((String) SharedState.undoList.get(id),41,ccc,dialogLayout,R.id.s_43);
        ccc = p1_2.e((String) SharedState.undoList.get(id),42,ccc,dialogLayout,R.id.s_44);
        ccc = p1_2.e((String) SharedState.undoList.get(id),43,ccc,dialogLayout,R.id.s_45);
        ccc = p1_2.e((String) SharedState.undoList.get(id),44,ccc,dialogLayout,R.id.s_46);
        ccc = p1_2.e((String) SharedState.undoList.get(id),45,ccc,dialogLayout,R.id.s_47);
        ccc = p1_2.e((String) SharedState.undoList.get(id),46,ccc,dialogLayout,R.id.s_48);
        ccc = p1_2.e((String) SharedState.undoList.get(id),47,ccc,dialogLayout,R.id.s_49);
        ccc = p1_2.e((String) SharedState.undoList.get(id),48,ccc,dialogLayout,R.id.s_50);
        ccc = p1_2.e((String) SharedState.undoList.get(id),49,ccc,dialogLayout,R.id.s_51);
        ccc = p1_2.e((String) SharedState.undoList.get(id),50,ccc,dialogLayout,R.id.s_52);
        ccc = p1_2.e((String) SharedState.undoList.get(id),51,ccc,dialogLayout,R.id.s_53);
        ccc = p1_2.e((String) SharedState.undoList.get(id),52,ccc,dialogLayout,R.id.s_54);
        // The view returned by the last call is painted here from the final character, index 53.
        ccc.setBackgroundColor(pieceColor(((String) SharedState.undoList.get(id)).charAt(53)));

        // The posted task runs after the cube holder is laid out, when its measured size is known.
        innerCube.post(new PatternLayoutTask(dialogLayout,innerCube,0));
    	d.setOnDismissListener(new DismissAction(5,this));
        // Showing a dialog on a finishing activity fails, so the dialog is only shown while the
        // activity is live.
        if (!isFinishing()) d.show();
        // Keeps the keyboard open for the name field whenever the dialog window has focus.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    
    /**
     * Opens PatternSolver for a tapped row, whose index is taken from the view's tag.
     */
    public void ItemLayout_Click(View v){
    	// With "From" set, the tapped pattern is the start and the intent's "ToState" is the
    	// target; without it, stateString is the start and the tapped pattern is the target.
    	if(getIntent().getBooleanExtra("From",false))
             startActivity(new Intent(this,PatternSolver.class)
                   .putExtra("WithData", true)
                   .putExtra("FromState",(String) SharedState.undoList.get((Integer)v.getTag()))
                   .putExtra("ToState",getIntent().getStringExtra("ToState")));
         else startActivity(new Intent(this, PatternSolver.class)
                 .putExtra("WithData", true)
                 .putExtra("FromState",stateString)
                 .putExtra("ToState",(String) SharedState.undoList.get((Integer)v.getTag())));
     }
	

    @Override
    public final void onBackPressed() {

        // While the predefined pane shows, back leaves the screen; otherwise it first slides back
        // to the predefined pane.
        if(GotoCust){
            if(getIntent().getBooleanExtra("FromSettings",false))
            super.onBackPressed();
            else{
                // Returns to PatternSolver with the states this screen was opened with, then
                // finishes so back does not come here again.
                Intent i=new Intent(this,PatternSolver.class);
                i.putExtra("WithData",true).putExtra("FromState",getIntent().getStringExtra("FromState"))
                 .putExtra("ToState",getIntent().getStringExtra("ToState"));
                startActivity(i);finish();
            }
        }
        else
            selectPreDef(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; other codes only reach the base class.
        if (requestCode == 123)
        {
            // An empty result array counts as a denial and shows the camera-permission toast.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                if (StringImageName!=null&&!StringImageName.isEmpty()) {
                   openCameraForPattern();
                   }
            }
            else
            {
                Toast.makeText(PreDefinedPatterns.this, getResources().getString(R.string.cam_perm), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // New pattern by camera: the name typed in the popup goes along, as for manual input.
    public final void openCameraForPattern() {
        // The camera screen gets the typed name, a "New" flag and the caller's state and settings
        // extras, so it can go on as this screen would have.
        startActivity(new Intent(this, CameraInput.class).putExtra("PatternName", StringImageName).putExtra("New", true)
                .putExtra("FromState", getIntent().getStringExtra("FromState")).putExtra("ToState", getIntent().getStringExtra("ToState"))
                .putExtra("FromSettings", getIntent().getBooleanExtra("FromSettings", false)));
        // Finishing removes this screen from the back stack while the camera screen is open.
        finish();
    }

    /**
     * Acts only when the predefined pane is showing, so calling it twice runs the animation once.
     */
    public void selectCust(View v){
        if(GotoCust){
            GotoCust = false;
            // Moving the strip left by one screen width brings its right half, the custom pane,
            // into view.
            animHolder.animate().x(-this.getResources().getDisplayMetrics().widthPixels).setDuration(200).start();
            CustTxt.setTextColor(Color.parseColor("#26ff58"));
            PreDefTxt.setTextColor(Color.parseColor("#bababa"));
            PreDefImg.setImageResource(R.drawable.pred_d);
            CustImg.setImageResource(R.drawable.custom);
            // The active tab is scaled to 0.96 and the other to 0.9, with green text on the active
            // label and grey on the other, all over 200 ms.
            SelectCustFragment.animate().scaleX(0.96f).scaleY(0.96f).setDuration(200).start();
            SelectPreDefinedFragment.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
        }
    }

    /**
     * Acts only when the custom pane is showing, so repeated calls do nothing.
     */
    public void selectPreDef(View v){
        if(!GotoCust){
            GotoCust = true;
            // Moving the strip back to x = 0 brings its left half into view.
            animHolder.animate().x(0).setDuration(200).start();
            CustTxt.setTextColor(Color.parseColor("#bababa"));
            PreDefTxt.setTextColor(Color.parseColor("#26ff58"));
            PreDefImg.setImageResource(R.drawable.pred);
            CustImg.setImageResource(R.drawable.custom_d);
            SelectPreDefinedFragment.animate().scaleX(0.96f).scaleY(0.96f).setDuration(200).start();
            SelectCustFragment.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
        }
    }
}
