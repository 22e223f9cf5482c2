/*
 * Runs Lua scripts against plugin.tpnadcolony. Callbacks are registered before init and chained,
 * so each load leads to a show and each close to the next step. One test walks an interstitial
 * zone and a rewarded zone through loaded, ready, shown and closed. The other leaves the
 * interstitial zone out of init and checks the failure path.
 */
package plugin.tpnadcolony;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {

    @Test
    public void interstitialAndRewardedZonesLoadShowAndCloseInLua() {
        // Closing the interstitial caches the rewarded zone, so the rewarded flow starts only
        // after the interstitial has closed. The rewarded close receives a reward flag and a shown
        // flag, both true, and afterwards the zone is no longer ready.
        String out = Start.run("local ac = require 'plugin.tpnadcolony'\n"
                + "ac.registerInterstitialLoadedCallback(function(ok)\n"
                + "  print('loaded', ok, ac.hasInterstitialReady()) ac.showInterstitial()\n"
                + "end)\n"
                + "ac.registerInterstitialClosedCallback(function() print('closed') ac.cacheIncentivizedInterstitial() end)\n"
                + "ac.registerIncentivizedInterstitialLoadedCallback(function(ok)\n"
                + "  print('rewarded loaded', ok, ac.hasIncentivizedInterstitialReady()) ac.showIncentivizedInterstitial()\n"
                + "end)\n"
                + "ac.registerIncentivizedInterstitialClosedCallback(function(reward, shown)\n"
                + "  print('rewarded closed', reward, shown, ac.hasIncentivizedInterstitialReady()) love.event.quit()\n"
                + "end)\n"
                + "ac.init({appId = 'app', interstitialZoneID = 'zone-i', rewardedZoneID = 'zone-r'})\n"
                + "ac.cacheInterstitial()");
        assertEquals("loaded\ttrue\ttrue\nclosed\nrewarded loaded\ttrue\ttrue\nrewarded closed\ttrue\ttrue\tfalse\n", out);
    }

    @Test
    public void anUnfilledZoneReportsFailureAndShowingClosesAtOnce() {
        // Without interstitialZoneID the cache reports false and nothing is ready, yet
        // showInterstitial still fires the closed callback at once, which is what ends this
        // script.
        String out = Start.run("local ac = require 'plugin.tpnadcolony'\n"
                + "ac.registerInterstitialLoadedCallback(function(ok) print('loaded', ok, ac.hasInterstitialReady()) ac.showInterstitial() end)\n"
                + "ac.registerInterstitialClosedCallback(function() print('closed') love.event.quit() end)\n"
                + "ac.init({appId = 'app', rewardedZoneID = 'zone-r'})\n"
                + "ac.cacheInterstitial()");
        assertEquals("loaded\tfalse\tfalse\nclosed\n", out);
    }
}
