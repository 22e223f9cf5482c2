/*
 * Covers the plugin's interstitial flow from Lua: a cached ad that loads, shows and closes;
 * showing with no loaded ad; and caching without an app id.
 */
package plugin.tpninmobi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {

    @Test
    public void interstitialLoadsShowsAndClosesInLua() {
        // The loaded callback shows the ad at once, and the closed callback checks that the ad is
        // no longer ready before quitting.
        String out = Start.run("local im = require 'plugin.tpninmobi'\n"
                + "im.registerInterstitialLoadedCallback(function(ok)\n"
                + "  print('loaded', ok, im.hasInterstitialReady()) im.showInterstitial()\n"
                + "end)\n"
                + "im.registerInterstitialClosedCallback(function() print('closed', im.hasInterstitialReady()) love.event.quit() end)\n"
                + "im.init({appId = 'property-1'})\n"
                + "im.cacheInterstitial()");
        assertEquals("loaded\ttrue\ttrue\nclosed\tfalse\n", out);
    }

    @Test
    public void showingWithoutALoadedAdClosesAtOnce() {
        // Banner setup, show and destroy run first. Showing an interstitial with none cached fires
        // the closed callback right away, and that callback ends the script.
        String out = Start.run("local im = require 'plugin.tpninmobi'\n"
                + "im.registerInterstitialClosedCallback(function() print('closed') love.event.quit() end)\n"
                + "im.init({appId = 'property-1'})\n"
                + "im.setupBanner('banner', 320, 50) im.showBanner() im.destroyBanner()\n"
                + "print('ready', im.hasInterstitialReady()) im.showInterstitial()");
        assertEquals("ready\tfalse\nclosed\n", out);
    }

    @Test
    public void cachingWithoutAnAppIdLeavesNothingReady() {
        // Initialising with an empty table and then caching leaves no interstitial ready.
        String out = Start.run("local im = require 'plugin.tpninmobi'\n"
                + "im.init({}) im.cacheInterstitial()\n"
                + "print('ready', im.hasInterstitialReady()) love.event.quit()");
        assertEquals("ready\tfalse\n", out);
    }
}
