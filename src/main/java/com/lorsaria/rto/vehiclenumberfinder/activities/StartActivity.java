/*
 * Runs the start screen: a GIF start button that opens MainActivity, a native AdMob ad in flAds,
 * and a grid of up to four promoted apps picked at random from stored ad JSON. onCreate loads the
 * zoom animations, builds the grid through loadAdData and showAdGrid, and then loads the GIF. The
 * native ad is requested from updateAdVisibility, which both onResume and onComplete call, and
 * only when the ADS_CONSENT_SET_KEY preference is true; otherwise flAds is hidden. The adLoad
 * callback rebuilds the grid, and the back key opens ExitActivity instead of leaving.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdData;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdDataResponse;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdsOfThisCategory;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.serverad.OnAdLoaded;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppItemBinder;
import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;


public class StartActivity extends BaseActivity implements TaskCompleteListener, OnAdLoaded {

    @BindView(R.id.tvtittle)
    AppCompatTextView tvtittle;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.flAds)
    FrameLayout flAds;
    @BindView(R.id.tvStartButton)
    GifImageView tvStartButton;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.addPrivacy)
    ImageView addPrivacy;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    /**
     * Positions in adsOfThisCategory of the items shown in the four grid slots; showAdGrid keeps
     * the filled slots distinct from each other.
     */
    int ad1Index;
    int ad2Index;
    int ad3Index;
    int ad4Index;
    /**
     * One animation instance per slot, loaded once in setupViews and restarted on every showAdGrid
     * call.
     */
    Animation ivAds1Animation;
    Animation ivAds2Animation;
    Animation ivAds3Animation;
    Animation ivAds4Animation;
    GifDrawable gifDrawable;
    /**
     * Starts empty so showAdGrid can run before any data is parsed; an empty or one-item list
     * hides the whole grid.
     */
    List<AdsOfThisCategory> adsOfThisCategory = new ArrayList<>();
    /**
     * Last response parsed from the stored ad JSON; only its first data entry feeds the grid.
     */
    AdDataResponse adDataResponse;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so each return to the screen re-checks consent and either
        // requests a fresh native ad or hides flAds.
        updateAdVisibility();
        super.onResume();
    }

    private void loadGif() {
        try {
            // An IOException is only printed, and tvStartButton keeps whatever image the layout
            // gave it.
            gifDrawable = new GifDrawable(getResources(), R.drawable.start);
            tvStartButton.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        //Change status bar color on Lollipop and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
        // showAdGrid starts these four animations, so they must be loaded before loadAdData runs
        // below.
        ivAds1Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ivAds2Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ivAds3Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ivAds4Animation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        //Load custom ads.
        loadAdData();
        loadGif();
    }

    private void updateAdVisibility() {
        // When no value is stored, the default false applies, so the ad frame stays hidden until
        // consent is recorded as true.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            loadNativeAds(flAds);
        } else {
            flAds.setVisibility(View.GONE);
        }

    }

    @Override
    public void onComplete() {
        // Re-runs the same consent check as onResume, so flAds is shown or hidden again when the
        // task finishes.
        updateAdVisibility();
    }

    private void loadNativeAds(final FrameLayout frameLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");
        // Whichever format arrives is inflated into its own layout, bound, and swapped into the
        // frame; removeAllViews makes a later ad replace an earlier one instead of stacking beside
        // it.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install_mainscreen, null);
                bindAppInstallAd(appInstallAd, adView);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content_mainscreen, null);
                bindContentAd(contentAd, adView);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the ad start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                showMessage("Failed to load native ad: " + errorCode, false);
            }
        }).build();

        Bundle extras = new Bundle();
        // npa=1 asks for non-personalized ads
        extras.putString("npa", "1");

        AdRequest adRequest;
        // The npa extras bundle is attached only when the non-personalized preference is true;
        // otherwise the request carries no network extras.
        if (AppPref.getInstance(this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            AppLogger.log("Non personalize", "Non personalize");
        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
        }

        adLoader.loadAd(adRequest);
    }

    private void bindAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = appInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        AppLogger.log("VideoContent", vc.hasVideoContent() + "");
        // Every asset view is registered on the ad view and filled before setNativeAd is called at
        // the end of this method.
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        adView.setImageView(adView.findViewById(R.id.app_install_Image));

        ((TextView) adView.getBodyView()).setText(appInstallAd.getBody());

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());

        ((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
        // Only the first image is shown; with no images the image view keeps its layout default.
        if (appInstallAd.getImages().size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(appInstallAd.getImages().get(0).getDrawable());

        }
        // Null optional assets are set INVISIBLE rather than GONE, so the layout keeps their
        // space.
        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (appInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(appInstallAd.getStore());
        }

        if (appInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }
        adView.setNativeAd(appInstallAd);
    }

    private void bindContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
        VideoController vc = contentAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        AppLogger.log("VideoContent", vc.hasVideoContent() + "");
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(contentAd.getBody());

        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

        ((TextView) adView.getAdvertiserView()).setText(contentAd.getAdvertiser());

        List<NativeAd.Image> images = contentAd.getImages();

        // As with app install ads, only the first image is used, and an empty list leaves the
        // image view unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }

        NativeAd.Image logoImage = contentAd.getLogo();

        // A missing logo hides the view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Called after all asset views are set and filled, in the same order as in
        // bindAppInstallAd.
        adView.setNativeAd(contentAd);
    }

    @OnClick(R.id.tvStartButton)
    public void onViewClicked() {
        // This screen is not finished, so pressing back in MainActivity returns here.
        startActivity(new Intent(this, MainActivity.class));

    }

    @Override
    public void adLoad(boolean isLoaded) {
        // After unbind sets the views to null, this check skips the rebuild, which would otherwise
        // touch cleared views.
        if (rlAdLayout != null) {
            loadAdData();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always opens ExitActivity instead of
        // closing this screen.
        Intent intent = new Intent(this, ExitActivity.class);
        startIntent(intent);

    }

    private void loadAdData() {
        // For a null or empty string, the work goes to loadAd, and the grid is still drawn below
        // from whatever list is current.
        String adJson = AppItemBinder.getAdDataJson(this);
        if (TextUtils.isEmpty(adJson)) {
            loadAd(this);
        } else {
            // The parsed JSON must carry a data array, since getData() is read without a null
            // check.
            adDataResponse = new Gson().fromJson(adJson, AdDataResponse.class);
            // Stored JSON with no data entry keeps the current list, empty on a new screen.
            if (!adDataResponse.getData().isEmpty()) {
                AdData adData = adDataResponse.getData().get(0);
                adsOfThisCategory = adData.getAdsOfThisCategory();
            }
        }
        // Runs on both branches, so the grid's visibility is recomputed even when nothing was
        // parsed.
        showAdGrid();
    }

    /**
     * Fills slots 1 and 2 when the list has at least two items, and slots 3 and 4 only when it has
     * more than three, then sets row visibility to match. For example, with 3 items only the first
     * row shows, holding two distinct items; with 1 item the whole grid is hidden.
     */
    public void showAdGrid() {
        rlAdLayout.setVisibility(View.VISIBLE);
        if (adsOfThisCategory.size() >= 2) {
            ad1Index = randomAdIndex();
            AppItemBinder.bindAdItem(ivAds1, adsOfThisCategory.get(ad1Index).getAppLogo(), adsOfThisCategory.get(ad1Index).getAppName(), tvAds1, this);
            ad2Index = randomAdIndex();
            // Draws again until the index differs from slot 1; with at least two items a distinct
            // index exists, so the loop ends.
            while (ad1Index == ad2Index) {
                ad2Index = randomAdIndex();
            }

            AppItemBinder.bindAdItem(ivAds2, adsOfThisCategory.get(ad2Index).getAppLogo(), adsOfThisCategory.get(ad2Index).getAppName(), tvAds2, this);

        }
        if (adsOfThisCategory.size() > 3) {
            ad3Index = randomAdIndex();
            // With four or more items, slots 3 and 4 are drawn again until they differ from every
            // earlier slot, so all four slots show different items.
            while (ad1Index == ad3Index || ad2Index == ad3Index) {
                ad3Index = randomAdIndex();
            }

            AppItemBinder.bindAdItem(ivAds3, adsOfThisCategory.get(ad3Index).getAppLogo(), adsOfThisCategory.get(ad3Index).getAppName(), tvAds3, this);

            ad4Index = randomAdIndex();
            while (ad1Index == ad4Index || ad2Index == ad4Index || ad3Index == ad4Index) {
                ad4Index = randomAdIndex();
            }

            AppItemBinder.bindAdItem(ivAds4, adsOfThisCategory.get(ad4Index).getAppLogo(), adsOfThisCategory.get(ad4Index).getAppName(), tvAds4, this);
        }
        if (adsOfThisCategory.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (adsOfThisCategory.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            // Zero or one item hides the whole grid, so the row settings that follow have no
            // visible effect in that case.
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }


        // All four zoom animations start on every call, including those on slots in hidden rows.
        ivAds1.startAnimation(ivAds1Animation);
        ivAds4.startAnimation(ivAds4Animation);
        ivAds2.startAnimation(ivAds2Animation);
        ivAds3.startAnimation(ivAds3Animation);

    }

    /**
     * Returns a uniform index from 0 to size - 1; for 5 items, max is 4 and nextInt(5) gives 0 to
     * 4. The list must be non-empty, since nextInt(0) throws, and showAdGrid only calls this with
     * two or more items.
     */
    public int randomAdIndex() {
        int min = 0;
        int max = adsOfThisCategory.size() - 1;

        Random r = new Random();
        return (r.nextInt((max - min) + 1) + min);
    }

}
