/*
 * Drives the plugin from Lua through init, user id, user properties, an event and a purchase,
 * passing a table-valued property that must not raise. The output is expected to hold only the two
 * pcall lines, so the valid calls print nothing.
 */
package plugin.tpndevtodev;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    @Test
    public void reportsUserEventsAndPurchasesFromLua() {
        String out = Start.run(""
                + "local dtd = require 'plugin.tpndevtodev'\n"
                + "dtd.init('app-key')\n"
                + "dtd.setUserId('user-1')\n"
                + "dtd.setUserProperty('level', 3)\n"
                + "dtd.setUserProperty('vip', true)\n"
                + "dtd.setUserProperty('skipped', {})\n"
                + "dtd.track('levelUp', {level = 3, mode = 'hard'})\n"
                + "dtd.logPurchase('coins', 1.99, 'USD', 'GPA.1')\n"
                + "print('bad track', (pcall(dtd.track, 'levelUp')))\n"
                + "print('bad purchase', (pcall(dtd.logPurchase, 'coins', 'free', 'USD', 'GPA.2')))\n"
                + "love.event.quit()\n");
        // track without a parameter table and logPurchase with a non-numeric price both raise, so
        // pcall yields false. The extra parentheses keep only that first result.
        assertEquals("bad track\tfalse\nbad purchase\tfalse\n", out);
    }
}
