/*
 * Runs Lua scripts against the analytics plugin. Each test checks what the analytics library
 * receives by reading, through Robolectric's ShadowLog, the messages logged under the FA tag. sent
 * returns those messages in logging order, and the tests compare them with the calls each script
 * made.
 */
package plugin.firebase_analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static List<String> sent() {
        return ShadowLog.getLogsForTag("FA").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsPropertiesAndTheInstallationIdReachAnalytics() {
        String out = Start.run("local fa = require 'plugin.firebase_analytics'\n"
                + "print(fa.init())\n"
                + "fa.logEvent('level_up', {level = 3, hero = 'cat'})\n"
                + "fa.setUserProperty('tier', 'gold') fa.setUserProperty('tier', nil) fa.setUserId('u-1')\n"
                + "love.event.quit()");
        // init returns true, and nothing else is printed.
        assertEquals("true\n", out);
        List<String> sent = sent();
        // The first message must be the installation id user property: 22 word characters or
        // dashes. The rest then follow in the script's call order.
        assertTrue(sent.toString(), sent.get(0).matches("Setting user property: Installations_ID=[\\w-]{22}"));
        // Lua numbers arrive as doubles (3 becomes 3.0), event parameters print sorted by key, and
        // setting a property to nil logs a clear instead of a set.
        assertEquals(List.of("Logging event: level_up {hero=cat, level=3.0}", "Setting user property: tier=gold",
                "Clearing user property: tier", "Setting user id: u-1"), sent.subList(1, sent.size()));
    }

    @Test
    public void adRevenueIsLoggedAsAnAdImpressionInUsd() {
        // love.update busy-loops, counts frames and quits only after 5, so the game runs several
        // frames after the revenue call.
        Start.run("local fa = require 'plugin.firebase_analytics' fa.init()\n"
                + "fa.logAdRevenue({networkName = 'net', subNetworkName = 'sub', mediation = 'med', adFormat = 'REWARDED',\n"
                + "  adUnitId = 'unit', adLocation = 'shop', revenue = 0.25, ecpm = 250, adImpressionId = 'imp', test = 'false'})\n"
                + "function love.update() for _ = 1, 1e5 do end frames = (frames or 0) + 1 if frames > 5 then love.event.quit() end end");
        // The revenue table is logged as one ad_impression event with renamed keys, currency USD
        // and a fixed mediation value. The last message is checked because init logs before it.
        assertEquals("Logging event: ad_impression {ad_format=REWARDED, ad_impression_id=imp, ad_location=shop, "
                + "ad_meta_mediation=X3M, ad_platform=med, ad_source=net, ad_unit_name=unit, currency=USD, ecpm=250.0, "
                + "sub_ad_network=sub, test=false, value=0.25}", sent().get(sent().size() - 1));
    }
}
