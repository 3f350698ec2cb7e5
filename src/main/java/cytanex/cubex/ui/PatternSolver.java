/*
 * Keeps two 54-letter sticker layouts of a 3x3 cube, FromState and ToState, shows each on its own
 * grid of image views, and wires the buttons that swap, edit by camera and solve between them.
 * onCreate binds both grids and their controls, and loads both layouts from the launching intent
 * when it carries WithData. loadStickers copies one layout string onto its grid view by view. The
 * static applyMove permutes such a layout held as a char array for one face move. stickerColor
 * maps a letter to a display colour, optionally from the custom scheme in SharedState.recentList.
 * Camera editing goes through requestCameraPermission and onRequestPermissionsResult, which hand
 * both strings to CameraInput, and the back key may first be routed to AdManager.
 */
package cytanex.cubex.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import base.BaseActivity;
import base.IndexedClickListener;

import actions.PatternSolveAction;

import settings.AppSettings;

import app.ui.callbacks.MenuClickListener;
import app.ui.callbacks.PatternSolverTask;
import app.ui.callbacks.PopupMenuClickListener;
import app.ui.callbacks.PopupMenuShower;
import app.ui.callbacks.SolverLongClickListener;
import app.ui.callbacks.UiTaskRunnable;

import app.cube.AdManager;
import app.cube.AnimationFlagListener;
import app.cube.MenuButtonTouchListener;
import app.cube.SharedState;

import app.colorutil.ColorUtils;



public class PatternSolver extends BaseActivity
{
	/**
	 * Both layouts start with only the six centre stickers set (g at 4, o at 13, b at 22, r at 31,
	 * y at 40, w at 49) and every other index 's', which stickerColor draws as unset grey. Indices
	 * run in blocks of nine: applyMove turns 0-8 for F, 9-17 for R, 18-26 for B, 27-35 for L,
	 * 36-44 for U and 45-53 for D, so each centre sits at offset 4 of its block.
	 */
	public String FromState = "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss", ToState = "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss";
	
	public LinearLayout FromCubeStateHolder, ToCubeStateHolder;
	/**
	 * loadStickers reads and may change this button's visibility, so it must be assigned before
	 * either grid is loaded.
	 */
	public ImageView SwapButton;
	public boolean PendingRestore = false;
	/**
	 * Created only when the ad condition at the end of onCreate holds; otherwise it stays null,
	 * and onBackPressed then goes back normally.
	 */
	public AdManager BackPressHelper;
	/**
	 * While true, onBackPressed skips asking BackPressHelper for an interstitial.
	 */
	public boolean AdShown = false;
	public static final int defaultFlags = 0;
	
