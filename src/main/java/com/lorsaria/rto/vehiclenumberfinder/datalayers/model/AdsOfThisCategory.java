/*
 * Gson model of one app ad; the JSON keys appName and appLogo fill the fields, and a missing key
 * leaves its getter returning null.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

/**
 * One advertised app: its name and the address of its logo.
 */
public class AdsOfThisCategory {

    @SerializedName("appName")
    private String appName;

    @SerializedName("appLogo")
    private String appLogo;

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }
}
