/*
 * Checks that getId answers through its Lua callback with true and a non-empty string, and with
 * false and a non-empty message once the secure setting play_services_missing is 1.
 */
package plugin.tpnstorevendorid;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreVendorIdTest {
    private static final String SCRIPT = "require('plugin.tpnstorevendorid').getId(function(ok, value)\n"
            + "  print('id', ok, type(value), #value > 0) love.event.quit()\n"
            + "end)\n";

    @Test
    public void idComesBackThroughTheCallback() {
        assertTrue(Start.run(SCRIPT).contains("id\ttrue\tstring\ttrue\n"));
    }

    @Test
    public void failureGivesFalseAndTheMessage() {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "play_services_missing", 1);
        assertTrue(Start.run(SCRIPT).contains("id\tfalse\tstring\ttrue\n"));
    }
}