	// Applies one move in face notation (e.g. R, U', F2) to the 54-sticker state
	public static void applyMove(String m,char[] a){
		// face stays 0 only long enough for the check below; a first letter outside the six
		// accepted ones returns before the array is touched.
		int face=0;
		// Only upper-case R, U, F, B, D and L pass, so "r" or "M" leave the array unchanged. An
		// empty move string throws here from charAt(0), because this call sits outside the try
		// below.
		if (m.charAt(0) == 'R' || m.charAt(0) == 'U' || m.charAt(0) == 'F' || m.charAt(0) == 'B' || m.charAt(0) == 'D' || m.charAt(0) == 'L'){
			switch (Character.toLowerCase(m.charAt(0))){
				case 'r': {face = 1; break;}
				case 'u': {face = 2; break;}
				case 'f': {face = 3; break;}
				case 'l': {face = 4; break;}
				case 'b': {face = 5; break;}
				case 'd': {face = 6; break;}
			}
		} else return;
		// The defaults describe a plain quarter turn. A suffix ' switches to the counter quarter
		// turn and 2 to the half turn; any other second character, as in "R3", keeps the plain
		// quarter turn.
		boolean normal = true;
		int turn = 1;
		boolean cc = false;
		// For a one-letter move like "U", charAt(1) throws StringIndexOutOfBoundsException, a
		// subclass of the caught type, so the defaults stand and it counts as a quarter turn.
		try {
			if (m.charAt(1) == '\'') {cc = true; normal = false;}
			else if (m.charAt(1) == '2') {turn = 2; normal = true;}
		}
		catch (IndexOutOfBoundsException e){}
		// Every quarter turn is five 4-cycles through t: three move the strips of neighbouring
		// blocks and two rotate the turned block's corners and edges. The counter turn runs each
		// cycle backwards, and a half turn is ten swaps. The centre of the turned block is never
		// written, and a needs at least 54 elements.
		char t;
		switch (face){
			case 1:{ //R
				switch (turn){
					case 1:{
						if (normal){
							// Trace: after this cycle a[8] holds the old a[51], a[51] the old
							// a[18], a[18] the old a[38] and a[38] the old a[8], so a letter at 8
							// ends at 38.
							t = a[8];
							a[8] = a[51];
							a[51] = a[18];
							a[18] = a[38];
							a[38] = t;
							t = a[5];
							a[5] = a[52];
							a[52] = a[21];
							a[21] = a[37];
							a[37] = t;
							t = a[2];
							a[2] = a[53];
							a[53] = a[24];
							a[24] = a[36];
							a[36] = t;
							// These two cycles rotate the R block itself: corners 9, 15, 17, 11
							// and edges 10, 12, 16, 14, leaving centre 13 in place.
							t = a[9];
							a[9] = a[15];
							a[15] = a[17];
							a[17] = a[11];
							a[11] = t;
							t = a[10];
							a[10] = a[12];
							a[12] = a[16];
							a[16] = a[14];
							a[14] = t;
						}
						else if (cc){
							// The same cycles run backwards, so a[8] takes the old a[38]; R
							// followed by R' restores every index.
							t = a[8];
							a[8] = a[38];
							a[38] = a[18];
							a[18] = a[51];
							a[51] = t;
							t = a[5];
							a[5] = a[37];
							a[37] = a[21];
							a[21] = a[52];
							a[52] = t;
							t = a[2];
							a[2] = a[36];
							a[36] = a[24];
							a[24] = a[53];
							a[53] = t;
							t = a[9];
							a[9] = a[11];
							a[11] = a[17];
							a[17] = a[15];
							a[15] = t;
							t = a[10];
							a[10] = a[14];
							a[14] = a[16];
							a[16] = a[12];
							a[12] = t;
						}
						break;
					}
					// Each sticker swaps with the one two steps away in the quarter-turn cycle 8,
					// 51, 18, 38, giving 8 with 18 and 51 with 38, so R2 gives the same result as
					// R applied twice.
					case 2 :{
						t = a[8];
						a[8] = a[18];
						a[18] = t;
						t = a[2];
						a[2] = a[24];
						a[24] = t;

						t = a[5];
						a[5] = a[21];
						a[21] = t;

						t = a[51];
						a[51] = a[38];
						a[38] = t;

						t = a[52] ;
						a[52] = a[37];
						a[37] = t;

						t = a[53];
						a[53] = a[36];
						a[36] = t;

						t = a[9];
						a[9] = a[17];
						a[17] = t;

						t = a[10];
						a[10] = a[16];
						a[16] = t;

						t = a[15];
						a[15] = a[11];
						a[11] = t;

						t = a[14];
						a[14] = a[12];
						a[12] = t;

						break;
					}
				}
				break;
			}		
			// U uses the same pattern: side cycles through 0-2, 9-11, 18-20 and 27-29, and
			// rotation of the block 36-44 around centre 40.
			case 2:{ //U
				switch (turn){
					case 1:{
						if (normal){
							t = a[2];
							a[2] = a[11];
							a[11] = a[20];
							a[20] = a[29];
							a[29] = t;
							t = a[1];
							a[1] = a[10];
							a[10] = a[19];
							a[19] = a[28];
							a[28] = t;
							t = a[0];
							a[0] = a[9];
							a[9] = a[18];
							a[18] = a[27];
							a[27] = t;
							t = a[42];
							a[42] = a[44];
							a[44] = a[38];
							a[38] = a[36];
							a[36] = t;
							t = a[39];
							a[39] = a[43];
							a[43] = a[41];
							a[41] = a[37];
							a[37] = t;
						}
						else if (cc){
							t = a[2];
							a[2] = a[29];
							a[29] = a[20];
							a[20] = a[11];
							a[11] = t;
							t = a[1];
							a[1] = a[28];
							a[28] = a[19];
							a[19] = a[10];
							a[10] = t;
							t = a[0];
							a[0] = a[27];
							a[27] = a[18];
							a[18] = a[9];
							a[9] = t;
							t = a[42];
							a[42] = a[36];
							a[36] = a[38];
							a[38] = a[44];
							a[44] = t;
							t = a[39];
							a[39] = a[37];
							a[37] = a[41];
							a[41] = a[43];
							a[43] = t;						
						}
						break;
					}
					case 2 :{
						t = a[2];
						a[2] = a[20];
						a[20] = t;
						t = a[1];
						a[1] = a[19];
						a[19] = t;
						t = a[0];
						a[0] = a[18];
						a[18] = t;
						t = a[11];
						a[11] = a[29];
						a[29] = t;
						t = a[10];
						a[10] = a[28];
						a[28] = t;
						t = a[9];
						a[9] = a[27];
						a[27] = t;

						t = a[42];
						a[42] = a[38];
						a[38] = t;
						t = a[43];
						a[43] = a[37];
						a[37] = t;
						t = a[44];
						a[44] = a[36];
						a[36] = t;
						t = a[39];
						a[39] = a[41];
						a[41] = t;
						break;
					}
				}
				break;
			}			
			// F rotates block 0-8 itself and cycles the strips 38/41/44, 29/32/35, 47/50/53 and
			// 15/12/9 of its four neighbours.
			case 3:{ //F
				switch (turn){
					case 1:{
						if(normal){
							t = a[38];
							a[38] = a[29];
							a[29] = a[47];
							a[47] = a[15];
							a[15] = t;
							t = a[41];
							a[41] = a[32];
							a[32] = a[50];
							a[50] = a[12];
							a[12] = t;
							t = a[44];
							a[44] = a[35];
							a[35] = a[53];
							a[53] = a[9];

							a[9] = t ;

							t = a[0];
							a[0] = a[6];
							a[6] = a[8];
							a[8] = a[2];
							a[2] = t;
							t = a[1];
							a[1] = a[3];
							a[3] = a[7];
							a[7] = a[5];
							a[5] = t;
						}
						else if (cc){
							t = a[38];
							a[38] = a[15];
							a[15] = a[47];
							a[47] = a[29];
							a[29] = t;
							t = a[41];
							a[41] = a[12];
							a[12] = a[50];
							a[50] = a[32];
							a[32] = t;
							t = a[44];
							a[44] = a[9];
							a[9] = a[53];
							a[53] = a[35];
							a[35] = t;
							t = a[0];
							a[0] = a[2];
							a[2] = a[8];
							a[8] = a[6];
							a[6] = t;
							t = a[1];
							a[1] = a[5];
							a[5] = a[7];
							a[7] = a[3];
							a[3] = t;	
						}
						break;
					}
					case 2 :{
						t = a[38];
						a[38] = a[47];
						a[47] = t;
						t = a[44];
						a[44] = a[53];
						a[53] = t;
						t = a[0];
						a[0] = a[8];
						a[8] = t;
						t = a[2];
						a[2] = a[6];
						a[6] = t;
						t = a[29];
						a[29] = a[15];
						a[15] = t;
						t = a[35];
						a[35] = a[9];
						a[9] = t;

						t = a[41];
						a[41] = a[50];
						a[50] = t;
						t = a[12];
						a[12] = a[32];
						a[32] = t;
						t = a[1];
						a[1] = a[7];
						a[7] = t;
						t = a[3];
						a[3] = a[5];
						a[5] = t;

						break;
					}
				}
				break;
			}			
			// L rotates block 27-35 and cycles the strips 0/3/6, 42/43/44, 26/23/20 and 47/46/45.
			case 4:{ //L
				switch (turn){
					case 1:{
						if (normal){
							t = a[0];
							a[0] = a[42];
							a[42] = a[26];
							a[26] = a[47];
							a[47] = t;
							t = a[3];
							a[3] = a[43];
							a[43] = a[23];
							a[23] = a[46];
							a[46] = t;
							t = a[6];
							a[6] = a[44];
							a[44] = a[20];
							a[20] = a[45];
							a[45] = t;
							t = a[27];
							a[27] = a[33];
							a[33] = a[35];
							a[35] = a[29];
							a[29] = t;
							t = a[28];
							a[28] = a[30];
							a[30] = a[34];
							a[34] = a[32];
							a[32] = t;
						}
						else if (cc){
							t = a[0];
							a[0] = a[47];
							a[47] = a[26];
							a[26] = a[42];
							a[42] = t;
							t = a[3];
							a[3] = a[46];
							a[46] = a[23];
							a[23] = a[43];
							a[43] = t;
							t = a[6];
							a[6] = a[45];
							a[45] = a[20];
							a[20] = a[44];
							a[44] = t;
							t = a[27];
							a[27] = a[29];
							a[29] = a[35];
							a[35] = a[33];
							a[33] = t;
							t = a[28];
							a[28] = a[32];
							a[32] = a[34];
							a[34] = a[30];
							a[30] = t;
						}
						break;
					}
					case 2 :{
						t = a[0];
						a[0] = a[26];
						a[26] = t;
						t = a[6];
						a[6] = a[20];
						a[20] = t;
						t = a[3];
						a[3] = a[23];
						a[23] = t;
						t = a[42];
						a[42] = a[47];
						a[47] = t;
						t = a[45];
						a[45] = a[44];
						a[44] = t;
						t = a[46];
						a[46] = a[43];
						a[43] = t;
						t = a[33];
						a[33] = a[29];
						a[29] = t;

						t = a[30];
						a[30] = a[32];
						a[32] = t;
						t = a[27];
						a[27] = a[35];
						a[35] = t;
						t = a[34];
						a[34] = a[28];
						a[28] = t;

						break;
					}
				}
				break;
			}		
			// B rotates block 18-26 and cycles the strips 36/39/42, 17/14/11, 45/48/51 and
			// 27/30/33.
			case 5:{ //B
				switch (turn){
					case 1:{
						if (normal){
							t = a[36];
							a[36] = a[17];
							a[17] = a[45];
							a[45] = a[27];
							a[27] = t;
							t = a[39];
							a[39] = a[14];
							a[14] = a[48];
							a[48] = a[30];
							a[30] = t;
							t = a[42];
							a[42] = a[11];
							a[11] = a[51];
							a[51] = a[33];
							a[33] = t;
							t = a[18];
							a[18] = a[24];
							a[24] = a[26];
							a[26] = a[20];
							a[20] = t;
							t = a[19];
							a[19] = a[21];
							a[21] = a[25];
							a[25] = a[23];
							a[23] = t;
						}
						else if (cc){
							t = a[36];
							a[36] = a[27];
							a[27] = a[45];
							a[45] = a[17];
							a[17] = t;
							t = a[39];
							a[39] = a[30];
							a[30] = a[48];
							a[48] = a[14];
							a[14] = t;
							t = a[42];
							a[42] = a[33];
							a[33] = a[51];
							a[51] = a[11];
							a[11] = t;
							t = a[18];
							a[18] = a[20];
							a[20] = a[26];
							a[26] = a[24];
							a[24] = t;
							t = a[19];
							a[19] = a[23];
							a[23] = a[25];
							a[25] = a[21];
							a[21] = t;
						}
						break;
					}
					case 2 :{
						t = a[36];
						a[36] = a[45];
						a[45] = t;
						t = a[42];
						a[42] = a[51];
						a[51] = t;
						t = a[18];
						a[18] = a[26];
						a[26] = t;
						t = a[20];
						a[20] = a[24];
						a[24] = t;
						t = a[17];
						a[17] = a[27];
						a[27] = t;
						t = a[11];
						a[11] = a[33];
						a[33] = t;

						t = a[30];
						a[30] = a[14];
						a[14] = t;
						t = a[48];
						a[48] = a[39]; 
						a[39] = t;
						t = a[19];
						a[19] = a[25];
						a[25] = t;
						t = a[21];
						a[21] = a[23];
						a[23] = t;

						break;
					}
				}
				break;
			}			
			// D rotates block 45-53 and cycles the strips 6/7/8, 33/34/35, 24/25/26 and 15/16/17.
			case 6:{ //D			
				switch (turn){
					case 1:{
						if (normal){
							t = a[6];
							a[6] = a[33];
							a[33] = a[24];
							a[24] = a[15];
							a[15] = t;
							t = a[7];
							a[7] = a[34];
							a[34] = a[25];
							a[25] = a[16];
							a[16] = t;
							t = a[8];
							a[8] = a[35];
							a[35] = a[26];
							a[26] = a[17];
							a[17] = t;
							t = a[45];
							a[45] = a[51];
							a[51] = a[53];
							a[53] = a[47];
							a[47] = t;
							t = a[46];
							a[46] = a[48];
							a[48] = a[52];
							a[52] = a[50];
							a[50] = t;
						}
						else if (cc){
							t = a[6];
							a[6] = a[15];
							a[15] = a[24];
							a[24] = a[33];
							a[33] = t;
							t = a[7];
							a[7] = a[16];
							a[16] = a[25];
							a[25] = a[34];
							a[34] = t;
							t = a[8];
							a[8] = a[17];
							a[17] = a[26];
							a[26] = a[35];
							a[35] = t;
							t = a[45];
							a[45] = a[47];
							a[47] = a[53];
							a[53] = a[51];
							a[51] = t;
							t = a[46];
							a[46] = a[50];
							a[50] = a[52];
							a[52] = a[48];
							a[48] = t;
						}
						break;
					}
					case 2 :{
						t = a[6];
						a[6] = a[24];
						a[24] = t;
						t = a[8];
						a[8] = a[26];
						a[26] = t;
						t = a[15];
						a[15] = a[33];
						a[33] = t;
						t = a[17];
						a[17] = a[35];
						a[35] = t;
						t = a[7];
						a[7] = a[25];
						a[25] = t;
						t = a[16];
						a[16] = a[34];
						a[34] = t;

						t = a[45];
						a[45] = a[53];
						a[53] = t;
						t = a[47];
						a[47] = a[51];
						a[51] = t;
						t = a[46];
						a[46] = a[52];
						a[52] = t;
						t = a[50];
						a[50] = a[48];
						a[48] = t;

						break;
					}
				}
				break;
			}
		}
	}

