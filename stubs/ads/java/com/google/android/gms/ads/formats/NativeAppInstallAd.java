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
 * The test app-install ad.
 */
public class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    /**
     * Every asset is fixed here; the real ad returns the advertiser's, any of which may be null.
     */
    public CharSequence getHeadline() {
        return "Test Ad: App Install";
    }

    public CharSequence getBody() {
        return "This is a test ad.";
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image(Color.BLUE);
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(Color.GRAY));
    }

    public Double getStarRating() {
        return 4.0;
    }

    public CharSequence getStore() {
        return "Store";
    }

    public CharSequence getPrice() {
        return "Free";
    }
}
