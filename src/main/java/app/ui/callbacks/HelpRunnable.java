/*
 * Carries out one of three actions on a Help activity when run, chosen by kind. Kind 0 behaves
 * like a back press, and kind 1 opens an app chooser for composing feedback mail with a preset
 * subject. Any other kind scrolls the main ScrollView to the notes layout and then animates it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.Help;

public final class HelpRunnable implements Runnable {
  public final int kind;
  public final Help owner;

  public HelpRunnable(Help delegate, int kind) {
    this.kind = kind;
    this.owner = delegate;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Help help = this.owner;
    switch(kind) {
      case 0:
        help.onBackPressed();
        break;
      case 1:
        help.getClass();
        // SENDTO with a mailto URI narrows the chooser to apps that handle mail addresses.
        Intent intent = new Intent("android.intent.action.SENDTO");
        String dat = "mailto:feedback@mail.example";
        intent.setData(Uri.parse(dat));
        intent.putExtra("android.intent.extra.SUBJECT", "CubeX v3.5.1.3");
        String ppp = "Assistance - CubeX";
        Intent chooser = Intent.createChooser(intent, ppp);
        help.startActivity(chooser);
        break;
      default:
        LinearLayout note_help_layout = help.findViewById(R.id.nots_help);
        ScrollView main_scrollview = (ScrollView)help.findViewById(R.id.scrollView1);
        main_scrollview.smoothScrollTo(0, (int)note_help_layout.getY());
        // The animation task is posted on the layout's queue to run 300 ms after the scroll
        // request, not at once.
        note_help_layout.postDelayed(new ViewAnimationTask(note_help_layout, 0), 300L);
    }
  }
}
