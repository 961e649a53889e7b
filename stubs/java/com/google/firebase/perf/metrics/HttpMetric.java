// Stand-in for com.google.firebase:firebase-perf (metrics.HttpMetric), which no registry serves.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

public class HttpMetric {
    private static final String TAG = "FirebasePerformance";

    private final FirebasePerformance owner;
    private final String url;
    private final String httpMethod;
    private int responseCode;
    private long requestPayloadSize = -1;
    private long responsePayloadSize = -1;
    private String responseContentType;
    private long startMillis = -1;
    private long durationMillis = -1;

    public HttpMetric(FirebasePerformance owner, String url, String httpMethod) {
        this.owner = owner;
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setRequestPayloadSize(long bytes) {
        this.requestPayloadSize = bytes;
    }

    public void setResponsePayloadSize(long bytes) {
        this.responsePayloadSize = bytes;
    }

    public void setResponseContentType(String contentType) {
        this.responseContentType = contentType;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis < 0 || durationMillis >= 0) {
            Log.w(TAG, "http metric " + url + " stopped without a running start");
            return;
        }
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
        Log.i(TAG, httpMethod + " " + url + " -> " + responseCode + " (" + responseContentType + ", sent "
                + requestPayloadSize + " B, received " + responsePayloadSize + " B) in " + durationMillis + " ms");
        owner.onStopped(this);
    }

    public String getUrl() {
        return url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public int getHttpResponseCode() {
        return responseCode;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
