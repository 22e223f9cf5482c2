/*
 * Runs a script that checks authentication before and after two init calls, then unlocks an
 * achievement, sets progress on another and shows achievements. Sign-in depends on whether a
 * device account exists, and the achievement calls are verified through messages logged under the
 * Games tag.
 */
package plugin.tpngoogleplaygames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    private static final String LUA = "local pg = require 'plugin.tpngoogleplaygames'\n"
            + "print('before', pg.isAuthenticated()) pg.init() pg.init() print('after', pg.isAuthenticated())\n"
            + "pg.unlockAchievement('first_win') pg.setAchievementProgress('collector', 5)\n"
            + "pg.showAchievements() love.event.quit()";

    /**
     * Collects the messages logged under the Games tag, in logging order.
     */
    private static List<String> games() {
        return ShadowLog.getLogsForTag("Games").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void signInThenAchievementsReachPlayGames() {
        // With a device account, init signs in, and each achievement call is logged together with
        // the account name.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ana@gmail.com", "com.google"));
        assertEquals("before\tfalse\nafter\ttrue\n", Start.run(LUA));
        assertEquals(List.of("unlocked first_win for ana@gmail.com",
                "steps collector=5 for ana@gmail.com"), games());
        // Exactly one entry under this tag is expected, even though init is called twice.
        assertEquals(1, ShadowLog.getLogsForTag("SafeDK").size());
    }

    @Test
    public void withoutSignInAchievementsAreSkipped() {
        // Without an account, init does not sign in, and the achievement calls log nothing under
        // either tag.
        assertEquals("before\tfalse\nafter\tfalse\n", Start.run(LUA));
        assertEquals(List.of(), games());
        assertEquals(0, ShadowLog.getLogsForTag("SafeDK").size());
    }
}