	// Display color for a sticker letter; 's' marks an unset sticker
	public static int stickerColor(char c){
		// Any character other than the six colour letters and 's', upper case included, falls
		// through to this grey. 's' gets #C0C0C0, which is the same grey because 0xC0 is 192, so
		// unset stickers and unknown letters look alike.
		int color = Color.rgb(192, 192, 192);//gray 192,192,192
	
		switch(c){
			// With a custom scheme each letter reads a fixed slot of SharedState.recentList: g 0,
			// o 1, b 2, r 3, y 4, w 5, the same slots onCreate uses for the centre views. The list
			// needs six entries that Color.parseColor accepts, or this call throws.
			case 'r': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(3)) : Color.RED;break;
			case 'o': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(1)) :  Color.rgb(255, 102, 0);break;
			case 'y': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(4)) :   Color.rgb(238, 221, 0);break;
			case 'g': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(0)) :  Color.rgb(0, 170, 0);break;
			// -1 as an ARGB int is 0xFFFFFFFF, opaque white.
			case 'w': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(5)) : -1;break;
			case 'b': color = AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(2)) : Color.rgb(0, 97, 255);break;
			case 's': color = Color.parseColor("#C0C0C0");break;
		}
		return color;
	}

    /**
     * Order matters here: the sticker views and SwapButton are bound before the WithData branch
     * calls loadStickers, which uses both.
     */
    @Override
	public final void onCreate(Bundle xc)
	{
		super.onCreate(xc);
		setContentView(R.layout.pattern_solver);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getSupportActionBar().hide();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.parseColor("#151515"));
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Sansation-Regular.ttf");
		// Binds the 48 non-centre views of each grid. The ids are 1-based, so PTf_n shows index
		// n-1 of FromState and PTt_n index n-1 of ToState.
		FromCubeStateHolder = findViewById(R.id.FromCubeStateHolder);
		ToCubeStateHolder = findViewById(R.id.ToCubeStateHolder);
		fromSticker1 = findViewById(R.id.PTf_1);
		fromSticker2 = findViewById(R.id.PTf_2);
		fromSticker3 = findViewById(R.id.PTf_3);
		fromSticker4 = findViewById(R.id.PTf_4);
		fromSticker6 =  findViewById(R.id.PTf_6);
		fromSticker7 = findViewById(R.id.PTf_7);
		fromSticker8 = findViewById(R.id.PTf_8);
		fromSticker9 = findViewById(R.id.PTf_9);
		fromSticker10 = findViewById(R.id.PTf_10);
		fromSticker11 = findViewById(R.id.PTf_11);
		fromSticker12 = findViewById(R.id.PTf_12);
		fromSticker13 = findViewById(R.id.PTf_13);
		fromSticker15 = findViewById(R.id.PTf_15);
		fromSticker16 = findViewById(R.id.PTf_16);
		fromSticker17 = findViewById(R.id.PTf_17);
		fromSticker18 = findViewById(R.id.PTf_18);
		fromSticker19 = findViewById(R.id.PTf_19);
		fromSticker20 = findViewById(R.id.PTf_20);
		fromSticker21 = findViewById(R.id.PTf_21);
		fromSticker22 = findViewById(R.id.PTf_22);
		fromSticker24 = findViewById(R.id.PTf_24);
		fromSticker25 = findViewById(R.id.PTf_25);
		fromSticker26 = findViewById(R.id.PTf_26);
		fromSticker27 = findViewById(R.id.PTf_27);
		fromSticker28 = findViewById(R.id.PTf_28);
		fromSticker29 = findViewById(R.id.PTf_29);
		fromSticker30 = findViewById(R.id.PTf_30);
		fromSticker31 = findViewById(R.id.PTf_31);
		fromSticker33 = findViewById(R.id.PTf_33);
		fromSticker34 = findViewById(R.id.PTf_34);
		fromSticker35 = findViewById(R.id.PTf_35);
		fromSticker36 = findViewById(R.id.PTf_36);
		fromSticker37 = findViewById(R.id.PTf_37);
		fromSticker38 = findViewById(R.id.PTf_38);
		fromSticker39 = findViewById(R.id.PTf_39);
		fromSticker40 = findViewById(R.id.PTf_40);
		fromSticker42 = findViewById(R.id.PTf_42);
		fromSticker43 = findViewById(R.id.PTf_43);
		fromSticker44 = findViewById(R.id.PTf_44);
		fromSticker45 = findViewById(R.id.PTf_45);
		fromSticker46 = findViewById(R.id.PTf_46);
		fromSticker47 = findViewById(R.id.PTf_47);
		fromSticker48 = findViewById(R.id.PTf_48);
		fromSticker49 = findViewById(R.id.PTf_49);
		fromSticker51 = findViewById(R.id.PTf_51);
		fromSticker52 = findViewById(R.id.PTf_52);
		fromSticker53 = findViewById(R.id.PTf_53);
		fromSticker54 = findViewById(R.id.PTf_54);
		toSticker1 = findViewById(R.id.PTt_1);
		toSticker2 = findViewById(R.id.PTt_2);
		toSticker3 = findViewById(R.id.PTt_3);
		toSticker4 = findViewById(R.id.PTt_4);
		toSticker6 = findViewById(R.id.PTt_6);
		toSticker7 = findViewById(R.id.PTt_7);
		toSticker8 = findViewById(R.id.PTt_8);
		toSticker9 = findViewById(R.id.PTt_9);
		toSticker10 = findViewById(R.id.PTt_10);
		toSticker11 = findViewById(R.id.PTt_11);
		toSticker12 = findViewById(R.id.PTt_12);
		toSticker13 = findViewById(R.id.PTt_13);
		toSticker15 = findViewById(R.id.PTt_15);
		toSticker16 = findViewById(R.id.PTt_16);
		toSticker17 = findViewById(R.id.PTt_17);
		toSticker18 = findViewById(R.id.PTt_18);
		toSticker19 = findViewById(R.id.PTt_19);
		toSticker20 = findViewById(R.id.PTt_20);
		toSticker21 = findViewById(R.id.PTt_21);
		toSticker22 = findViewById(R.id.PTt_22);
		toSticker24 = findViewById(R.id.PTt_24);
		toSticker25 = findViewById(R.id.PTt_25);
		toSticker26 = findViewById(R.id.PTt_26);
		toSticker27 = findViewById(R.id.PTt_27);
		toSticker28 = findViewById(R.id.PTt_28);
		toSticker29 = findViewById(R.id.PTt_29);
		toSticker30 = findViewById(R.id.PTt_30);
		toSticker31 = findViewById(R.id.PTt_31);
		toSticker33 = findViewById(R.id.PTt_33);
		toSticker34 = findViewById(R.id.PTt_34);
		toSticker35 = findViewById(R.id.PTt_35);
		toSticker36 =  findViewById(R.id.PTt_36);
		toSticker37 = findViewById(R.id.PTt_37);
		toSticker38 = findViewById(R.id.PTt_38);
		toSticker39 = findViewById(R.id.PTt_39);
		toSticker40 = findViewById(R.id.PTt_40);
		toSticker42 = findViewById(R.id.PTt_42);
		toSticker43 = findViewById(R.id.PTt_43);
		toSticker44 = findViewById(R.id.PTt_44);
		toSticker45 = findViewById(R.id.PTt_45);
		toSticker46 = findViewById(R.id.PTt_46);
		toSticker47 = findViewById(R.id.PTt_47);
		toSticker48 = findViewById(R.id.PTt_48);
		toSticker49 = findViewById(R.id.PTt_49);
		toSticker51 = findViewById(R.id.PTt_51);
		toSticker52 = findViewById(R.id.PTt_52);
		toSticker53 = findViewById(R.id.PTt_53);
		toSticker54 = findViewById(R.id.PTt_54);
		
		//perform rest of initialisation of color-grid on from or to cube-state
		if(AppSettings.customColorScheme){
			// The centre views have no fields and loadStickers never writes them, so only here do
			// they get custom colours; without a custom scheme they keep the layout's colours. The
			// slots match stickerColor, e.g. PTf_5, index 4, letter g, gets slot 0.
			findViewById(R.id.PTf_5).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(0)));
			findViewById(R.id.PTf_14).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(1)));
			findViewById(R.id.PTf_23).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(2)));
			findViewById(R.id.PTf_32).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(3)));
			findViewById(R.id.PTf_41).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(4)));
			findViewById(R.id.PTf_50).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(5)));
			findViewById(R.id.PTt_5).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(0)));
			findViewById(R.id.PTt_14).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(1)));
			findViewById(R.id.PTt_23).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(2)));
			findViewById(R.id.PTt_32).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(3)));
			findViewById(R.id.PTt_41).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(4)));
			findViewById(R.id.PTt_50).setBackgroundColor(Color.parseColor((String) SharedState.recentList.get(5)));
		}
		TextView setfrom = findViewById(R.id.SetFrom);
		setfrom.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		setfrom.setTypeface(font,1);
		
		TextView setto = findViewById(R.id.SetTo);
		setto.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		setto.setTypeface(font,1);
		// The listener is created before it is attached to SwapButton's property animator. The
		// button's first task is posted rather than called, so it runs later on the UI thread, not
		// inside onCreate.
		swapAnimListener = new AnimationFlagListener();
		SwapButton = (ImageView) findViewById(R.id.SwapButton); 
		SwapButton.animate().setListener(swapAnimListener);
		SwapButton.post(new UiTaskRunnable(1, this));

		// Long press and tap on SwapButton reach separate handlers, told apart by the numbers 2
		// and 3 passed with this activity.
		SwapButton.setOnLongClickListener(new SolverLongClickListener(this, 2));
		SwapButton.setOnClickListener(new IndexedClickListener(3, this));
		
		// With WithData both strings are taken from the intent and both grids drawn at once.
		// Without it the centre-only defaults stay and no grid is loaded here.
		if(getIntent().getBooleanExtra("WithData",false)){
			FromState = getIntent().getStringExtra("FromState");
			ToState   = getIntent().getStringExtra("ToState");
			loadStickers(1);
			loadStickers(2);
		}
		
		// Each label gets its own popup menu. The menu is not shown on a plain click but through
		// MenuButtonTouchListener wrapping a PopupMenuShower, whose second argument, 0 for from
		// and 1 for to, tells the two apart.
		PopupMenu popupMenu = new PopupMenu(this, setfrom);
		popupMenu.getMenuInflater().inflate(R.menu.frommenu, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(this));
		PopupMenu popupMenuto = new PopupMenu(this, setto);
		popupMenuto.getMenuInflater().inflate(R.menu.tipmenu, popupMenuto.getMenu());
		popupMenuto.setOnMenuItemClickListener(new MenuClickListener(this, 1));
		setfrom.setOnTouchListener(new MenuButtonTouchListener(this, new PopupMenuShower(popupMenu, 0)));
		setto.setOnTouchListener(new MenuButtonTouchListener(this, new PopupMenuShower(popupMenuto, 1)));
		TextView textorangered = findViewById(R.id.textView1);
		textorangered.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		textorangered.setTypeface(font,1);
		TextView textbluegreen = findViewById(R.id.textView2);
		textbluegreen.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		textbluegreen.setTypeface(font,1);
		TextView solveB = findViewById(R.id.SolvePatternButton);
		solveB.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		solveB.setTypeface(font,1);
		// The solve button uses the same touch listener, with PatternSolveAction as the action it
		// wraps; it gets the loaded font and the number 23.
		solveB.setOnTouchListener(new MenuButtonTouchListener(this, new PatternSolveAction(this, font, 23)));
		// Tasks 0 and 1, one per grid holder, are queued to run on the UI thread after this method
		// rather than during it.
		FromCubeStateHolder.post(new PatternSolverTask(this, 0));
    	ToCubeStateHolder.post(new PatternSolverTask(this, 1));
		// An AdManager is created only when ColorUtils.counterA is above 2 and
		// SharedState.hasSolution is false: counterA 3 with no solution creates it, counterA 2
		// does not. Its initialize call gets task 2.
		if (ColorUtils.counterA>2 && !SharedState.hasSolution){BackPressHelper = new AdManager(this);
			BackPressHelper.initialize(new PatternSolverTask(this, 2));}
    }
    
	/**
	 * i picks the grid: 1 draws FromState on the from views and 2 draws ToState on the to views.
	 * Any other value draws nothing but still runs the SwapButton check. Each call passes the
	 * state, a 0-based index and the view numbered one higher. The centre indices 4, 13, 22, 31,
	 * 40 and 49 are skipped.
	 */
	public final void loadStickers(int i) {
		String s;
		switch(i){
			case 1:{
				s = FromState;
				p1_2.x(s,0,fromSticker1);
				p1_2.x(s,1,fromSticker2);
				p1_2.x(s,2,fromSticker3);
				p1_2.x(s,3,fromSticker4);
				p1_2.x(s,5,fromSticker6);
				p1_2.x(s,6,fromSticker7);
				p1_2.x(s,7,fromSticker8);
				p1_2.x(s,8,fromSticker9);
				p1_2.x(s,9,fromSticker10);
				p1_2.x(s,10,fromSticker11);
				p1_2.x(s,11,fromSticker12);
				p1_2.x(s,12,fromSticker13);
				p1_2.x(s,14,fromSticker15);
				p1_2.x(s,15,fromSticker16);
				p1_2.x(s,16,fromSticker17);
				p1_2.x(s,17,fromSticker18);
				p1_2.x(s,18,fromSticker19);
				p1_2.x(s,19,fromSticker20);
				p1_2.x(s,20,fromSticker21);
				p1_2.x(s,21,fromSticker22);
				p1_2.x(s,23,fromSticker24);
				p1_2.x(s,24,fromSticker25);
				p1_2.x(s,25,fromSticker26);
				p1_2.x(s,26,fromSticker27);
				p1_2.x(s,27,fromSticker28);
				p1_2.x(s,28,fromSticker29);
				p1_2.x(s,29,fromSticker30);
				p1_2.x(s,30,fromSticker31);
				p1_2.x(s,32,fromSticker33);
				p1_2.x(s,33,fromSticker34);
				p1_2.x(s,34,fromSticker35);
				p1_2.x(s,35,fromSticker36);
				p1_2.x(s,36,fromSticker37);
				p1_2.x(s,37,fromSticker38);
				p1_2.x(s,38,fromSticker39);
				p1_2.x(s,39,fromSticker40);
				p1_2.x(s,41,fromSticker42);
				p1_2.x(s,42,fromSticker43);
				p1_2.x(s,43,fromSticker44);
				p1_2.x(s,44,fromSticker45);
				p1_2.x(s,45,fromSticker46);
				p1_2.x(s,46,fromSticker47);
				p1_2.x(s,47,fromSticker48);
				p1_2.x(s,48,fromSticker49);
				p1_2.x(s,50,fromSticker51);
				p1_2.x(s,51,fromSticker52);
				p1_2.x(s,52,fromSticker53);
				p1_2.x(s,53,fromSticker54);
				break;
			}
			
			case 2:{
				s = ToState;
				p1_2.x(s,0,toSticker1);
				p1_2.x(s,1,toSticker2);
				p1_2.x(s,2,toSticker3);
				p1_2.x(s,3,toSticker4);
				p1_2.x(s,5,toSticker6);
				p1_2.x(s,6,toSticker7);
				p1_2.x(s,7,toSticker8);
				p1_2.x(s,8,toSticker9);
				p1_2.x(s,9,toSticker10);
				p1_2.x(s,10,toSticker11);
				p1_2.x(s,11,toSticker12);
				p1_2.x(s,12,toSticker13);
				p1_2.x(s,14,toSticker15);
				p1_2.x(s,15,toSticker16);
				p1_2.x(s,16,toSticker17);
				p1_2.x(s,17,toSticker18);
				p1_2.x(s,18,toSticker19);
				p1_2.x(s,19,toSticker20);
				p1_2.x(s,20,toSticker21);
				p1_2.x(s,21,toSticker22);
				p1_2.x(s,23,toSticker24);
				p1_2.x(s,24,toSticker25);
				p1_2.x(s,25,toSticker26);
				p1_2.x(s,26,toSticker27);
				p1_2.x(s,27,toSticker28);
				p1_2.x(s,28,toSticker29);
				p1_2.x(s,29,toSticker30);
				p1_2.x(s,30,toSticker31);
				p1_2.x(s,32,toSticker33);
				p1_2.x(s,33,toSticker34);
				p1_2.x(s,34,toSticker35);
				p1_2.x(s,35,toSticker36);
				p1_2.x(s,36,toSticker37);
				p1_2.x(s,37,toSticker38);
				p1_2.x(s,38,toSticker39);
				p1_2.x(s,39,toSticker40);
				p1_2.x(s,41,toSticker42);
				p1_2.x(s,42,toSticker43);
				p1_2.x(s,43,toSticker44);
				p1_2.x(s,44,toSticker45);
				p1_2.x(s,45,toSticker46);
				p1_2.x(s,46,toSticker47);
				p1_2.x(s,47,toSticker48);
				p1_2.x(s,48,toSticker49);
				p1_2.x(s,50,toSticker51);
				p1_2.x(s,51,toSticker52);
				p1_2.x(s,52,toSticker53);
				p1_2.x(s,53,toSticker54);
				break;
			}
		}
		// Only when SwapButton is not yet visible is it shown and passed to q with 1f and 500L.
		// Later loads of either grid find it visible and leave it alone.
		if(SwapButton.getVisibility()!=View.VISIBLE){
			SwapButton.setVisibility(View.VISIBLE);
			p1_2.q(SwapButton, 1f, 500L);
		}
	}
	

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked. An empty array or a denial shows the cam_perm message.
		// A grant with code 2 opens CameraInput with extra To set, code 1 with From set, and other
		// codes do nothing. Both layouts travel in the intent because this activity finishes right
		// after starting the camera screen.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			switch (requestCode){
				case 2:
					startActivity(new Intent(PatternSolver.this,CameraInput.class).putExtra("ToState", ToState).putExtra("FromState", FromState).putExtra("To", true));
					PatternSolver.this.finish();
				break; 
				case 1:
					startActivity(new Intent(PatternSolver.this,CameraInput.class).putExtra("ToState", ToState).putExtra("FromState", FromState).putExtra("From", true));
					PatternSolver.this.finish();
				break;
			}
		} else Toast.makeText(this, getResources().getString(R.string.cam_perm), Toast.LENGTH_SHORT).show();
	}

	/**
	 * r comes back as the request code in onRequestPermissionsResult: 1 leads to CameraInput with
	 * From and 2 with To. On API levels below 23 nothing is requested, so no result callback
	 * follows.
	 */
	public final void requestCameraPermission(int r) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { 
			// When a rationale is due, the req_cam message is shown before making the same request
			// as the other branch.
			if(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
				Toast.makeText(this, getResources().getString(R.string.req_cam), Toast.LENGTH_SHORT).show(); 
				requestPermissions(new String[]{Manifest.permission.CAMERA}, r);
			}
			else requestPermissions(new String[]{Manifest.permission.CAMERA}, r);
		}
	}

	@Override
	public final void onBackPressed(){
		// The default back action runs unless an AdManager exists, AdShown is false and
		// showInterstitial returns true. In that one case this press is consumed and the activity
		// stays open.
		if(BackPressHelper == null || AdShown || !BackPressHelper.showInterstitial())
			super.onBackPressed();
	}
	
	
	/**
	 * Each grid has 48 views: every sticker number from 1 to 54 except the centres 5, 14, 23, 32,
	 * 41 and 50, which get colours only in onCreate.
	 */
	public ImageView fromSticker1,fromSticker2,fromSticker3,fromSticker4,fromSticker6,fromSticker7,fromSticker8,fromSticker9,fromSticker10,fromSticker11,fromSticker12,fromSticker13,fromSticker15,fromSticker16,fromSticker17,fromSticker18,fromSticker19,fromSticker20,fromSticker21,fromSticker22,fromSticker24,fromSticker25,fromSticker26,fromSticker27,fromSticker28,fromSticker29,fromSticker30,fromSticker31,fromSticker33,fromSticker34,fromSticker35,fromSticker36,fromSticker37,fromSticker38,fromSticker39,fromSticker40,fromSticker42,fromSticker43,fromSticker44,fromSticker45,fromSticker46,fromSticker47,fromSticker48,fromSticker49,fromSticker51,fromSticker52,fromSticker53,fromSticker54;
	public ImageView toSticker1,toSticker2,toSticker3,toSticker4,toSticker6,toSticker7,toSticker8,toSticker9,toSticker10,toSticker11,toSticker12,toSticker13,toSticker15,toSticker16,toSticker17,toSticker18,toSticker19,toSticker20,toSticker21,toSticker22,toSticker24,toSticker25,toSticker26,toSticker27,toSticker28,toSticker29,toSticker30,toSticker31,toSticker33,toSticker34,toSticker35,toSticker36,toSticker37, toSticker38,toSticker39,toSticker40,toSticker42,toSticker43,toSticker44,toSticker45,toSticker46,toSticker47,toSticker48,toSticker49,toSticker51,toSticker52,toSticker53,toSticker54;
	/**
	 * Attached to SwapButton's animator in onCreate before the button's first posted task.
	 */
	public AnimationFlagListener swapAnimListener;

}
