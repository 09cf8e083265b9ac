/*
 * Robolectric tests of the consent question, the ad grid, the banner and the app centre, run
 * against the stub server. Each test builds screens with the AppTest helpers. It then runs the
 * main looper with idleUntil or settle, because network answers arrive on other threads. Tests set
 * up consent and ad data by writing to AppPref, the same store the app reads, before starting a
 * screen.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.lorsaria.rto.vehiclenumberfinder.activities.AdvertisementActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.PrivacyPolicyActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.StartActivity;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;
import com.lorsaria.rto.vehiclenumberfinder.utils.AppItemBinder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    /**
     * The names the stub server's ad data is expected to hold, in list order. The app centre test
     * compares against this exact order.
     */
    private static final List<String> APPS = Arrays.asList("Fuel Price Today", "Driving Licence Test",
            "Toll Calculator", "Car Service Log", "Find My Parking");

    @Test
    public void firstRunAsksOnceLinksThePolicyAndStoresAndPostsTheChoice() {
        StartActivity start = start();
        // The consent question appears only after work finishes on another thread, so the test
        // polls for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.consent_msg), text(question.findViewById(android.R.id.message)));

        // The neutral button opens the policy while the question stays open, so the user can still
        // answer afterwards.
        question.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(question.isShowing());
        PrivacyPolicyActivity policy = next(start, PrivacyPolicyActivity.class);
        assertEquals(server.url() + "policy", shadowOf((WebView) policy.findViewById(R.id.wvAll)).getLastLoadedUrl());

        // Counting earlier posts lets the test pick out the one this answer adds, even when other
        // tests have posted choices to the same shared server.
        int posted = server.consentChoices().size();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !question.isShowing());
        AppPref pref = AppPref.getInstance(start);
        // The negative answer must store both that the question was answered and that ads are
        // non-personalized.
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        assertTrue(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));
        // The choice is posted in the background, so the test waits for the recorded count to
        // grow.
        idleUntil(() -> server.consentChoices().size() > posted);
        JsonObject choice = server.consentChoices().get(posted);
        assertTrue(choice.get("nonPersonalized").getAsBoolean());

        // The native ad in flAds is checked against the ad SDK's test content: its headline, body
        // and call-to-action text.
        idleUntil(() -> start.findViewById(R.id.flAds).getVisibility() == View.VISIBLE);
        View ad = ((ViewGroup) start.findViewById(R.id.flAds)).getChildAt(0);
        assertEquals("Test Ad: App Install", text(ad.findViewById(R.id.appinstall_headline)));
        assertEquals("This is a test ad.", text(ad.findViewById(R.id.appinstall_body)));
        assertEquals("Install", text(ad.findViewById(R.id.appinstall_call_to_action)));
    }

    @Test
    public void theQuestionIsOnlyAskedWithoutStoredConsentOnAScreenWithAListener() {
        // A screen that does not handle consent must never raise the question, even when no
        // consent is stored.
        Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent().putExtra("url", server.url() + "policy")).setup();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // With consent already stored, StartActivity must not ask again.
        storeConsent(false);
        start();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theGridShowsAppsOfTheFetchedAdData() {
        StartActivity start = start();
        // The grid appears only after the ad data has been fetched and stored.
        idleUntil(() -> start.findViewById(R.id.rlAdLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppItemBinder.getAdDataJson(start).contains("Find My Parking"));
        assertEquals(View.VISIBLE, start.findViewById(R.id.llHorizontal2).getVisibility());
        for (int name : new int[]{R.id.tvAds1, R.id.tvAds2, R.id.tvAds3, R.id.tvAds4}) {
            // The grid's picks can come in any order, so each name only has to be one of the known
            // apps.
            assertTrue(APPS.contains(text(start, name)));
        }
        // Logos load on their own threads, so the test waits until the last one is drawn.
        idleUntil(() -> ((ImageView) start.findViewById(R.id.ivAds4)).getDrawable() != null);
    }

    /**
     * Stores ad data with count apps named "App 1" to "App <count>", all sharing one logo URL,
     * under data[0].adsOfThisCategory, then starts StartActivity so it reads that data. For
     * example, count 2 produces two entries separated by a comma.
     */
    private static StartActivity startWithApps(int count) {
        StringBuilder apps = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            apps.append(i > 1 ? "," : "").append("{\"appName\":\"App ").append(i).append("\",\"appLogo\":\"")
                    .append(server.url()).append("logo.png\"}");
        }
        AppItemBinder.saveAdDataJson(RuntimeEnvironment.getApplication(), "{\"data\":[{\"adsOfThisCategory\":[" + apps + "]}]}");
        return start();
    }

    @Test
    public void theGridShowsTwoAppsForThreeFourForMoreAndHidesForOneOrNone() {
        StartActivity three = startWithApps(3);
        assertEquals(View.VISIBLE, three.findViewById(R.id.rlAdLayout).getVisibility());
        assertEquals(View.VISIBLE, three.findViewById(R.id.llHorizontal1).getVisibility());
        assertEquals(View.GONE, three.findViewById(R.id.llHorizontal2).getVisibility());
        // Two different names show that the grid picks distinct apps rather than repeating one.
        assertTrue(!text(three, R.id.tvAds1).equals(text(three, R.id.tvAds2)));

        StartActivity five = startWithApps(5);
        // Five apps fill both rows, and the distinct count of 4 proves no app repeats.
        assertEquals(View.VISIBLE, five.findViewById(R.id.llHorizontal2).getVisibility());
        assertEquals(4, Arrays.asList(text(five, R.id.tvAds1), text(five, R.id.tvAds2), text(five, R.id.tvAds3),
                text(five, R.id.tvAds4)).stream().distinct().count());

        // One app is too few for a row, so the whole ad block hides.
        assertEquals(View.GONE, startWithApps(1).findViewById(R.id.rlAdLayout).getVisibility());

        // An empty data array hides the block as well.
        AppItemBinder.saveAdDataJson(RuntimeEnvironment.getApplication(), "{\"data\":[]}");
        assertEquals(View.GONE, start().findViewById(R.id.rlAdLayout).getVisibility());
    }

    @Test
    public void homeShowsABannerOnceConsentIsStored() {
        // Stored consent skips the question, so home can load its banner straight away.
        storeConsent(true);
        MainActivity home = home();
        idleUntil(() -> home.findViewById(R.id.rlAds).getVisibility() == View.VISIBLE);
        assertTrue(((ViewGroup) home.findViewById(R.id.rlAds)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void theAppCentreListsEveryAppAndNeedsTheNetwork() {
        storeConsent(false);
        StartActivity start = start();
        // Waits until ad data is stored, so the app centre has apps to list.
        idleUntil(() -> !AppItemBinder.getAdDataJson(start).isEmpty());
        start.findViewById(R.id.tvStartButton).performClick();
        MainActivity home = next(start, MainActivity.class);
        click(home, R.id.ivAppCenter);
        AdvertisementActivity apps = next(home, AdvertisementActivity.class);
        // list() lays out every row as a child view, and rows() reads each name in on-screen
        // order.
        assertEquals(APPS, rows(list(apps), R.id.tvAppName));

        // Removing the active network makes the app's network check report no connection.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(home, R.id.ivAppCenter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.no_internet_title), text(dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)));
        // Without a network, only the no-internet dialog shows and no screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withTheServerDownTheScreensStillWork() throws Exception {
        // With the server down, the screens must still open and no dialog may appear. settle gives
        // failing calls time to return first.
        withServerStopped(() -> {
            StartActivity start = start();
            settle();
            assertEquals(View.GONE, start.findViewById(R.id.rlAdLayout).getVisibility());
            assertNull(ShadowDialog.getLatestDialog());
            start.findViewById(R.id.tvStartButton).performClick();
            assertNotNull(next(start, MainActivity.class));
            settle();
        });
    }
}
