/*
 * Tests the plugin end to end from Lua. A shared listener prints each fbconnect event and keeps it
 * in a table, and the answering helper stands in for the login, share and game-request activities
 * by replying to the intents the plugin started for result. The first test walks through login,
 * reading the token, a graph request and logout in order, with love.update choosing each next step
 * from the latest event. The second covers cancelled login, dialogs and argument errors. The third
 * covers app events, purchase logging and a deferred app link lookup.
 */
package plugin.tpnfacebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    /**
     * The response column joins table responses with commas, shows a non-table response only when
     * isError is falsy, and prints nil otherwise. Events are kept so love.update can react to the
     * most recent one.
     */
    private static final String LISTENER = ""
            + "local fb = require 'plugin.tpnfacebook'\n"
            + "local events = {}\n"
            + "fb.setFBConnectListener(function(e)\n"
            + "  local response = type(e.response) == 'table' and table.concat(e.response, ',') or (not e.isError and e.response or nil)\n"
            + "  print(e.name, e.type, e.phase, e.isError, e.userCancelled, response, e.requestId)\n"
            + "  table.insert(events, e)\n"
            + "end)\n";

    /** Answers, in the given order, the activities the script started for result (by action). */
    private static Start.LaunchIntent answering(String[] actions, int[] resultCodes, Intent[] data) {
        // The returned LaunchIntent schedules the replies and gives an empty launch intent to
        // start the game with.
        return () -> {
            // The 50 ms delay gives the script time to start its activities before they are
            // answered.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ShadowActivity activity = shadowOf(TPNEnvironment.getActivity());
                Map<String, Intent> started = new HashMap<>();
                // Collects every intent started for result, keyed by action. If two intents share
                // an action, the last one wins.
                for (ShadowActivity.IntentForResult r; (r = activity.getNextStartedActivityForResult()) != null; ) {
                    started.put(r.intent.getAction(), r.intent);
                }
                for (int i = 0; i < actions.length; i++) {
                    // Replies go out in the order of the actions array, not the order of starting,
                    // and that order decides the order in which events reach Lua.
                    activity.receiveResult(started.get(actions[i]), resultCodes[i], data[i]);
                }
            }, 50);
            return new Intent();
        };
    }

    @Test
    public void loginReachesLuaThroughTheActivityResultThenRequestAndLogout() {
        // love.update reacts to the latest event. After login it reads the token and sends one
        // request, guarded by love.requested. After the request event it logs out, and after the
        // logout event it quits.
        String out = Start.run(LISTENER
                + "print('init', fb.isInitialized(), fb.init(), fb.isInitialized(), fb.hasAccessToken())\n"
                + "fb.login({'public_profile'})\n"
                + "function love.update()\n"
                + "  local last = events[#events]\n"
                + "  if last and last.phase == 'login' and not love.requested then\n"
                + "    love.requested = true\n"
                + "    local token = fb.getCurrentAccessToken()\n"
                + "    print('token', token.token, token.userId, token.grantedPermissions.public_profile)\n"
                + "    fb.request('me', 'GET', {fields = 'id'})\n"
                + "  elseif last and last.type == 'request' then\n"
                + "    fb.logout()\n"
                + "  elseif last and last.phase == 'logout' then\n"
                + "    print('after logout', fb.hasAccessToken(), fb.getCurrentAccessToken())\n"
                + "    love.event.quit()\n"
                + "  end\n"
                + "end\n", answering(new String[]{"com.facebook.login.LOGIN"}, new int[]{Activity.RESULT_OK},
                new Intent[]{new Intent().putExtra("access_token", "tok-1").putExtra("user_id", "user-1")}));
        // isInitialized turns from false to true across init, and hasAccessToken stays false until
        // login. The token fields come from the access_token and user_id extras of the login
        // reply. The request event arrives with isError true and no response.
        assertEquals("init\tfalse\ttrue\ttrue\tfalse\n"
                + "fbconnect\tsession\tlogin\tnil\tnil\tnil\tnil\n"
                + "token\ttok-1\tuser-1\ttrue\n"
                + "fbconnect\trequest\tnil\ttrue\tnil\tnil\tnil\n"
                + "fbconnect\tsession\tlogout\tnil\tnil\tnil\tnil\n"
                + "after logout\tfalse\tnil\n", out);
    }

    @Test
    public void cancelledLoginAndDialogsReachLua() {
        // Three replies are given: a cancelled login, a cancelled feed share, and a successful
        // game request carrying a request id and recipients. love.update quits once three events
        // have arrived.
        String out = Start.run(LISTENER
                + "fb.login({'email'}, false)\n"
                + "fb.showDialog('feed', {link = 'https://bidwars.test/invite'})\n"
                + "fb.showDialog('requests', {title = 'Invite', message = 'Play', to = {'a', 'b'}, filter = 'APP_USERS'})\n"
                + "print('bad filter', (pcall(fb.showDialog, 'requests', {filter = 'NOBODY'})))\n"
                + "print('bad method', (pcall(fb.request, 'me', 'PUT', {})))\n"
                + "function love.update() if #events == 3 then love.event.quit() end end\n",
                answering(new String[]{"com.facebook.login.LOGIN", "com.facebook.share.SHARE", "com.facebook.share.GAME_REQUEST"},
                        new int[]{Activity.RESULT_CANCELED, Activity.RESULT_CANCELED, Activity.RESULT_OK},
                        new Intent[]{null, null, new Intent().putExtra("request", "req-1")
                                .putStringArrayListExtra("to", new ArrayList<>(Arrays.asList("a", "b")))}));
        // The pcall lines print first because they run during the script itself, before the
        // delayed replies. A cancelled dialog has userCancelled true and the response text "User
        // cancelled". The game request shows its recipients as a,b and its requestId.
        assertEquals("bad filter\tfalse\n"
                + "bad method\tfalse\n"
                + "fbconnect\tsession\tloginCancelled\tnil\tnil\tnil\tnil\n"
                + "fbconnect\tdialog\tnil\tnil\ttrue\tUser cancelled\tnil\n"
                + "fbconnect\tdialog\tnil\tnil\tnil\ta,b\treq-1\n", out);
    }

    @Test
    public void appEventsAndDeferredLink() {
        // The helper tables map friendly names to event and parameter constants, logPurchase
        // without a price raises, and the deferred-link callback receives nil and then quits.
        String out = Start.run(""
                + "local fb = require 'plugin.tpnfacebook'\n"
                + "fb.initAppEvents()\n"
                + "print(fb.getPreDefinedEvents().achievedLevel, fb.getEventParameters().level)\n"
                + "fb.track('fb_mobile_level_achieved', {fb_level = 3})\n"
                + "fb.trackWithValue('fb_mobile_spent_credits', 5, {})\n"
                + "fb.logPurchase({price = '1.99', currCode = 'USD'})\n"
                + "print('no price', (pcall(fb.logPurchase, {currCode = 'USD'})))\n"
                + "fb.fetchDeferredAppLink(function(link) print('deferred', link) love.event.quit() end)\n");
        assertEquals("fb_mobile_level_achieved\tfb_level\n"
                + "no price\tfalse\n"
                + "deferred\tnil\n", out);
    }
}
