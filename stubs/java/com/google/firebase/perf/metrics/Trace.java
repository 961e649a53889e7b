// Stand-in for com.google.firebase:firebase-perf (metrics.Trace), which no registry serves.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

public class Trace {
    private static final String TAG = "FirebasePerformance";

    private final FirebasePerformance owner;
    private final String name;
    private long startMillis = -1;
    private long durationMillis = -1;

    public Trace(FirebasePerformance owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public void start() {
        if (startMillis >= 0) {
            Log.w(TAG, "trace " + name + " already started");
            return;
        }
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis < 0 || durationMillis >= 0) {
            Log.w(TAG, "trace " + name + " stopped without a running start");
            return;
        }
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
        Log.i(TAG, "trace " + name + " took " + durationMillis + " ms");
        // The public Trace reports its timing to the Performance Monitoring backend, while this
        // one only logs it and hands itself to its owner's in-memory list.
        owner.onStopped(this);
    }

    public String getName() {
        return name;
    }

    /** Milliseconds between start and stop, or -1 while not stopped. */
    public long getDurationMillis() {
        return durationMillis;
    }
}
