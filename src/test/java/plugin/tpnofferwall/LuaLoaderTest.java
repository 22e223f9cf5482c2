/*
 * Runs the offerwall plugin's Lua API through Start.run with 50 units of currency awarded to
 * Tapjoy before the script starts. The first test shows the offerwall once it is available and
 * expects availability to go false, true, false before the closed callback receives the 50. The
 * second expects isEnabled to be true right after init, with no wrapper callbacks registered.
 */
package plugin.tpnofferwall;

import static org.junit.Assert.assertEquals;

import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {

    @Test
    public void offerwallShowsAndTheEarnedBalanceIsSpentOnDismiss() {
        Tapjoy.awardCurrency(50, null);
        String out = Start.run("local ow = require 'plugin.tpnofferwall'\n"
                + "local w = ow.getInstanceWrapper()\n"
                + "w.registerOfferwallAvailabilityChanged(function(a)\n"
                + "  print('available', a) if a then ow.showContent() end\n"
                + "end)\n"
                + "w.registerOfferwallClosed(function(balance) print('closed', balance) love.event.quit() end)\n"
                + "ow.init('sdk-key', 'offerwall')");
        assertEquals("available\tfalse\navailable\ttrue\navailable\tfalse\nclosed\t50\n", out);
    }

    @Test
    public void tapjoyCallbacksBeforeTheWrapperStillMakeTheOfferwallReady() {
        String out = Start.run("local ow = require 'plugin.tpnofferwall'\n"
                + "ow.init('sdk-key', 'offerwall') print(ow.isEnabled()) love.event.quit()");
        assertEquals("true\n", out);
    }
}
