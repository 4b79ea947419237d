/*
 * Checks the two static helpers the treble and seamless checks rely on: which getprop outputs
 * count as true, and how a command's output is trimmed.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrebleSeamlessRulesTest {

    @Test
    public void onlyTrueInAnyCaseCountsAsTrue() {
        assertTrue(TrebleSeamlessFragment.parseBooleanOutput("true"));
        assertTrue(TrebleSeamlessFragment.parseBooleanOutput("TRUE"));
        // Only the word true counts, so 1, an empty answer and null are all false.
        assertFalse(TrebleSeamlessFragment.parseBooleanOutput("1"));
        assertFalse(TrebleSeamlessFragment.parseBooleanOutput(""));
        assertFalse(TrebleSeamlessFragment.parseBooleanOutput(null));
    }

    @Test
    public void runCommandDropsTheTrailingNewlineAndGivesEmptyForAMissingCommand() {
        assertEquals("true", TrebleSeamlessFragment.runCommand("echo true"));
        // A command sh cannot find gives an empty string, not an error message.
        assertEquals("", TrebleSeamlessFragment.runCommand("no-such-command-here"));
    }
}
