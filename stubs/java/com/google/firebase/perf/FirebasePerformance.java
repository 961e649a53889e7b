// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves.
// Makes traces and HTTP metrics that time themselves, write to the log when stopped and stay in memory.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {
    private static FirebasePerformance sInstance;

    private final List<Object> stopped = new ArrayList<>();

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

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(this, url, httpMethod);
    }

    /** Called by Trace and HttpMetric when they stop. */
    public synchronized void onStopped(Object traceOrMetric) {
        stopped.add(traceOrMetric);
    }

    /** The traces and HTTP metrics stopped so far, oldest first. */
    public synchronized List<Object> getStopped() {
        return Collections.unmodifiableList(new ArrayList<>(stopped));
    }

    /** HTTP method names for newHttpMetric. */
    public static final class HttpMethod {
        public static final String GET = "GET";
        public static final String PUT = "PUT";
        public static final String POST = "POST";
        public static final String DELETE = "DELETE";
        public static final String HEAD = "HEAD";
        public static final String PATCH = "PATCH";
        public static final String OPTIONS = "OPTIONS";

        private HttpMethod() {
        }
    }
}
