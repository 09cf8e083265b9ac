/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    private static final int ICON = 10;
    private static final int STAR_RATING = 11;
    private static final int PRICE = 12;
    private static final int STORE = 13;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        setAsset(ICON, view);
    }

    public View getIconView() {
        return getAsset(ICON);
    }

    public void setStarRatingView(View view) {
        setAsset(STAR_RATING, view);
    }

    public View getStarRatingView() {
        return getAsset(STAR_RATING);
    }

    public void setPriceView(View view) {
        setAsset(PRICE, view);
    }

    public View getPriceView() {
        return getAsset(PRICE);
    }

    public void setStoreView(View view) {
        setAsset(STORE, view);
    }

    public View getStoreView() {
        return getAsset(STORE);
    }
}
