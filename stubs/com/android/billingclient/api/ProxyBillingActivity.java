// Stand-in for Play Billing ProxyBillingActivity; signature only.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver v0;
}
