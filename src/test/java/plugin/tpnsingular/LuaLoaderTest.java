/*
 * Drives the attribution plugin's Lua API in one run and compares its printed output line by line,
 * ending with a link delivered through the activity's intent.
 */
package plugin.tpnsingular;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    /**
     * love.update runs every frame, so love.started keeps the calls to one pass; the link callback
     * prints and then quits, so its line comes last.
     */
    private static final String SCRIPT = ""
            + "local singular = require 'plugin.tpnsingular'\n"
            + "function love.update()\n"
            + "  if love.started then return end\n"
            + "  love.started = true\n"
            + "  print('init', singular.init('key', 'secret', function(link)\n"
            + "    print('link', link.deepLink, link.passthrough, link.urlParameters.campaign, link.isDeferred)\n"
            + "    love.event.quit()\n"
            + "  end), singular.isInitialized())\n"
            + "  local sdid = singular.getSDID()\n"
            + "  print('sdid', #sdid > 0, sdid == singular.getSDID(), singular.isSdidRecoveredFromPrefs())\n"
            + "  singular.setUserId('user-1')\n"
            + "  singular.logEvent('levelUp', {level = 3})\n"
            + "  singular.logPurchase({prodId = 'coins', price = '1.99', currCode = 'USD', identifier = 'GPA.1'})\n"
            + "  singular.logAdRevenue({mediation = 'X', networkName = 'n', adFormat = 'banner', revenue = 0.01, ecpm = 10})\n"
            + "  print('property', singular.setGlobalProperty('tier', 'gold'), singular.getGlobalProperties().tier)\n"
            + "  singular.unsetGlobalProperty('tier')\n"
            + "  print('unset', singular.getGlobalProperties().tier)\n"
            + "end\n";

    @Test
    public void singularLinkReachesTheLinkFunction() {
        // Start.run gets a second function that returns an empty Intent; that function also posts,
        // on the main looper, a view intent onto the activity whose _dl, _p and campaign
        // parameters feed the link.
        String out = Start.run(SCRIPT, () -> {
            new Handler(Looper.getMainLooper()).post(() -> TPNEnvironment.getActivity().setIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://bidwars.sng.link/A1/b2?_dl=bidwars%3A%2F%2Fshop&_p=promo&campaign=winter"))));
            return new Intent();
        });
        // The _dl value percent-decoded gives deepLink, _p gives passthrough, campaign reaches
        // urlParameters and isDeferred is false; the SDID is non-empty, the same on both calls and
        // not taken from preferences.
        assertEquals("init\ttrue\ttrue\n"
                + "sdid\ttrue\ttrue\tfalse\n"
                + "property\ttrue\tgold\n"
                + "unset\tnil\n"
                + "link\tbidwars://shop\tpromo\twinter\tfalse\n", out);
    }
}
