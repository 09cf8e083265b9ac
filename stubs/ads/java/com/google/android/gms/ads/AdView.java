/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner: a load shows a plain "Test Ad" banner of the set size and calls onAdLoaded.
 */
public class AdView extends FrameLayout {

    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        // Test ads are served for any ad unit.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real AdView, which fetches over the network and may report a failure, this
        // always shows a local "Test Ad" banner and reports success.
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView banner = new TextView(getContext());
            banner.setText("Test Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.YELLOW);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(banner, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER));
            adListener.onAdLoaded();
        });
    }
}
