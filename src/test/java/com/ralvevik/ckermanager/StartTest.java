/*
 * Launches the splash screen, waits for it to start MainActivity and finish, then builds
 * MainActivity from the exact intent the splash sent and checks that it has four tabs.
 */
package com.ralvevik.ckermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host does: the launcher activity hands over to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToMainWithItsTabs() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash thread starts MainActivity and then finishes: wait for both.
        for (int waited = 0; !splash.isFinishing() && waited < 5000; waited += 100) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from next gives MainActivity the same component and extras the splash used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.tabs.getTabCount());
        // Prints the started class and its tab count to the test output.
        System.out.println("Started " + next.getComponent().getShortClassName() + " with "
                + main.tabs.getTabCount() + " tabs");
    }
}
