/*
 * Keeps the ad data as one JSON string in app preferences under a single key, and binds one
 * advertised app to an image view and a text view. An empty string means no ad data has been
 * stored yet. Binding sets the name on the calling thread. It then starts a new thread on every
 * call to download the logo and posts the decoded bitmap back to the main looper.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The stored ad data and the binding of one advertised app (logo and name) to its views.
 */
public class AppItemBinder {

    /**
     * This is the single preference key; the getter and the setter must both use it to see the
     * same data.
     */
    public static final String AD_DATA_KEY = "AD_DATA_JSON";

    public static String getAdDataJson(Context context) {
        return AppPref.getInstance(context).getValue(AD_DATA_KEY, "");
    }

    public static void saveAdDataJson(Context context, String json) {
        AppPref.getInstance(context).setValue(AD_DATA_KEY, json);
    }

    /**
     * Sets the name at once; the logo is fetched off the main thread and set when it arrives.
     */
    public static void bindAdItem(final ImageView imageView, final String logoUrl, String name, TextView textView, Context context) {
        textView.setText(name);
        // The handler is tied to the main looper, so the image view is only ever touched on the UI
        // thread, even though the download runs elsewhere.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // try-with-resources closes the stream whether or not decoding works. A failed fetch
            // only logs the error and leaves the image as it was.
            try (InputStream in = new URL(logoUrl).openStream()) {
                // decodeStream returns null for data it cannot decode, and setting that null
                // bitmap clears the image.
                final Bitmap logo = BitmapFactory.decodeStream(in);
                handler.post(() -> imageView.setImageBitmap(logo));
            } catch (IOException e) {
                AppLogger.log("AppItemBinder", "Logo not loaded: " + e.getMessage());
            }
        }).start();
    }
}
