/*
 * Runs Lua scripts against plugin.firebase_crashlytics and checks what reaches Robolectric's log
 * under the FirebaseCrashlytics tag: messages, custom keys, the user id, and a recorded Lua
 * exception with its stack frames. A second test checks that crash() surfaces as a
 * RuntimeException out of Start.run.
 */
package plugin.firebase_crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    @Test
    public void logsKeysUserAndALuaExceptionWithItsFrames() {
        // The stack passed to logLuaException mixes a complete frame, a non-table entry and a
        // frame with no line. The pcall passes a string where a stack table is expected, which
        // must raise a Lua error, so pcall prints false first.
        String out = Start.run("local c = require 'plugin.firebase_crashlytics'\n"
                + "c.log('entering shop') c.setString('screen', 'shop') c.setBool('vip', true) c.setFloat('ratio', 0.5)\n"
                + "c.setInt('level', 7) c.setUserIdentifier('u-9')\n"
                + "c.logLuaException('attempt to index nil', {{location = 'buy', file = 'shop.lua', line = 42}, 'junk',\n"
                + "  {location = 'update', file = 'main.lua'}})\n"
                + "print(pcall(c.logLuaException, 'no stack', 'text')) love.event.quit()");
        assertEquals("false", out.split("\t")[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // The first six entries follow call order. The text from log carries the level and tag
        // prefix shown, and each typed setter logs the same key=value form.
        assertEquals(List.of("log: E/TPLove entering shop", "key: screen=shop", "key: vip=true", "key: ratio=0.5",
                "key: level=7", "user: u-9"), logs.subList(0, 6).stream().map(l -> l.msg).collect(Collectors.toList()));
        Throwable recorded = logs.get(6).throwable;
        assertEquals("attempt to index nil", recorded.getMessage());
        assertEquals("[Lua.buy(shop.lua:42), Unknown.(:0), Unknown.(:0)]", Arrays.toString(recorded.getStackTrace()));
        // Exactly seven entries: the pcall call that raised recorded nothing.
        assertEquals(7, logs.size());
    }

    @Test
    public void crashThrowsOnTheUiThread() {
        // The exception thrown by crash() reaches the test through Start.run. Only the end of its
        // message is checked.
        RuntimeException crash = assertThrows(RuntimeException.class,
                () -> Start.run("require('plugin.firebase_crashlytics').crash()"));
        assertTrue(crash.getMessage().endsWith("Crashlytics Crash"));
    }
}
