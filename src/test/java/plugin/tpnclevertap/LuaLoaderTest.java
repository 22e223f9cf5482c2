/*
 * Runs a Lua script that sets up the plugin, records user data and events, and registers an in-app
 * message callback, then simulates three in-app button taps from the main looper. The test checks
 * that each payload reaches Lua together with a flag telling whether it parsed as JSON. It also
 * checks that only payloads carrying a link start a view activity. The Lua callback quits the game
 * after its third call, which ends Start.run and returns the captured print output.
 */
package plugin.tpnclevertap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import plugin.firebase_messaging.InAppMessageButtonListener;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    /**
     * Captured inside the delayed runnable, so the assertions after Start.run can inspect the
     * activities started on it.
     */
    private Activity activity;

    /**
     * Builds the extras map a button tap would deliver, with the payload under the wzrk_c2a key,
     * and hands it to the shared listener instance.
     */
    private static void click(String payload) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("wzrk_c2a", payload);
        InAppMessageButtonListener.getInstance().onInAppButtonClick(extras);
    }

    @Test
    public void inAppButtonOpensItsLinkAndReachesLua() {
        String out = Start.run(""
                + "local clevertap = require 'plugin.tpnclevertap'\n"
                + "clevertap.init({accountId = 'account', accountToken = 'token'})\n"
                + "clevertap.setUserId('user-1')\n"
                + "clevertap.setUserProperty('level', 3)\n"
                + "clevertap.setUserProperty('skipped', {})\n"
                + "clevertap.track('levelUp', {level = 3})\n"
                + "clevertap.logPurchase('coins', 1.99, 'USD')\n"
                + "local clicks = 0\n"
                + "clevertap.setInAppMessageCallback(function(payload, isJson)\n"
                + "  print(payload, isJson)\n"
                + "  clicks = clicks + 1\n"
                + "  if clicks == 3 then love.event.quit() end\n"
                + "end)\n", () -> {
            // The taps are posted to the main looper with a 50 ms delay rather than sent at once,
            // so they run while the script is executing and after its callback has been set.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                activity = TPNEnvironment.getActivity();
                click("{\"url\":\"https://bidwars.test/shop\"}");
                click("bidwars://inbox");
                click("{\"coins\":5}");
            }, 50);
            // This empty intent is the launch intent the game starts with.
            return new Intent();
        });
        // Print joins its arguments with tabs. The two JSON object payloads report true, and the
        // bare scheme URI reports false.
        assertEquals("{\"url\":\"https://bidwars.test/shop\"}\ttrue\n"
                + "bidwars://inbox\tfalse\n"
                + "{\"coins\":5}\ttrue\n", out);
        ShadowActivity shadow = shadowOf(activity);
        Set<String> opened = new HashSet<>();
        // Drains every activity started on the captured activity. A set is used so the order of
        // the two starts does not matter.
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) {
            opened.add(intent.getAction() + " " + intent.getDataString());
        }
        // The coins payload carries no link, so only two view intents are expected.
        assertEquals(new HashSet<>(Arrays.asList(Intent.ACTION_VIEW + " https://bidwars.test/shop", Intent.ACTION_VIEW + " bidwars://inbox")), opened);
    }
}
