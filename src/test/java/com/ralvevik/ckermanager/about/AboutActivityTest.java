/*
 * Tests the about screen: its dark-theme switch, the intent each control starts, and the home
 * button. The dark flag lives in ThemeHelper's preferences, so storing it before a screen is built
 * must make that screen resolve the dark primary colour. Started intents are read one at a time
 * from the activity's shadow, so the checks must follow the order of the clicks.
 */
package com.ralvevik.ckermanager.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;

import com.ralvevik.ckermanager.MainActivity;
import com.ralvevik.ckermanager.R;
import com.ralvevik.ckermanager.SplashActivity;
import com.ralvevik.ckermanager.theme.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.root_checker.managerer";
    private static final String WIKI = "https://en.wikipedia.org/wiki/Root_(Android)";

    @Test
    public void darkSwitchStoresTheFlagAndRestartsAtTheSplash() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        Switch dark = about.findViewById(R.id.enabledark);
        // The switch starts off because nothing has stored the flag in this test yet.
        assertFalse(dark.isChecked());
        // Turning the switch on must write the flag, restart the app at the splash screen and
        // finish the about screen.
        dark.setChecked(true);
        assertTrue(new ThemeHelper(about).isDarkTheme());
        assertStarted(about, SplashActivity.class);
        assertTrue(about.isFinishing());

        // A new about screen reads the stored flag and shows the switch on.
        assertTrue(((Switch) Robolectric.setupActivity(AboutActivity.class).findViewById(R.id.enabledark)).isChecked());
    }

    @Test
    public void storedDarkFlagMakesEveryScreenDark() {
        // Stored on the application before any screen is built, because each screen picks its
        // theme as it is created.
        new ThemeHelper(RuntimeEnvironment.getApplication()).setDarkTheme(true);
        for (Class<? extends Activity> screen : new Class[] {SplashActivity.class, MainActivity.class,
                AboutActivity.class, DonateActivity.class}) {
            TypedValue primary = new TypedValue();
            Robolectric.setupActivity(screen).getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
            // The screen's class name is the failure message, so a failing run names the screen
            // that did not turn dark.
            assertEquals(screen.getName(), 0xFF212121, primary.data);
        }
        // The main screen's layout is inflated in the dark theme too
        View bar = Robolectric.setupActivity(MainActivity.class).toolbar;
        assertEquals(0xFF212121, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void controlsStartTheirIntents() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        ShadowActivity shadow = shadowOf(about);

        Screens.click(about, "Donate");
        assertStarted(about, DonateActivity.class);

        Screens.click(about, "Feedback");
        // Feedback and Share start a chooser, and the intent they wrap is in the chooser's
        // EXTRA_INTENT extra.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Screens.click(about, "Share");
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        Screens.click(about, "Rate this app");
        // Rate this app opens the app's store page directly, as a view intent.
        assertEquals(Uri.parse(STORE), shadow.getNextStartedActivity().getData());

        // The link goes to the named app when it is installed, else to any handler
        Screens.click(about, "What is root?");
        // Activity checks are still off, so the first tap starts the intent aimed at a named app
        // package.
        assertEquals("com.instagram.android", shadow.getNextStartedActivity().getPackage());
        Intent anyHandler = new Intent(Intent.ACTION_VIEW, Uri.parse(WIKI));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the plain view intent only, then makes any start fail when
        // nothing resolves the intent; the intent aimed at the named app now fails, and the screen
        // falls back to the plain intent with no package.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(anyHandler, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.click(about, "What is root?");
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Uri.parse(WIKI), opened.getData());
        assertNull(opened.getPackage());

        // The toolbar's home item goes back to MainActivity and finishes this screen.
        shadow.clickMenuItem(android.R.id.home);
        assertStarted(about, MainActivity.class);
        assertTrue(about.isFinishing());
    }

    /**
     * Takes the next started intent off the activity's queue, so each call uses up one start, and
     * compares that intent's component class with screen.
     */
    static void assertStarted(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
