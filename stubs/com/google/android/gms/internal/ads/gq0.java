// Stand-in for the AppCompat AlertDialog.Builder (obfuscated name gq0): o(view) = setView, i() = create.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.Window;

import app.base.SolveController;
import e.DialogParams;
import proto.ProtobufConfig;
import android.view.View;

public class gq0 {

    public final Context context;
    public Object Z = new DialogParams();

    public gq0(Context context) {
        this.context = context;
    }

    public gq0 o(View view) {
        ((DialogParams) Z).view = view;
        return this;
    }

    public SolveController i() {
        DialogParams params = (DialogParams) Z;
        SolveController dialog = new SolveController(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (params.view != null) {
            dialog.setContentView(params.view);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    // The protobuf field-config builder merged under this name (ProtobufEncoder): h() = builder(), Y = tag, f() = build().
    public int Y;

    public static gq0 h() {
        return new gq0(null);
    }

    public Object f() {
        ProtobufConfig config = new ProtobufConfig();
        config.tag = Y;
        return config;
    }
}
