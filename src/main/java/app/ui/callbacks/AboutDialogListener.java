/*
 * Builds and shows one of two borderless pop-ups over an AboutActivity when a view is clicked,
 * choosing by the kind given at construction. Kind 0 inflates the op_so layout and any other kind
 * inflates tran_creds. Each gets a transparent window background, a bold Sansation font on its
 * DismissButton, and an AboutDismissListener that receives the same activity and dialog. The
 * dialog is shown only while the activity is not finishing.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.AboutActivity;

public final class AboutDialogListener implements View.OnClickListener {
  public final int kind;
  public final AboutActivity owner;

  public AboutDialogListener(AboutActivity delegate, int kind) {
    this.kind = kind;
    this.owner = delegate;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    AboutActivity activity = this.owner;
    AlertDialog.Builder builder;
    android.graphics.drawable.Drawable drawable;
    // The clicked view is ignored and only kind decides which layout appears, so one listener
    // class can serve several buttons.
    switch(kind) {
      case 0:
        View opSoView = activity.getLayoutInflater().inflate(R.layout.op_so, null);
        builder = new AlertDialog.Builder(activity);
        builder.setView(opSoView);
        final AlertDialog diag = builder.create();
        // Without the transparent drawable, the default dialog window frame would show around the
        // inflated layout's own background.
        drawable = new ColorDrawable(Color.TRANSPARENT);
        diag.getWindow().setBackgroundDrawable(drawable);
        final TextView Dismiss_Button = opSoView.findViewById(R.id.DismissButton);
        android.graphics.Typeface boldFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Sansation-Bold.ttf");
        Dismiss_Button.setTypeface(boldFont, Typeface.BOLD);
        Dismiss_Button.setOnClickListener(new AboutDismissListener(activity, diag, 1));
        // A dialog shown on a finishing activity can fail because its window is going away, so in
        // that case the built dialog is dropped unshown.
        if(!activity.isFinishing()) {
          diag.show();
        }
        break;
      default:
        View ppreview = activity.getLayoutInflater().inflate(R.layout.tran_creds, null);
        builder = new AlertDialog.Builder(activity);
        builder.setView(ppreview);
        final AlertDialog diag2 = builder.create();
        drawable = new ColorDrawable(Color.TRANSPARENT);
        diag2.getWindow().setBackgroundDrawable(drawable);
        final TextView Dismiss_Btn = ppreview.findViewById(R.id.DismissButton);
        final TextView Color_Mine = ppreview.findViewById(R.id.ColorMineLabel);
        android.graphics.Typeface creditsFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Sansation-Bold.ttf");
        Dismiss_Btn.setTypeface(creditsFont, Typeface.BOLD);
        Color_Mine.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Sansation-Bold.ttf"), Typeface.BOLD);
        Dismiss_Btn.setOnClickListener(new AboutDismissListener(activity, diag2, 0));
        if(!activity.isFinishing()) {
          diag2.show();
        }
    }
  }
}
