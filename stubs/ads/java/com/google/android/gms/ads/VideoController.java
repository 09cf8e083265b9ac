/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

/**
 * Test ads carry no video.
 */
public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // No video ever plays, so no callback is due.
    }

    /**
     * Always false; the real one reports true for video ads.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
