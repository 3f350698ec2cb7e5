/*
 * Routes clicks on the PreDefinedPatterns screen by the kind fixed at construction. Kind 0 builds
 * a new-pattern popup whose name field is prefilled and handed, with the activity, to listeners on
 * two rows. Kinds 1, 2 and 4 and any other kind pass the clicked view to selectPreDef, selectCust,
 * ItemLayout_Click and showEditDialog. Kind 3 opens PatternSolver with a start and a target state,
 * one of which is the pattern found from the clicked view's tag.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.CubeHelper;
import app.cube.SharedState;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;

public final class PatternClickListener implements View.OnClickListener {
  public final int kind;
  public final PreDefinedPatterns owner;

  public PatternClickListener(PreDefinedPatterns delegate, int kind) {
    this.kind = kind;
    this.owner = delegate;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    PreDefinedPatterns owner = this.owner;
    switch(kind) {
      case 0:
        owner.getClass();
        final PreDefinedPatterns activity = owner;
        final View popupView = LayoutInflater.from(activity).inflate(R.layout.new_pattern_popup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(popupView);
        final Dialog dialog = builder.create();
        // A transparent window background lets the popup layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        String word_font = "fonts/Sansation-Regular.ttf";
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), word_font);
        TextView Tit = popupView.findViewById(R.id.Tit);
        // Sizes are in scaled pixels: the title is 18, the two row labels are 16 and the name
        // field is 17, all in bold Sansation Regular.
        Tit.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)18);
        Tit.setTypeface(typeface, Typeface.BOLD);
        android.widget.TextView text = popupView.findViewById(R.id.CamIPLabel);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)16);
        text.setTypeface(typeface, Typeface.BOLD);
        text = popupView.findViewById(R.id.ManIPLabel);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)16);
        text.setTypeface(typeface, Typeface.BOLD);
        final EditText nameText = popupView.findViewById(R.id.NameText);
        // The default name is the my_pattern string, a space and SharedState.solveCount plus one;
        // with solveCount 4 it ends in " 5".
        nameText.setText(activity.getString(R.string.my_pattern) + " " + (SharedState.solveCount + 1));
        // The 18-character filter is installed after setText, so it limits later edits rather than
        // the default text.
        nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)17);
        nameText.setTypeface(typeface, Typeface.BOLD);
        ((LinearLayout)popupView.findViewById(R.id.CamIP)).setOnClickListener(new PatternNameClickListener(activity, nameText, activity, 0));
        ((LinearLayout)popupView.findViewById(R.id.ManIP)).setOnClickListener(new PatternNameClickListener(activity, nameText, activity, 1));
        dialog.show();
        // It is set after show() so the keyboard opens for the name field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        break;
      case 1:
        owner.selectPreDef(view);
        break;
      case 2:
        owner.selectCust(view);
        break;
      case 3:
        boolean fromState = owner.getIntent().getBooleanExtra("From", false);
        // With the From extra true, the tapped pattern becomes FromState and ToState is passed
        // through from this activity's own intent. Otherwise the current stateString is FromState
        // and the tapped pattern is ToState. The tapped pattern is the value
        // CubeHelper.STYLE_ONE.get returns for the view's tag string.
        Intent intent = fromState ? new Intent(owner, PatternSolver.class).putExtra("WithData", true).putExtra("FromState", (String) CubeHelper.STYLE_ONE.get((String)view.getTag())).putExtra("ToState", owner.getIntent().getStringExtra("ToState")) : new Intent(owner, PatternSolver.class).putExtra("WithData", true).putExtra("FromState", owner.stateString).putExtra("ToState", (String) CubeHelper.STYLE_ONE.get((String)view.getTag()));
        owner.startActivity(intent);
        break;
      case 4:
        owner.ItemLayout_Click(view);
        break;
      default:
        owner.showEditDialog(view);
    }
  }
}
