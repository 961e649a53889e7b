// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which no registry serves.
// No server: fetch() takes the values given to setRemoteValues (a test or the start command sets
// them), activate() makes the fetched values active, reads fall back to the app's defaults.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig sInstance;
    private static final Map<String, String> sRemoteValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /** The values the next fetch() receives, as if the server held them (null clears them). */
    public static void setRemoteValues(Map<String, ?> values) {
        synchronized (sRemoteValues) {
            sRemoteValues.clear();
            if (values != null) {
                for (Map.Entry<String, ?> entry : values.entrySet()) {
                    sRemoteValues.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Log.i(TAG, "remote values set: " + values);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Log.i(TAG, "defaults set: " + defaultsMap);
        // The Task is already complete when returned, whereas the public FirebaseRemoteConfig
        // finishes setting defaults in the background.
        return Tasks.forResult(null);
    }

    /** Takes the remote values; they stay inactive until activate(). */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The public FirebaseRemoteConfig serves its cached values when the last fetch is newer
        // than the minimum interval and completes later; this stub copies the current remote
        // values on every call, only logs the interval and returns an already-completed Task.
        Map<String, String> values;
        synchronized (sRemoteValues) {
            values = new HashMap<>(sRemoteValues);
        }
        synchronized (this) {
            fetched = values;
        }
        Log.i(TAG, "fetched " + values.size() + " values (minimum interval " + minimumFetchIntervalInSeconds + " s)");
        return Tasks.forResult(null);
    }

    /** True when fetched values were waiting and are now active. */
    public Task<Boolean> activate() {
        boolean activated;
        synchronized (this) {
            activated = fetched != null;
            if (activated) {
                active.clear();
                active.putAll(fetched);
                fetched = null;
            }
        }
        Log.i(TAG, activated ? "activated fetched values" : "nothing fetched to activate");
        return Tasks.forResult(activated);
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        if (!FALSE_REGEX.matcher(value).matches()) {
            Log.w(TAG, "value of " + key + " is not a boolean: " + value);
        }
        return false;
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
