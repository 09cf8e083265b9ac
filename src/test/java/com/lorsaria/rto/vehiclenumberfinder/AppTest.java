/*
 * Base class for the Robolectric tests. The stub server is static and is started by the first test
 * class that runs, so all classes share one server and its recorded data. withServerStopped takes
 * the server down and rebuilds it on the same port. The helpers drive the main looper by hand, so
 * background answers are seen only after idleUntil, settle or click runs it. next reads the intent
 * the previous screen fired and builds that screen, which lets tests chain user steps such as
 * start, home and a tap.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.StartActivity;
import com.lorsaria.rto.vehiclenumberfinder.datalayers.storage.AppPref;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in server, started once and pointed at by the app's
 * settings, and the steps a user takes from StartActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // @BeforeClass runs for every subclass, so the null check keeps a single server for the
        // whole run.
        if (server == null) {
            server = new StubServer(0);
            server.useForApp();
        }
    }

    /**
     * Runs body with the stand-in server down, then brings it back on the same port.
     */
    protected static void withServerStopped(Runnable body) throws IOException {
        // The port is kept so the new server takes the address the app already points at.
        int port = server.port();
        server.stop();
        try {
            body.run();
        } finally {
            // This is in finally so that a failing body still leaves a running server for the
            // tests that follow.
            server = new StubServer(port);
        }
    }

    protected static void storeConsent(boolean nonPersonalized) {
        AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());
        // Writing both flags is what the app treats as an answered consent question.
        pref.setValue("ADS_CONSENT_SET_KEY", true);
        pref.setValue("SHOW_NON_PERSONALIZE_ADS_KEY", nonPersonalized);
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from other threads.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        // Sets a 10 000 ms deadline, so a condition that never holds fails after about ten seconds
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs posted main-thread work before each check, because background answers post
            // their results there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Still waiting after 10 s");
            }
            sleep(10);
        }
    }

    /**
     * Gives answers that may or may not come the time to arrive, and runs them.
     */
    protected static void settle() {
        // 20 rounds of 25 ms give late answers about 500 ms to arrive. Unlike idleUntil it never
        // fails, so it suits checks that something did not happen.
        for (int i = 0; i < 20; i++) {
            sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the screen that from asked for, which must be of the given type.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the started screen is of another type. If no screen was started, intent is
        // null and this line throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * The home screen, reached by tapping start.
     */
    protected static MainActivity home() {
        // Starting from StartActivity and tapping start reaches home the same way a user does.
        StartActivity start = start();
        start.findViewById(R.id.tvStartButton).performClick();
        return next(start, MainActivity.class);
    }

    protected static void click(Activity activity, int id) {
        // Idling before the click runs pending setup work, and idling after it runs whatever the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static RecyclerView list(Activity activity) {
        // Measuring and laying out at 1080 by 20000 px makes the list create a child view for
        // every row, so child counts match item counts for short lists.
        RecyclerView list = activity.findViewById(R.id.rvPenalty);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * The text of each data row, in order, and "ad" for each ad row.
     */
    protected static List<String> rows(RecyclerView list, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // A row without the text view is counted as an ad row.
            rows.add(text == null ? "ad" : text.getText().toString());
        }
        return rows;
    }
}
