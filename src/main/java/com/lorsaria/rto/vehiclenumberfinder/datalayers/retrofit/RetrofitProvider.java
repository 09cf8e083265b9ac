/*
 * Builds and caches Retrofit instances for the vehicle, consent and ad services, each created on
 * first use and reused afterwards. All of them share one OkHttpClient with 60-second connect and
 * read timeouts and a body-level logging interceptor. Base URLs come from JVM system properties,
 * with a built-in fallback when a property is unset. Callers pass a service interface such as
 * ApiInterface to a create method.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Retrofit adRetrofit;
    private static Retrofit consentRetrofit;
    private static Retrofit vehicleRetrofit;
    /**
     * Logs at BODY level, so full requests and responses are formatted, but the logger drops every
     * line.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Log output is discarded
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Built once and handed to every Retrofit, so timeouts or interceptors changed here affect all
     * services.
     */
    private static OkHttpClient getHttpClient() {

        if (okHttpClient != null)
            return okHttpClient;

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        return okHttpClient;

    }


    private static Retrofit getAdRetrofit() {

        if (adRetrofit != null)
            return adRetrofit;

        adRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ads.url", "http://ads.example/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return adRetrofit;
    }


    private static Retrofit getRetrofit() {

        if (retrofit != null)
            return retrofit;

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ads.url", "http://ads.example/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;

    }

    private static Retrofit getRetrofitForConsent() {

        if (consentRetrofit != null)
            return consentRetrofit;

        consentRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("consent.url", "http://consent.example:8081/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return consentRetrofit;

    }

    private static Retrofit getVehicleRetrofit() {

        if (vehicleRetrofit != null)
            return vehicleRetrofit;

        vehicleRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("vehicle.url", "http://203.0.113.10:8030/"))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return vehicleRetrofit;
    }

    public static <S> S createVehicleService(Class<S> serviceClass) {
        return RetrofitProvider.getVehicleRetrofit().create(serviceClass);
    }

    public static <S> S createConsentService(Class<S> serviceClass) {
        return RetrofitProvider.getRetrofitForConsent().create(serviceClass);
    }

    public static <S> S createAdService(Class<S> serviceClass) {
        return RetrofitProvider.getAdRetrofit().create(serviceClass);
    }

    /**
     * Instance method, unlike the static factories, so callers need a RetrofitProvider object to
     * use it.
     */
    public <S> S createService(Class<S> serviceClass) {
        return RetrofitProvider.getRetrofit().create(serviceClass);
    }

}
