/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.formats;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

/**
 * The test content ad.
 */
public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    /**
     * Getters return fixed test values here; the SDK's return the loaded ad's own assets.
     */
    public CharSequence getHeadline() {
        return "Test Ad: Content";
    }

    public CharSequence getBody() {
        return "This is a test ad.";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public CharSequence getAdvertiser() {
        return "Test Advertiser";
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(Color.GRAY));
    }

    public Image getLogo() {
        return new Image(Color.BLUE);
    }
}
