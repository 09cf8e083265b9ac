/*
 * Holds what every screen shares: layout setup and view binding in onCreate, a back toolbar,
 * toasts, and the network calls for ad data and consent. onCreate sets the layout first so
 * ButterKnife can find the views, then checks the stored consent flag. When the flag is missing
 * and the subclass gives a listener, the policy address is fetched and a dialog that can't be
 * dismissed asks for a choice; saveConsent then stores the choice in AppPref, posts it to the
 * server and calls the listener. The unbinder made in onCreate is released in onDestroy.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdDataResponse;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.Consent;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.ConsentResponse;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit.ApiInterface;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit.RetrofitProvider;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.serverad.OnAdLoaded;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppItemBinder;
import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every screen's base: sets getLayoutId()'s layout, binds its views, and while no ad consent is
 * stored asks for it on a screen whose getCallbacks() gives a listener, which is told once the
 * choice is stored.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept from onCreate so onDestroy can clear the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Layout given to setContentView; every view the subclass binds must be in it.
     */
    protected abstract Integer getLayoutId();

    /**
     * A non-null listener turns on the consent prompt for this screen and hears when the choice is
     * stored.
     */
    protected abstract TaskCompleteListener getCallbacks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        askConsentIfNotStored();
    }

    @Override
    protected void onDestroy() {
        // Drops the views bound in onCreate; a second unbind would throw, so this must run once
        // per onCreate.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * startIntent and launchActivity both just start the intent and differ only in name.
     */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Titles the screen's toolbar; its back arrow leaves the screen.
     */
    protected void setupBackToolbar(int titleRes) {
        Toolbar toolbar = findViewById(R.id.tbMain);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(titleRes);
    }

    public void showMessage(String message, boolean longDuration) {
        Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the ad data, stores its JSON for AppItemBinder.getAdDataJson and tells the listener.
     */
    protected void loadAd(final OnAdLoaded onAdLoaded) {
        // The package name serves as the app key; the call is queued asynchronously, and Retrofit
        // on Android delivers the callback on the main thread.
        RetrofitProvider.createAdService(ApiInterface.class).getServerAdsUsingAppKey(getPackageName())
                .enqueue(new Callback<AdDataResponse>() {
                    @Override
                    public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                        // Only a successful answer with a body is stored. An error status or a
                        // failure never calls the listener, so onAdLoaded only ever hears true.
                        if (response.isSuccessful() && response.body() != null) {
                            AppItemBinder.saveAdDataJson(BaseActivity.this, new Gson().toJson(response.body()));
                            if (onAdLoaded != null) {
                                onAdLoaded.adLoad(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdDataResponse> call, Throwable t) {
                        AppLogger.log("loadAd", t.getMessage());
                    }
                });
    }

    /**
     * Sends only the package name as appKey; the caller's callback decides what to do with the
     * returned address.
     */
    protected void requestConsent(Callback<Consent> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appKey", getPackageName());
        RetrofitProvider.createConsentService(ApiInterface.class).getConsent(map).enqueue(callback);
    }

    protected void openPrivacyPolicy(String url) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void askConsentIfNotStored() {
        final TaskCompleteListener listener = getCallbacks();
        // Returns early when the screen opted out or a choice was already stored, so the prompt
        // keeps appearing only until one is saved.
        if (listener == null || AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            return;
        }
        requestConsent(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                // isFinishing keeps the dialog off a screen that is already closing by the time
                // the answer arrives.
                if (response.isSuccessful() && response.body() != null && !isFinishing()) {
                    showConsentDialog(response.body().getUrl(), listener);
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                AppLogger.log("Consent", t.getMessage());
            }
        });
    }

    private void showConsentDialog(final String policyUrl, final TaskCompleteListener listener) {
        // Not cancelable, so back or a tap outside can't close it; only the two choices end it.
        // The positive button means personalized ads, hence nonPersonalized false. getButton only
        // returns the neutral button after show(), which is why its listener is attached
        // afterwards.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, (d, which) -> saveConsent(false, listener))
                .setNegativeButton(R.string.consent_non_personalized, (d, which) -> saveConsent(true, listener))
                .setNeutralButton(R.string.ad_privacy_policy, null)
                .show();
        // Set here so that the link leaves the question open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> openPrivacyPolicy(policyUrl));
    }

    /**
     * Stores the choice locally and calls the listener at once, without waiting for the server;
     * the outcome of the post is only logged.
     */
    private void saveConsent(boolean nonPersonalized, TaskCompleteListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appKey", getPackageName());
        map.put("nonPersonalized", nonPersonalized);
        RetrofitProvider.createConsentService(ApiInterface.class).postSelection(map).enqueue(new Callback<ConsentResponse>() {
            @Override
            public void onResponse(Call<ConsentResponse> call, Response<ConsentResponse> response) {
                // Logs the server's message, or the status code as text when there is no body,
                // e.g. "500".
                AppLogger.log("Consent", response.body() != null ? response.body().getMessage() : "" + response.code());
            }

            @Override
            public void onFailure(Call<ConsentResponse> call, Throwable t) {
                AppLogger.log("Consent", t.getMessage());
            }
        });
        AppPref pref = AppPref.getInstance(this);
        pref.setValue("SHOW_NON_PERSONALIZE_ADS_KEY", nonPersonalized);
        // Once this flag is set, askConsentIfNotStored returns early on every screen, and screens
        // such as HistoryActivity show banners.
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        listener.onComplete();
    }
}
