/*
 * Tests of the launch path: StartActivity's title and start button, the typed home title and its
 * cards, the exit screen that back opens, and the notification service that home starts. Each test
 * begins from start() or home(). The looper is advanced by time so the typed title can be seen
 * both part way through and complete.
 */
package com.lorsaria.rto.vehiclenumberfinder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lorsaria.rto.vehiclenumberfinder.activities.ExitActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.MainActivity;
import com.lorsaria.rto.vehiclenumberfinder.activities.StartActivity;
import com.lorsaria.rto.vehiclenumberfinder.notification.service.NotificationService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    @Test
    public void startButtonOpensHomeWithTypedTitleAndCards() {
        StartActivity start = start();
        assertEquals("RTO Vehicle Info", text(start, R.id.tvtittle));
        // The start button is an image, so the test checks for a drawable rather than text.
        assertNotNull(((ImageView) start.findViewById(R.id.tvStartButton)).getDrawable());

        start.findViewById(R.id.tvStartButton).performClick();
        MainActivity home = next(start, MainActivity.class);
        String title = home.getString(R.string.title_home);
        // After 300 ms the title must be a non-empty, proper prefix, which proves it is being
        // typed rather than set all at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String typed = text(home, R.id.tvTitle);
        assertTrue(typed, !typed.isEmpty() && typed.length() < title.length() && title.startsWith(typed));
        // After ten more seconds the whole title must be out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(title, text(home, R.id.tvTitle));
        for (int card : new int[]{R.id.cvRto, R.id.cvSearch, R.id.cvPenalty}) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
    }

    @Test
    public void backOnStartAsksToLeaveAndEachAnswerDoesWhatItSays() {
        StartActivity start = start();
        // Back on the start screen does not finish it. It opens ExitActivity instead.
        start.onBackPressed();
        ExitActivity stay = next(start, ExitActivity.class);
        click(stay, R.id.btnNo);
        // No closes only the exit screen and leaves start running.
        assertTrue(stay.isFinishing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ExitActivity leave = next(start, ExitActivity.class);
        // Yes must finish the exit screen.
        click(leave, R.id.btnYes);
        assertTrue(leave.isFinishing());
    }

    @Test
    public void homeStartsTheServiceOnlyWhenItIsNotRunning() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        home();
        // On the first home start, no service is running, so home starts NotificationService.
        Intent started = app.getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), NotificationService.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Once the service is reported as running, home must not start it again.
        shadowOf(manager).setServices(Collections.singletonList(running));
        home();
        assertNull(app.getNextStartedService());
    }
}
