// Stand-in for a device's launcher, for the start command (see the class comment below).
package com.selvifen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selvifen.selvifen.AppDriver;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.OverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for a device's launcher: starts the app at its launcher activity under Robolectric,
 * with the API stand-in running, follows every screen the app opens and prints where it lands.
 * On the first-run slides it taps get started, as a new user does. The README's start command
 * runs it: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        AppDriver.fresh();
        Activity screen = AppDriver.launch();
        while (true) {
            report(screen);
            if (screen instanceof OverviewActivity) {
                screen.findViewById(R.id.get_started).performClick();
            }
            Intent next = startedWithin(5_000);
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName());
    }

    private static void report(Activity screen) {
        StringBuilder line = new StringBuilder("Screen: " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            line.append(" showing ").append(fragment.getClass().getSimpleName());
        }
        System.out.println(line);
    }

    private static Intent startedWithin(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
