// Stand-in for the Adjust attribution SDK (no registry serves it; nothing is sent anywhere):
// trackEvent logs each event and keeps it, in order, for the example and the tests to read.
package com.adjust.sdk;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    private static final List<AdjustEvent> sTrackedEvents = new CopyOnWriteArrayList<>();

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "trackEvent " + event.getEventToken() + " " + event.getCallbackParameters());
        sTrackedEvents.add(event);
    }

    /** The events tracked so far, oldest first. */
    public static List<AdjustEvent> getTrackedEvents() {
        return sTrackedEvents;
    }
}
