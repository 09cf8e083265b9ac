/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that shows a native ad: it holds the views registered for the ad's assets.
 */
public abstract class NativeAdView extends FrameLayout {

    static final int HEADLINE = 1;
    static final int BODY = 2;
    static final int CALL_TO_ACTION = 3;
    static final int IMAGE = 4;

    private final SparseArray<View> assets = new SparseArray<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAsset(int asset, View view) {
        assets.put(asset, view);
    }

    View getAsset(int asset) {
        return assets.get(asset);
    }

    public void setHeadlineView(View view) {
        setAsset(HEADLINE, view);
    }

    public View getHeadlineView() {
        return getAsset(HEADLINE);
    }

    public void setBodyView(View view) {
        setAsset(BODY, view);
    }

    public View getBodyView() {
        return getAsset(BODY);
    }

    public void setCallToActionView(View view) {
        setAsset(CALL_TO_ACTION, view);
    }

    public View getCallToActionView() {
        return getAsset(CALL_TO_ACTION);
    }

    public void setImageView(View view) {
        setAsset(IMAGE, view);
    }

    public View getImageView() {
        return getAsset(IMAGE);
    }

    /**
     * Unlike the real view, tapping a registered asset view does nothing here, since no ad is tied
     * to the view.
     */
    public void setNativeAd(NativeAd nativeAd) {
        // The stand-in records no impressions or clicks.
    }
}
