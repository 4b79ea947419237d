/*
 * Checks ShellUtils against the host's shell: run splits output into lines and gives nothing when
 * a command fails or waits for input, and findBinary gives only directories that hold the file.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ShellUtilsTest {

    @Test
    public void runGivesOutputLinesOrNoneForAMissingCommand() {
        assertEquals(Arrays.asList("a", "b c"), ShellUtils.run("echo a; echo 'b c'"));
        assertTrue(ShellUtils.run("no-such-command-here").isEmpty());
        // cat reads standard input, which run closes at once, so cat ends with no output instead
        // of hanging.
        assertTrue(ShellUtils.run("cat").isEmpty());
    }

    @Test
    public void findBinaryGivesTheDirectoriesOnPathHoldingIt() {
        // sh must exist for these tests to run at all, so at least one PATH directory holds it.
        List<String> dirs = ShellUtils.findBinary("sh");
        assertFalse(dirs.isEmpty());
        for (String dir : dirs) {
            assertTrue(new File(dir, "sh").isFile());
        }
        assertTrue(ShellUtils.findBinary("no-such-command-here").isEmpty());
    }
}
