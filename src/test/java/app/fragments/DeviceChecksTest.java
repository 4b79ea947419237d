/*
 * Builds the app's main screen in Robolectric, opens one tab at a time, and compares what each
 * check shows with what the host's own shell answers. Tests that need a known answer write a small
 * sh script into the test.path directory and count on that directory being searched for commands,
 * so the script answers in place of a real busybox or getprop. The @After step deletes those
 * scripts again. Helpers read a view's text and the tint colour of an image: green means the check
 * passed and red that it failed.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.ImageViewCompat;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevik.ckermanager.MainActivity;
import com.ralvevik.ckermanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Each check as the app shows it in its tab, against what this machine answers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {
    private static final File TEST_PATH = new File(System.getProperty("test.path"));
    /**
     * The tint colours a check shows for a passing result and for a failing one.
     */
    private static final int GREEN = 0xFF4CAF50, RED = 0xFFF44336;

    /**
     * Runs after every test, so a script written by one test never makes a later test see busybox
     * or getprop answer; deleting a file that is not there just returns false.
     */
    @After
    public void removeCommands() {
        new File(TEST_PATH, "busybox").delete();
        new File(TEST_PATH, "getprop").delete();
    }

    @Test
    public void rootStatusAndBuildFields() throws Exception {
        // Set before tab(0) builds the screen, so the radio field has a known value to compare.
        ShadowBuild.setRadioVersion("radio-1");
        // command -v prints su's path only when the shell finds it, so any output means the screen
        // is expected to say the device is rooted.
        boolean rooted = !machine("command -v su").isEmpty();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Putting known text on the clipboard first lets the test show that opening the tab copies
        // nothing.
        clipboard.setText("copied by the user");
        View view = tab(0);
        assertEquals(rooted ? "Device is rooted" : "Device is not rooted", text(view, R.id.is_root_available));
        assertEquals(rooted ? GREEN : RED, tint(view, R.id.fragment_treble_result_imageView));
        assertEquals(Build.BOARD, text(view, R.id.board));
        assertEquals(Build.VERSION.RELEASE, text(view, R.id.release));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(view, R.id.sdk));
        assertEquals("radio-1", text(view, R.id.radio));
        // A value goes to the clipboard only when it is tapped
        assertEquals("copied by the user", clipboard.getText().toString());
        // Tapping the board field copies its shown value, here Build.BOARD, over the user's text.
        view.findViewById(R.id.board).performClick();
        assertEquals(Build.BOARD, clipboard.getText().toString());
    }

    @Test
    public void busyBoxInstalledOnlyWhenItAnswers() throws Exception {
        // No script exists yet, so output from this machine's own busybox decides which answer the
        // tab must show.
        boolean installed = !machine("busybox").isEmpty();
        assertBusyBox(tab(1), installed);
        // Once this script is written, busybox prints a version line, so a freshly built tab must
        // report it as installed.
        command("busybox", "echo 'BusyBox v1.36.1'");
        assertBusyBox(tab(1), true);
    }

    @Test
    public void trebleAndSeamlessFromGetpropOncePerProcess() throws Exception {
        // The script prints true only for ro.treble.enabled and false for any other property, so
        // treble shows yes and seamless shows no.
        command("getprop", "[ \"$1\" = ro.treble.enabled ] && echo true || echo false");
        // The results stay cached in these static flags for the rest of the process; clearing them
        // makes this tab actually run getprop.
        TrebleSeamlessFragment.trebleChecked = false;
        TrebleSeamlessFragment.seamlessChecked = false;
        View view = tab(2);
        assertEquals(view.getContext().getString(R.string.support_treble_yes), text(view, R.id.fragment_treble_result_textView));
        assertEquals(GREEN, tint(view, R.id.fragment_treble_result_imageView));
        assertEquals(view.getContext().getString(R.string.support_seamless_no), text(view, R.id.fragment_seamless_result_textView));
        assertEquals(RED, tint(view, R.id.fragment_seamless_result_imageView));
        TextView info = view.findViewById(R.id.fragment_seamless_info_textview);
        assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) info.getText()).getSpans(0, info.length(), URLSpan.class).length);

        // getprop now says false for everything, yet treble still shows yes on a new screen,
        // because the flag set by the first check keeps the first answer.
        command("getprop", "echo false");
        view = tab(2);
        assertEquals(view.getContext().getString(R.string.support_treble_yes), text(view, R.id.fragment_treble_result_textView));
    }

    private static void assertBusyBox(View view, boolean installed) {
        assertEquals(installed ? "Busy Box is installed" : "Busy Box is not installed", text(view, R.id.is_busy_box_installed));
        assertEquals(installed ? GREEN : RED, tint(view, R.id.fragment_treble_result_imageView));
        // The installer control is hidden when busybox is found and visible when it is not.
        assertEquals(installed ? View.INVISIBLE : View.VISIBLE, view.findViewById(R.id.busyboxinstaller).getVisibility());
    }

    /**
     * Each call builds a new MainActivity, so the checks are read again; idling the main looper
     * runs the fragment work queued by select(), and the view is then taken from the adapter's
     * fragment at that position.
     */
    private static View tab(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(position).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int tint(View view, int id) {
        return ImageViewCompat.getImageTintList((ImageView) view.findViewById(id)).getDefaultColor();
    }

    private static void command(String name, String script) throws IOException {
        TEST_PATH.mkdirs();
        File file = new File(TEST_PATH, name);
        Files.writeString(file.toPath(), "#!/bin/sh\n" + script + "\n");
        file.setExecutable(true);
    }

    /**
     * Runs command the way the app does, through sh with standard input closed and errors dropped,
     * and returns all output trimmed, so a lone newline counts as no answer.
     */
    private static String machine(String command) throws Exception {
        Process process = new ProcessBuilder("sh", "-c", command)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }
}
