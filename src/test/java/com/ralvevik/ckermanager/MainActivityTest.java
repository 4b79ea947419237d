/*
 * Drives the main screen in Robolectric: each of the four tabs must show its own fragment, resumed
 * and attached to the pager, and the ad views must have been loaded. A second test checks that the
 * toolbar menu opens the about screen and that destroying the activity shuts down its scheduler.
 */
package com.ralvevik.ckermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdView;
import com.ralvevik.ckermanager.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.fragments.BusyBoxFragment;
import app.fragments.DeviceInfoFragment;
import app.fragments.InfoFragment;
import app.fragments.TrebleSeamlessFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String[] titles = {"Root Checker", "Busybox Checker", "Treble Checker", "Info"};
        Class<?>[] fragments = {DeviceInfoFragment.class, BusyBoxFragment.class,
                TrebleSeamlessFragment.class, InfoFragment.class};
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) main.viewPager.getAdapter();
        assertEquals(4, main.tabs.getTabCount());
        // For each tab, selecting it and idling the main looper must move the pager to the same
        // index and show the fragment class listed at that index.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.tabs.getTabAt(i).getText());
            main.tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment shown = adapter.getItem(i);
            assertSame(fragments[i], shown.getClass());
            assertTrue(shown.isResumed());
            // The fragment's view being a direct child of viewPager shows that the pager displays
            // it, not just that the adapter made it.
            assertSame(main.viewPager, shown.getView().getParent());
        }
        // The Info tab's two banners both get the request
        Fragment info = adapter.getItem(3);
        // AdView.loadAd keeps the request it is given, so a non-null request means the screen
        // called loadAd on each banner.
        assertNotNull(((AdView) info.getView().findViewById(R.id.adView)).request);
        assertNotNull(((AdView) info.getView().findViewById(R.id.adView1)).request);
        // InterstitialAd.loadAd marks the ad loaded only when an ad unit id was set first, so this
        // also checks that order.
        assertTrue(main.interstitialAd.isLoaded());
    }

    @Test
    public void menuItemOpensAboutAndDestroyStopsTheAdTimer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(main.toolbar.getMenu().performIdentifierAction(R.id.paylas, 0));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The scheduler keeps running until the activity is destroyed; destroy must shut it down.
        assertFalse(main.scheduler.isShutdown());
        controller.destroy();
        assertTrue(main.scheduler.isShutdown());
    }
}
