// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves.
// Makes traces that time themselves, write to the log when stopped and stay in memory.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {
    private static FirebasePerformance sInstance;

    private final List<Trace> stopped = new ArrayList<>();

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (sInstance == null) {
            sInstance = new FirebasePerformance();
        }
        return sInstance;
    }

    /** A new trace, already started. */
    public static Trace startTrace(String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) {
        return new Trace(this, traceName);
    }

    /** Called by a Trace when it stops. */
    public synchronized void onStopped(Trace trace) {
        stopped.add(trace);
    }

    /** The traces stopped so far, oldest first. */
    public synchronized List<Trace> getStopped() {
        return Collections.unmodifiableList(new ArrayList<>(stopped));
    }
}
