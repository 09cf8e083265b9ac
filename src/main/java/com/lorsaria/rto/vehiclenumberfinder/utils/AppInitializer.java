/*
 * Application-level helpers whose only shared state is the logging switch that init sets at
 * start-up. AppLogger stays on until init runs, so anything logged earlier still appears. The
 * network check defers to the application object, so the context passed in must belong to an app
 * whose application class is BaseApplication. The store link first tries the store app's URI
 * scheme and falls back to a web URL when no activity handles it.
 */
package com.lorsaria.rto.vehiclenumberfinder.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorsaria.rto.vehiclenumberfinder.application.BaseApplication;
import com.lorsaria.rto.vehiclenumberfinder.update.PlayStoreChecker;
import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;

/**
 * App-wide helpers: start-up, network state, keyboard, sharing and the store page.
 */
public class AppInitializer {

    public static void init(BaseApplication application) {
        // FLAG_DEBUGGABLE is set only for debuggable builds, so logging stays on there and is
        // switched off in every other build.
        AppLogger.enabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        // If the application class is not BaseApplication, this cast throws ClassCastException.
        return ((BaseApplication) context.getApplicationContext()).isNetworkAvailable();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to close the keyboard from, so the call
        // does nothing.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the target app each time. Text is the only extra sent.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Opens this app's page in the store app, or in the browser where no store app is installed.
     */
    public static void openPlayStore(Context context) {
        String id = "?id=" + context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + id)));
        } catch (ActivityNotFoundException e) {
            // Both URLs end in ?id= followed by the package name, so only the prefix differs
            // between the two attempts.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PlayStoreChecker.storeUrl() + id)));
        }
    }
}
