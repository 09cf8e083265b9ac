/*
 * Retrofit description of four HTTP calls: vehicle lookup and consent fetch by query map, ad fetch
 * by app key, and a consent selection posted as a JSON body.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit;

import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.AdDataResponse;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.Consent;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.ConsentResponse;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.model.VehicleResponce;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    @GET("/vehicle")
    Call<VehicleResponce> getResults(@QueryMap HashMap<String, Object> map);

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

    /**
     * No leading slash, so Retrofit resolves this path against the base URL's path, while the
     * other three resolve from the host root.
     */
    @POST("consent/policy-button")
    Call<ConsentResponse> postSelection(@Body HashMap<String, Object> map);

    @GET("/consent/privacy-policy")
    Call<Consent> getConsent(@QueryMap HashMap<String, Object> map);

}
