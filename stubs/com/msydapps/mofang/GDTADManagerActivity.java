// Stand-in for the ad layer's splash activity: it shows no ad and goes straight on to the home
// menu with the extras it was given.
package com.msydapps.mofang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cytanex.cubex.ui.MainActivity;

public class GDTADManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
