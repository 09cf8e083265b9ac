/*
 * Runs the app's start screen once from the command line and prints what it shows. main points the
 * app at a freshly started StubServer, runs the nested Screen test through JUnitCore so
 * Robolectric's runner can create the activity, then stops the server and exits with 0 only when
 * the test passed. Screen launches StartActivity, pumps the main looper for a while, and prints
 * the window's views, then a showing dialog's.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): starts the stand-in server, launches StartActivity under
 * Robolectric and prints what the start screen shows.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Retrofit posts its callbacks to the main looper only on "Dalvik", as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = new StubServer(0);
        server.useForApp();
        // A plain main has no Android environment; running Screen as a JUnit test under
        // RobolectricTestRunner gives it one.
        Result result = JUnitCore.runClasses(Screen.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws InterruptedException {
            StartActivity activity = Robolectric.setupActivity(StartActivity.class);
            // Thirty rounds of 50 ms give background work about 1.5 s to finish, and each idle
            // runs what it posted to the main looper.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== Start screen ==");
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog already dismissed, so only a showing one is
            // printed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog ==");
                print(dialog.getWindow().getDecorView());
            }
        }

        private static void print(View view) {
            // A hidden view is skipped with everything inside it. A text view with empty text
            // prints nothing, and an image prints only with both a drawable and an id, since NO_ID
            // has no entry name.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("[" + ((TextView) view).getText() + "]");
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
                System.out.println("(image " + view.getResources().getResourceEntryName(view.getId()) + ")");
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
