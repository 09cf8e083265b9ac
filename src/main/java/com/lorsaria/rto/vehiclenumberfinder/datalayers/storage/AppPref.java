/*
 * A thin wrapper over the app's private SharedPreferences file, with boolean and string reads and
 * writes; the consent flags are kept here.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, kept in one SharedPreferences file named after the package.
 */
public class AppPref {

    private final SharedPreferences preferences;

    private AppPref(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static AppPref getInstance(Context context) {
        // Makes a new wrapper on each call, built from the application context so that no screen
        // is held; all instances share one file.
        return new AppPref(context.getApplicationContext());
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, boolean value) {
        // apply saves in the background, but later reads in this process already see the new
        // value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
