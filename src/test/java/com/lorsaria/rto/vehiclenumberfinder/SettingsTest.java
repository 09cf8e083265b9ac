/*
 * Checks the settings screen's two links and the home screen's update prompt, which weighs the app
 * against the version the test server publishes for PACKAGE. The license page loads from a bundled
 * asset, while the privacy policy's address comes from the server. A published 2.1 brings a dialog
 * whose positive button opens the store and finishes home; the published 1.0 or a stopped server
 * brings none.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.lorsaria.rto.vehiclenumberfinder.activities.LicenseDetailActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.PrivacyPolicyActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private static final String PACKAGE = "com.lorsaria.rto.vehiclenumberfinder";

    @Before
    public void returningUser() {
        storeConsent(false);
    }

    @Test
    public void settingsOpenTheLicenseCreditsAndThePrivacyPolicy() {
        MainActivity home = home();
        click(home, R.id.ivEnd);
        SettingActivity settings = next(home, SettingActivity.class);

        click(settings, R.id.tvLicense);
        LicenseDetailActivity license = next(settings, LicenseDetailActivity.class);
        assertEquals("file:///android_asset/license/licenses.html",
                shadowOf((WebView) license.findViewById(R.id.wvAll)).getLastLoadedUrl());

        click(settings, R.id.tvPrivacyPolicy);
        // The policy screen is not started at the click itself, so the test idles until a start is
        // queued before taking it.
        idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        PrivacyPolicyActivity policy = next(settings, PrivacyPolicyActivity.class);
        assertEquals(server.url() + "policy", shadowOf((WebView) policy.findViewById(R.id.wvAll)).getLastLoadedUrl());
    }

    @Test
    public void aNewerPublishedVersionOffersTheUpdateWhichOpensTheStoreAndClosesHome() {
        server.publish(PACKAGE, "2.1", "December 1, 2026");
        try {
            MainActivity home = home();
            idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Version 2.1 is available in the store.", text(dialog.findViewById(android.R.id.message)));

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals("market://details?id=" + PACKAGE, store.getData().toString());
            assertTrue(home.isFinishing());
        } finally {
            server.publish(PACKAGE, "1.0", "March 2, 2026");
        }
    }

    @Test
    public void noUpdateIsOfferedForThePublishedVersionOrWithoutTheStore() throws Exception {
        home();
        // Settles first, so a prompt arriving after launch would be seen; asserting straight away
        // could pass too early.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        withServerStopped(() -> {
            home();
            settle();
            assertNull(ShadowDialog.getLatestDialog());
        });
    }
}
