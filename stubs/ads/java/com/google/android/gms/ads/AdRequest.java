/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * A request for an ad. The stand-in serves the same test ads whatever a request carries.
 */
public class AdRequest {

    public static class Builder {

        /**
         * Both extras and test devices are dropped; the real builder keeps them.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
