// Stand-in for the Peach collector SDK (ch.ebu.peachcollector), which no registry serves. The names
// are descriptive ones; nothing is sent over the network: events are kept in memory and logged.
package ch.ebu.peachcollector;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PeachCollector {
    private static final String TAG = "PeachCollector";

    public static String appID;
    public static String deviceID;
    public static String userID;

    private static Application sApplication;
    private static final Map<String, Publisher> sPublishers = new LinkedHashMap<>();
    private static final List<Event> sSentEvents = new ArrayList<>();

    private PeachCollector() {
    }

    public static synchronized void init(Application application) {
        sApplication = application;
        Log.i(TAG, "init app " + appID + ", device " + deviceID + ", user " + userID);
    }

    public static synchronized boolean isInitialized() {
        return sApplication != null;
    }

    public static synchronized void addPublisher(Publisher publisher, String name) {
        sPublishers.put(name, publisher);
        Log.i(TAG, "publisher " + name + ": site " + publisher.siteKey + ", url " + publisher.serviceURL);
    }

    public static synchronized Map<String, Publisher> getPublishers() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(sPublishers));
    }

    /** Every event accepted since start, oldest first. */
    public static synchronized List<Event> getSentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sSentEvents));
    }

    static synchronized void record(Event event) {
        if (sApplication == null) {
            Log.w(TAG, "not initialized, event dropped: " + event);
            return;
        }
        // Events stay in this list for the life of the process and reach no publisher, unlike the
        // Peach SDK, which queues them for each publisher and sends them to its service.
        sSentEvents.add(event);
        Log.i(TAG, "event for " + sPublishers.keySet() + ": " + event);
    }
}
