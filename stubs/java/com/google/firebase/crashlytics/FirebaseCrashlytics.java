// Stand-in for Firebase Crashlytics (needs the maker's Firebase project): log() writes to android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Writes to Logcat only; Crashlytics keeps it for crash reports.
     */
    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
