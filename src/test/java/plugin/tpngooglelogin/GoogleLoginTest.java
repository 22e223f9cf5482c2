/*
 * Runs a script that logs in, then logs out, then revokes access, printing each callback's
 * arguments in turn. It is run once with a Google account registered in the shadow AccountManager
 * and once without any account.
 */
package plugin.tpngooglelogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {
    /**
     * A plain (non-pattern) find checks that the idToken mentions the server client id. Each step
     * is chained inside the previous callback, so the steps run strictly in order.
     */
    private static final String LUA = "local g = require 'plugin.tpngooglelogin'\n"
            + "g.login(function(ok, data)\n"
            + "  if ok then print('login', ok, data.userId, data.idToken:find('000000000000-server.apps.googleusercontent.com', 1, true) ~= nil)\n"
            + "  else print('login', ok, data) end\n"
            + "  g.logout(function(...) print('logout', ...)\n"
            + "    g.revokeAccess(function(...) print('revoke', ...) love.event.quit() end) end)\n"
            + "end)";

    @Test
    public void loginGivesTheDeviceAccountWithATokenForTheServerClientId() {
        // Registers a device account of type com.google, whose name login then returns as userId.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ana@gmail.com", "com.google"));
        assertEquals("login\ttrue\tana@gmail.com\ttrue\nlogout\ttrue\nrevoke\ttrue\n", Start.run(LUA));
    }

    @Test
    public void withoutAnAccountLoginAndRevokeFail() {
        // Without an account, login fails with a message and logout still succeeds. revokeAccess
        // fails with the text "4: ".
        assertEquals("login\tfalse\tNo credentials available\nlogout\ttrue\nrevoke\tfalse\t4: \n", Start.run(LUA));
    }
}
