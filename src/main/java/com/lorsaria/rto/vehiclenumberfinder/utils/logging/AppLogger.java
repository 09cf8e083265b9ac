/*
 * A single static switch gates every debug line the app writes. It starts on, so messages logged
 * before start-up configuration still appear.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils.logging;

import android.util.Log;

/**
 * The app's log. AppInitializer.init turns it off for builds that are not debuggable.
 */
public class AppLogger {

    public static boolean enabled = true;

    public static void log(String tag, String message) {
        if (enabled) {
            // valueOf turns a null message into "null" instead of passing null on to Log.d.
            Log.d(tag, String.valueOf(message));
        }
    }
}
