// Stand-in for Firebase Performance's Trace: measures from start() to stop() and logs the elapsed ms.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private static final String TAG = "FirebasePerf";
    private final String name;
    private long startMillis = -1;
    private long elapsedMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
        elapsedMillis = -1;
    }

    /** Stops a started trace once and logs how long it ran; a trace never started or already stopped is ignored. */
    public void stop() {
        if (startMillis < 0 || elapsedMillis >= 0) {
            return;
        }
        elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
        Log.i(TAG, "Trace " + name + " took " + elapsedMillis + " ms");
    }
}
