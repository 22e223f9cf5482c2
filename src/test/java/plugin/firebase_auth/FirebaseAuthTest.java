/*
 * Runs Lua scripts through Start.run against the plugin.firebase_auth module and checks the lines
 * they print, split into tab-separated fields the way Lua's print writes them. Each script builds
 * on the shared LUA prelude. The tests chain calls inside callbacks, so each step runs only after
 * the previous login or logout has answered. Together they check email sign-up and sign-in,
 * anonymous login with token refresh, login and linking with a device account, and separate users
 * on the dev and prod servers.
 */
package plugin.firebase_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAuthTest {
    /**
     * show(name) returns a callback that prints name, then the callback's ok flag and data, so
     * each failure lands on one line. The frame counter quits on the fourth update, which ends the
     * run for scripts that never call love.event.quit themselves.
     */
    private static final String LUA = "auth = require 'plugin.firebase_auth' auth.init({})\n"
            + "function show(name) return function(ok, data) print(name, ok, data) end end\n"
            + "function love.update() frames = (frames or 0) + 1 if frames > 3 then love.event.quit() end end\n";

    @Test
    public void emailLoginSignsUpOnceThenSignsInTheSameUser() {
        // The same address and password are used twice. logoutCross runs between the two logins,
        // so the second one must find the account the first one created. The wrong password and
        // the empty address are tried only after logoutAuth.
        String[] out = Start.run(LUA
                + "auth.loginWithEmailAndPassword('ana@example.com', 'secret1', function(ok, token)\n"
                + "  print('signup', ok, token, auth.getCrossAppUserId()) auth.logoutCross()\n"
                + "  auth.loginWithEmailAndPassword('ana@example.com', 'secret1', function(ok, token)\n"
                + "    print('signin', ok, token, auth.getCrossAppUserId()) auth.logoutAuth()\n"
                + "    auth.loginWithEmailAndPassword('ana@example.com', 'wrong-1', show('wrong'))\n"
                + "    auth.loginWithEmailAndPassword('', 'x', show('empty'))\n"
                + "  end)\n"
                + "end)").split("\n");
        String[] signup = out[0].split("\t");
        String[] signin = out[1].split("\t");
        assertEquals("true", signup[1]);
        // signup[2] is the token and signup[3] is the cross-app user id; the id must appear
        // somewhere inside the token text.
        assertTrue(signup[2].contains(signup[3]));
        assertEquals("true", signin[1]);
        // Signing in again must give the same cross-app user id that sign-up gave.
        assertEquals(signup[3], signin[3]);
        // Failures come back through the callback as false plus a message, not as Lua errors, so
        // the exact texts can be compared.
        assertEquals("wrong\tfalse\tThe password is invalid or the user does not have a password.", out[2]);
        assertEquals("empty\tfalse\tLog in with E-mail failed: No username and/or password.", out[3]);
    }

    @Test
    public void installationLoginIsAnonymousAndItsTokenRefreshes() {
        // The uid passed to the login callback must equal what getGameUserId returns, and the user
        // must be anonymous.
        String[] out = Start.run(LUA
                + "auth.loginWithInstallation(function(ok, uid)\n"
                + "  print('login', ok, uid == auth.getGameUserId(), auth.isAnonymous())\n"
                + "  auth.loginWithInstallation(show('again'))\n"
                + "  auth.fetchGameUserIdToken(function(ok, t1) auth.getGameUserIdTokenWithForceRefresh(function(ok, t2)\n"
                + "    print('tokens', t1 ~= t2) auth.logoutGame() print('out', auth.getGameUserId())\n"
                + "    auth.fetchGameUserIdToken(show('token')) end) end)\n"
                + "end)").split("\n");
        assertEquals("login\ttrue\ttrue\ttrue", out[0]);
        // A second installation login while a user is signed in fails with a message; it does not
        // replace the user.
        assertEquals("again\tfalse\tLog in Anonymously failed. User is already logged in.", out[1]);
        // A forced refresh must return a token different from the one the plain fetch returned.
        assertEquals("tokens\ttrue", out[2]);
        // After logoutGame the game user id is nil, and the following token fetch fails with the
        // not-logged-in message.
        assertEquals("out\tnil", out[3]);
        assertEquals("token\tfalse\tFailed to get idToken: User not logged in.", out[4]);
    }

    @Test
    public void googleLoginUsesTheDeviceAccountAndLinksToTheSameUser() {
        // Robolectric's AccountManager shadow gets one account of type com.google, which
        // loginWithGoogle can pick up; the next test shows the cancellation that happens without
        // it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("bo@gmail.com", "com.google"));
        // find is called with plain set to true, so characters in the uid are not read as a Lua
        // pattern. After an email credential is linked and logout ends every session, an email
        // sign-in must reach the same cross-app user as the Google login.
        String[] out = Start.run(LUA
                + "auth.loginWithGoogle(function(ok, token)\n"
                + "  local uid = auth.getCrossAppUserId() print('google', ok, token:find(uid, 1, true) ~= nil)\n"
                + "  auth.linkWithEmailAndPassword('bo@example.com', 'secret1', function(ok, linked) print('link', ok, linked == uid)\n"
                + "    auth.logout() auth.loginWithEmailAndPassword('bo@example.com', 'secret1', function()\n"
                + "      print('same user', auth.getCrossAppUserId() == uid) end) end)\n"
                + "end)").split("\n");
        assertEquals("google\ttrue\ttrue", out[0]);
        assertEquals("link\ttrue\ttrue", out[1]);
        assertEquals("same user\ttrue", out[2]);
    }

    @Test
    public void googleLoginWithoutAnAccountIsCancelledAndLinkNeedsAUser() {
        // The link is tried after a failed login, so no user is signed in, yet it reports the same
        // cancellation text as the login.
        String out = Start.run(LUA + "auth.loginWithGoogle(function(ok, message) print('google', ok, message)\n"
                + "  auth.linkWithGoogle(show('link')) end)");
        assertEquals("google\tfalse\tLogin failed with code 12501 and message Sign in action cancelled\n"
                + "link\tfalse\tLogin failed with code 12501 and message Sign in action cancelled\n", out);
    }

    @Test
    public void devAndProdServersKeepTheirOwnUsers() {
        // Each Start.run is a separate run. The same custom token is exchanged once against the
        // default server and once with useDevAuthServer, and the printed user ids must differ.
        // These scripts skip the LUA prelude, so they quit from inside the login callback.
        String prod = Start.run("local a = require 'plugin.firebase_auth' a.init({})\n"
                + "a.loginWithCustomToken('fb-token', function() print(a.getCrossAppUserId()) love.event.quit() end)");
        String dev = Start.run("local a = require 'plugin.firebase_auth' a.init({useDevAuthServer = true})\n"
                + "a.loginWithCustomToken('fb-token', function() print(a.getCrossAppUserId()) love.event.quit() end)");
        assertNotEquals(prod, dev);
    }
}
