/*
 * Gson model of the ad data answer; BaseActivity.loadAd stores it as JSON, and
 * AdvertisementActivity reads it back.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the ad data service: the categories of apps to advertise.
 */
public class AdDataResponse {

    @SerializedName("data")
    private List<AdData> data;

    public List<AdData> getData() {
        return data;
    }
}
