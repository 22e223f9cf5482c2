/*
 * Runs a one-line script that prints the plugin's isEnabled result twice, first with default
 * system properties and then after overriding the debug-mode property to true, and expects the
 * flag to follow the property.
 */
package plugin.tpndebugmode;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class DebugModeTest {
    private static final String SCRIPT = "print('debug', require('plugin.tpndebugmode').isEnabled()) love.event.quit()\n";

    @Test
    public void debugModeFollowsTheSystemProperty() {
        // contains is used instead of equals, so any other printed output does not fail the check.
        assertTrue(Start.run(SCRIPT).contains("debug\tfalse\n"));
        ShadowSystemProperties.override("debug.draderex.debugmode", "true");
        assertTrue(Start.run(SCRIPT).contains("debug\ttrue\n"));
    }
}
