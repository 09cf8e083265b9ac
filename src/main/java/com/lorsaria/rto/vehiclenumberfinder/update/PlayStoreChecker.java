/*
 * Scrapes the store listing page for its version and update-date labels and compares the version
 * with the installed one. checkVersion fetches the page on a new thread, pulls both values out
 * with detail, decides with isNewer, and posts the result to the main thread.
 */
package com.lorsaria.rto.vehiclenumberfinder.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.lorsaria.rto.vehiclenumberfinder.utils.logging.AppLogger;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the version published in the store's listing of this app and tells whether it is newer
 * than the installed one.
 */
public class PlayStoreChecker {

    public interface OnVersionChecked {
        void onChecked(PackageInfo packageInfo, String playStoreVersion, String playStoreDate, boolean isPublish);
    }

    private final Context context;

    public PlayStoreChecker(Context context) {
        this.context = context;
    }

    /**
     * The listing's address; the system property "store.url" points it elsewhere.
     */
    public static String storeUrl() {
        return System.getProperty("store.url", "https://play.google.com/store/apps/details");
    }

    /**
     * Fetches the listing off the main thread and calls the listener on the main thread once the
     * listing gives a version. Nothing is called when the listing can't be read.
     */
    public void checkVersion(final PackageInfo packageInfo, final OnVersionChecked listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // hl=en asks for the English page, so the English labels searched for below can match.
        final String url = storeUrl() + "?id=" + context.getPackageName() + "&hl=en";
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // An error status gives an empty listing, so no version is found and the listener
                // isn't called.
                String listing = response.isSuccessful() ? response.body().string() : "";
                final String version = detail(listing, "Current Version");
                // The date may be null even when a version was found.
                final String date = detail(listing, "Updated");
                if (version != null) {
                    // With no PackageInfo the listing's version is still reported, but isPublish
                    // is false.
                    final boolean isPublish = packageInfo != null && isNewer(version, packageInfo.versionName);
                    handler.post(() -> listener.onChecked(packageInfo, version, date, isPublish));
                }
            } catch (IOException e) {
                AppLogger.log("PlayStoreChecker", "Listing not read: " + e.getMessage());
            }
        }).start();
    }

    /**
     * The text that follows a label of the listing's details, past the tags between them.
     */
    static String detail(String listing, String label) {
        // Matches the label, then one or more tags, then the text up to the next tag, trimmed.
        // E.g. "Current Version</div><span> 1.2 </span>" gives "1.2". The first match wins, and no
        // match gives null.
        Matcher m = Pattern.compile(Pattern.quote(label) + "\\s*(?:<[^>]+>\\s*)+([^<]+?)\\s*<").matcher(listing);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0.
     */
    static boolean isNewer(String published, String installed) {
        // E.g. "1.10" against "1.9": 1 equals 1, then 10 beats 9, so true; "2.0" against "2" ends
        // equal and gives false.
        String[] a = published.split("\\.");
        // A null installed version counts as 0, so any published version above 0 is newer.
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        // Keeps only the digits, so "3b" reads as 3 and "beta" reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
