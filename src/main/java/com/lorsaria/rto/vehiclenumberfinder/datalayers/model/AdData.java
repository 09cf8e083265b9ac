/*
 * Gson model for one ad category; only its list of apps, read from the "adsOfThisCategory" key, is
 * kept.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of the ad data, with its apps.
 */
public class AdData {

    @SerializedName("adsOfThisCategory")
    private List<AdsOfThisCategory> adsOfThisCategory;

    public List<AdsOfThisCategory> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
