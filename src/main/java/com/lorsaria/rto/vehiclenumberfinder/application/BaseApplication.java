/*
 * Application subclass that stores itself in a static field at startup, then runs multidex setup
 * and AppInitializer, and offers a connectivity check and a clock-based id. The static instance
 * stays null until onCreate has run.
 */
package com.lorsaria.rto.vehiclenumberfinder.application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.lorsaria.rto.vehiclenumberfinder.utils.AppInitializer;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public static boolean appRunning = true;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppInitializer.init, so anything reading instance during that call finds
        // it set.
        instance = this;
        MultiDex.install(BaseApplication.this);
        AppInitializer.init(BaseApplication.this);

    }


    /**
     * Checking application network status
     *
     * @return boolean
     */
    public boolean isNetworkAvailable() {

        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available; with no service or no active
            // network the result stays false.
            isAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
        return isAvailable;
    }

    public int generateTimestampId() {

        int timestampId;

        try {
            // Seconds since the epoch, folded into int range; 1,700,000,000,000 ms becomes
            // 1,700,000,000.
            timestampId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback range is 10 to 9008, since nextInt(8999) yields 0 to 8998.
            timestampId = new Random().nextInt(9999 - 1000) + 10;
        }

        return timestampId;
    }

}
