/*
 * Wraps one SharedPreferences file behind a lazily created singleton and reads string values from
 * it. getInstance builds the single instance under a static lock from the application context, so
 * later calls with any Context get the same object back. String reads are serialized by a separate
 * per-instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import common.Preconditions;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPreferences(final Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(final Context context) {
        Preconditions.j(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept instead of the caller's context, so the
                // singleton holds no reference to an Activity passed in.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(final String key) {
        this.lock.lock();
        try {
            // Returns null when the key is absent.
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
