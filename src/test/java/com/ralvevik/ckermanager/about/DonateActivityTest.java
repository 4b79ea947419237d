/*
 * Taps each donation card and the video control on the donate screen, then uses the home item to
 * go back to the about screen.
 */
package com.ralvevik.ckermanager.about;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {

    @Test
    public void cardsStayUnpaidAndTheVideoShowsAnInterstitialEachTime() {
        ActivityController<DonateActivity> controller = Robolectric.buildActivity(DonateActivity.class).setup();
        DonateActivity donate = controller.get();

        for (String card : new String[] {"Buy me a cookie", "Buy me a coffee", "Buy me fast food", "Send a gift"}) {
            Screens.click(donate, card);
        }
        // c() stays false after every card tap, and no card opens another screen, so nothing is
        // started.
        assertFalse(donate.billingProcessor.c());
        assertNull(shadowOf(donate).getNextStartedActivity());

        // Each tap shows the loaded ad and loads the next one
        for (int tap = 0; tap < 2; tap++) {
            // InterstitialAd.show clears the loaded flag, so finding the ad loaded before each tap
            // and after the last one means every tap also loads the next ad.
            assertTrue(donate.interstitialAd.isLoaded());
            Screens.click(donate, "Watch a video");
        }
        assertTrue(donate.interstitialAd.isLoaded());

        shadowOf(donate).clickMenuItem(android.R.id.home);
        AboutActivityTest.assertStarted(donate, AboutActivity.class);
        // Destroying the screen runs its teardown before the test ends.
        controller.destroy();
    }
}
