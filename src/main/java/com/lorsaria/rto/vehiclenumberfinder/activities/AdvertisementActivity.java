/*
 * Builds the more-apps screen from ad data that was stored earlier as JSON. Every category's apps
 * are flattened, in order, into one list and shown through AppAdapter, and the empty view takes
 * over when nothing was stored.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.adapter.AppAdapter;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdData;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdDataResponse;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppItemBinder;
import com.lorsaria.rto.vehiclenumberfinder.utils.view.CustomRecyclerView;

import java.util.ArrayList;

/**
 * Lists every app of the stored ad data with its logo and name.
 */
public class AdvertisementActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        // Reuses the penalty screen's layout, so the list and the empty view carry the rvPenalty
        // and llEmptyViewMain ids.
        return R.layout.activity_penalty;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // Null means BaseActivity never asks for ad consent on this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackToolbar(R.string.more_apps);
        ArrayList<Object> apps = new ArrayList<>();
        String adJson = AppItemBinder.getAdDataJson(this);
        // With no stored JSON the list stays empty and the no-data message shows.
        if (!TextUtils.isEmpty(adJson)) {
            for (AdData adData : new Gson().fromJson(adJson, AdDataResponse.class).getData()) {
                apps.addAll(adData.getAdsOfThisCategory());
            }
        }
        CustomRecyclerView rvApps = findViewById(R.id.rvPenalty);
        rvApps.setAdapter(new AppAdapter(this, apps));
        rvApps.setEmptyView(findViewById(R.id.llEmptyViewMain));
        rvApps.setEmptyMessage(getString(R.string.txt_no_data), false);
    }
}
