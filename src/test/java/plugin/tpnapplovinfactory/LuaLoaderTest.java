/*
 * Runs Lua scripts against a network made by new() in plugin.tpnapplovinfactory. It checks init,
 * placement loading, interstitial, rewarded and banner display, revenue records, purchase
 * tracking, consent, and the mediation debugger. Most tests prepend NETWORK, which prints init and
 * calls the script's own loaded() only after both placement availability callbacks have arrived,
 * so each test's steps start from a fully loaded network. options builds the init table, letting
 * tests vary the app key, the rewarded placement and test ads. Other tests inspect state left
 * after the run: the view tree, the event service, the consent singleton and the SDK's init
 * result.
 */
package plugin.tpnapplovinfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.weldedor.android.xmediator.core.api.XMediatorAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import plugin.consent.management.platform.GoogleCMP;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    /**
     * A network of the game's app whose revenue records print; once both placements have loaded
     * (in either order), their availability prints and the script's loaded() runs.
     */
    private static final String NETWORK = "local net = require('plugin.tpnapplovinfactory').new()\n"
            + "net.registerInitCallback(function() print('init') end)\n"
            + "local available = {}\n"
            + "local function availability(kind) return function(placement, ok, network)\n"
            + "  available[kind] = placement .. ' ' .. tostring(ok) .. ' ' .. network\n"
            + "  if available.interstitial and available.rewarded then\n"
            + "    print(available.interstitial) print(available.rewarded) available = {} loaded()\n"
            + "  end\n"
            + "end end\n"
            + "net.registerInterstitialAvailabilityChanged(availability('interstitial'))\n"
            + "net.registerIncentivizedAvailabilityChanged(availability('rewarded'))\n"
            + "net.registerAdRevenue(function(r) print('revenue', r.adFormat, r.adLocation, r.networkName, r.subNetworkName,"
            + " r.mediation, r.adUnitId, r.revenue, r.ecpm, r.test, #r.networkPlacement, #r.adImpressionId) end)\n";

    /**
     * Builds the Lua init table as text. The interstitial placement, user id and session id are
     * fixed; the app key, rewarded placement and test-ads flag vary. For example, options("k",
     * "r", false) gives enableTestAds = false, since Java writes the boolean as true or false,
     * which Lua reads as its own booleans.
     */
    private static String options(String appKey, String rewardPlacementId, boolean testAds) {
        return "{x3mAppKey = '" + appKey + "', interstitialPlacementId = 'interstitial-main', rewardPlacementId = '"
                + rewardPlacementId + "', enableTestAds = " + testAds + ", fh_user_id = 'user-1', fh_session_id = 'session-1'}";
    }

    /**
     * The default: a known app key, the rewarded-main placement, and test ads on.
     */
    private static final String OPTIONS = options("bidwars-app-key", "rewarded-main", true);

    @Test
    public void initLoadsBothPlacementsAndAnInterstitialShowsAndCloses() {
        // loaded() caches, prints readiness and shows at the 'menu' location. The closed callback
        // prints readiness again and quits.
        String out = Start.run(NETWORK
                + "net.registerInterstitialDisplayedCallback(function(...) print('displayed', ...) end)\n"
                + "net.registerInterstitialClosedCallback(function(...)\n"
                + "  print('closed', ...) print('ready', net.hasInterstitialReady('zone')) love.event.quit()\n"
                + "end)\n"
                + "function loaded() net.cacheInterstitial('zone') print('ready', net.hasInterstitialReady('zone')) net.showInterstitial('zone', 'menu') end\n"
                + "net.init(" + OPTIONS + ")\n");
        // The expected order is display, then the revenue record, then close, after which the
        // interstitial is no longer ready. Revenue 0.0045 and ecpm 4.5 differ by a factor of 1000
        // (0.0045 × 1000 = 4.5). The last two fields are the lengths of the placement and
        // impression ids, 36 each.
        assertEquals("init\ninterstitial-main true FairBid\nrewarded-main true AppLovin\nready\ttrue\n"
                + "displayed\tmenu\tFairBid\n"
                + "revenue\tinterstitial\tmenu\tfairbid\tfairbid\tFairBid\tinterstitial-main\t0.0045\t4.5\tfalse\t36\t36\n"
                + "closed\tinterstitial-main\tmenu\tFairBid\nready\tfalse\n", out);
    }

    @Test
    public void aWatchedRewardedAdClosesWithTheRewardAndNothingReadyClosesWithout() {
        // The first close shows again at the 'again' location and the second close quits. The
        // second show finds nothing ready, so its close reports the zone as given, false in the
        // first flag, and nil for location and network.
        String out = Start.run(NETWORK
                + "net.registerIncentivizedDisplayed(function(...) print('displayed', ...) end)\n"
                + "local shows = 0\n"
                + "net.registerIncentivizedClosed(function(...)\n"
                + "  print('closed', ...) shows = shows + 1\n"
                + "  if shows == 1 then net.showIncentivized('zone', 'again') else love.event.quit() end\n"
                + "end)\n"
                + "function loaded() net.cacheIncentivized('zone') net.showIncentivized('zone', 'shop') end\n"
                + "net.init(" + OPTIONS + ")\n");
        // The rewarded record has the format rewards, with revenue 0.012 and ecpm 12, again a
        // factor of 1000 apart. The first close carries the placement, two true flags, the shop
        // location and the network.
        assertEquals("init\ninterstitial-main true FairBid\nrewarded-main true AppLovin\n"
                + "displayed\trewarded-main\tAppLovin\n"
                + "revenue\trewards\tshop\tAppLovin\tAppLovin\tAppLovin\trewarded-main\t0.012\t12\tfalse\t36\t36\n"
                + "closed\trewarded-main\ttrue\ttrue\tshop\tAppLovin\n"
                + "closed\tzone\tfalse\ttrue\tnil\tnil\n", out);
    }

    @Test
    public void theBannerShowsInTheActivityReportsItsImpressionAndHides() {
        // Every banner availability change prints. On the second one the banner is destroyed and
        // the script quits, so two impressions, each with its revenue record, are expected.
        String out = Start.run(NETWORK
                + "local banners = 0\n"
                + "net.registerBannerAvailabilityChanged(function(...)\n"
                + "  print('banner', ...) banners = banners + 1\n"
                + "  if banners == 2 then net.destroyBanner() love.event.quit() end\n"
                + "end)\n"
                + "function loaded() net.setupBanner('banner-main', 320, 50) net.showBanner('bottom') end\n"
                + "net.init(" + OPTIONS + ")\n");
        assertEquals("init\ninterstitial-main true FairBid\nrewarded-main true AppLovin\n"
                + "banner\tbanner-main\ttrue\tAdMob Network\n"
                + "revenue\tbanner\tbottom\tAdMob Network\tAdMob Network\tGoogle Ads\tbanner-main\t0.0015\t1.5\tfalse\t36\t36\n"
                + "banner\tbanner-main\ttrue\tAdMob Network\n"
                + "revenue\tbanner\tbottom\tAdMob Network\tAdMob Network\tGoogle Ads\tbanner-main\t0.0015\t1.5\tfalse\t36\t36\n", out);
        // The container is found by the id Integer.MAX_VALUE. After destroyBanner it is still in
        // the activity but INVISIBLE, and its first child's first child is the network's
        // AdManagerAdView.
        ViewGroup container = TPNEnvironmentBase.getActivity().get().findViewById(Integer.MAX_VALUE);
        View networkBanner = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals("AdManagerAdView", networkBanner.getClass().getSimpleName());
    }

    @Test
    public void aRealPurchaseIsTrackedAndATestOneWithoutTestAdsIsNot() {
        // The event service list is read before and after the run, and only the newly added tail
        // is compared.
        List<String> tracked = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).getEventService().getTrackedEvents();
        // Test ads are off here. The purchase flagged as a test through the fourth argument is not
        // tracked; only the 4.99 EUR purchase reaches the event service, with a null name.
        Start.run(NETWORK
                + "function loaded() net.trackIAP(1.99, 'USD', 'gems-test', true) net.trackIAP(4.99, 'EUR', 'gems', false) love.event.quit() end\n"
                + "net.init(" + options("bidwars-app-key", "rewarded-main", false) + ")\n");
        List<String> now = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).getEventService().getTrackedEvents();
        assertEquals(List.of("purchase {amount=4.99, currency=EUR, sku=gems, name=null}"), now.subList(tracked.size(), now.size()));
    }

    @Test
    public void consentCallsReachTheConsentPlatform() throws ReflectiveOperationException {
        // Clearing the static instance field lets the next use create a fresh consent object with
        // this test's activity.
        Field instance = GoogleCMP.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // the singleton keeps the activity of its first use
        // A fixed ANDROID_ID is written before the run, so the device id the consent code can read
        // is the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5eed1e55c0ffee00");
        String out = Start.run("local net = require('plugin.tpnapplovinfactory').new()\n"
                + "net.googleCMPEnableDebugGeographyEEA(true)\n"
                + "net.googleCMPStatus(function(s) print('status', s.status)\n"
                + "  net.googleCMPRequestConsent(function(r) print('consent', r.errorCode)\n"
                + "    net.googleCMPStatus(function(s) print('status', s.status) love.event.quit() end)\n"
                + "  end)\n"
                + "end)\n");
        // With the debug geography set to the EEA, the status starts as REQUIRED, the request ends
        // with error code 0, and the status then reads OBTAINED.
        assertEquals("status\tREQUIRED\nconsent\t0\nstatus\tOBTAINED\n", out);
    }

    @Test
    public void theMediationDebuggerIsOnlyLoggedBeforeAndAfterInit() {
        // showMediationDebugger runs twice: right after init is requested but before it finishes,
        // and again from the init callback.
        Start.run("local net = require('plugin.tpnapplovinfactory').new()\n"
                + "net.registerInitCallback(function() net.showMediationDebugger() love.event.quit() end)\n"
                + "net.init(" + OPTIONS + ")\n"
                + "net.showMediationDebugger()\n");
        // Both texts must appear: the plugin's refusal of the early call, and the SDK's reply to
        // the later one.
        assertTrue(logged("TPNX3M", "ignoring showMediationDebugger call, sdk not initialized"));
        assertTrue(logged("XMediator", "The debugging suite is not part of this build"));
    }

    @Test
    public void aRefusedAppKeyEndsInitWithoutLoads() {
        // registerInitCallback is called a second time here, and only its print appears, so it
        // replaces NETWORK's callback. With an unknown app key init still calls back, nothing is
        // ready, and the show closes at once with nil location and network.
        String out = Start.run(NETWORK
                + "net.registerInterstitialClosedCallback(function(...) print('closed', ...) love.event.quit() end)\n"
                + "net.registerInitCallback(function() print('init', net.hasInterstitialReady('zone')) net.showInterstitial('zone', 'menu') end)\n"
                + "net.init(" + options("unknown-app-key", "rewarded-main", true) + ")\n");
        assertEquals("init\tfalse\nclosed\tzone\tnil\tnil\n", out);
    }

    @Test
    public void theWaterfallFallsToTheNextInstanceWhenOneFailsToLoad() {
        // With rewarded-fallback as the rewarded placement, the rewarded line must still report a
        // loaded placement, from the network the waterfall moved on to.
        String out = Start.run(NETWORK + "function loaded() love.event.quit() end\n"
                + "net.init(" + options("bidwars-app-key", "rewarded-fallback", true) + ")\n");
        assertEquals("init\ninterstitial-main true FairBid\nrewarded-fallback true FairBid\n", out);
    }

    @Test
    public void aSecondStartReportsReInit() {
        // A full run first starts the mediation SDK in this process; a direct second startWith
        // with the same app key must then report ReInit.
        Start.run(NETWORK + "function loaded() love.event.quit() end\nnet.init(" + OPTIONS + ")\n");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<InitResult> results = new ArrayList<>();
        XMediatorAds.startWith(activity, "bidwars-app-key", new InitSettings.Builder().build(), result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        // Idling the main looper runs the queued init result callback before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(InitResult.Error.ReInit.INSTANCE), results);
    }

    /**
     * True when any log under the tag contains the text; ShadowLog holds the logs of the current
     * test.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }
}
