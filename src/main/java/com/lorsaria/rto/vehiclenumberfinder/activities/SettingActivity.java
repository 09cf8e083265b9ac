/*
 * A settings screen with two links. The license row opens LicenseDetailActivity. The privacy row
 * asks the consent service for the policy address on each tap, then either opens it in
 * PrivacyPolicyActivity or shows a network message.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.Consent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings: license credits and the privacy policy, at the address the consent data gives.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // No consent prompt here; the policy link works whether or not a choice was stored.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackToolbar(R.string.settings);
        // launchActivity only starts the intent.
        findViewById(R.id.tvLicense).setOnClickListener(v -> launchActivity(new Intent(this, LicenseDetailActivity.class)));
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> requestConsent(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                // An error status or an empty body gets the same network message as a failed call.
                if (response.isSuccessful() && response.body() != null) {
                    openPrivacyPolicy(response.body().getUrl());
                } else {
                    showMessage(getString(R.string.txt_network_msg), false);
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                showMessage(getString(R.string.txt_network_msg), false);
            }
        }));
    }
}
