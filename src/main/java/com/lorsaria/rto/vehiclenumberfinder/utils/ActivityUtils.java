/*
 * Static helpers that an activity calls around its own lifecycle. They set the window animations
 * for a screen that opens or closes and tint the status bar. They also build a banner, place it in
 * a caller's container and load it with a request shaped by the stored ad preference. adRequest is
 * public, so any ad code that calls it gets the same personalized or non-personalized choice as
 * the banner. The container's visibility is set only by the ad listener, so it keeps its previous
 * state until the ad either loads or fails.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;

/**
 * Screen transitions, the status bar colour and the banner ad.
 */
public class ActivityUtils {

    /**
     * Transition of a screen that opens.
     */
    public static void onScreenEnter(Activity activity) {
        // The system uses these animations only when this is called right after startActivity or
        // finish, so callers must keep that order.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Transition of a screen that closes.
     */
    public static void onScreenExit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void applyStatusBarStyle(Activity activity) {
        // setStatusBarColor exists only from API 21 (Lollipop). Older devices skip the call and
        // keep the theme's own status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
    }

    /**
     * Puts a banner in the container, with non-personalized extras when the user chose those. The
     * container shows once the banner loads and hides when nothing loads.
     */
    public static void loadBannerAd(final RelativeLayout container, Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        });
        // Clearing the container first stops a second call from stacking a new banner on top of an
        // old one in the same container.
        container.removeAllViews();
        container.addView(adView);
        // The request comes from adRequest, so the banner follows the same consent flag as every
        // other caller of that method.
        adView.loadAd(adRequest(activity));
    }

    /**
     * An ad request, non-personalized when the user chose that.
     */
    public static AdRequest adRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The flag defaults to false, so with no stored choice the request stays personalized.
        // When the flag is true, npa=1 is added as an AdMob adapter extra, which asks for
        // non-personalized ads.
        if (AppPref.getInstance(context).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
