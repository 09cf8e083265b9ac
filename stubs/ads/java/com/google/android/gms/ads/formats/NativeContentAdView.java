/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends NativeAdView {

    private static final int LOGO = 20;
    private static final int ADVERTISER = 21;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
        setAsset(LOGO, view);
    }

    public View getLogoView() {
        return getAsset(LOGO);
    }

    public void setAdvertiserView(View view) {
        setAsset(ADVERTISER, view);
    }

    public View getAdvertiserView() {
        return getAsset(ADVERTISER);
    }
}
