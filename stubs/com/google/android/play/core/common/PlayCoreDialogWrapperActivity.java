// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
