/*
 * Gson model of the consent service's answer; getUrl gives the policy address that BaseActivity
 * and SettingActivity open.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.model;

import com.google.gson.annotations.SerializedName;

/**
 * Consent data: the address of the privacy policy that the consent question links to.
 */
public class Consent {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
