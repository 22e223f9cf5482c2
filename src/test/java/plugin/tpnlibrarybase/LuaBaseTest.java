/*
 * Tests the base library through Lua scripts. The cases cover loading modules, one-shot
 * persistence, callbacks from Java threads into Lua with converted arguments, a failing task that
 * does not stop the others, runtime events queued before a dispatcher exists, a launch
 * notification turned into an event, and a Lua error ending Start.run with its message.
 */
package plugin.tpnlibrarybase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.naef.jnlua.LuaRuntimeException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LuaBaseTest {

    @Test
    public void baseModulesLoadAndInit() {
        // Each module is required and its init called, and its type is printed to show require
        // returned a table.
        String out = Start.run("for _, name in ipairs({'plugin.bare', 'plugin.tpnlibrarybase'}) do\n"
                + "  local m = require(name) m.init() print(name, type(m))\n"
                + "end love.event.quit()");
        assertEquals("plugin.bare\ttable\nplugin.tpnlibrarybase\ttable\n", out);
    }

    @Test
    public void persistenceGivesEachKeyBackOnce() {
        // Each stored key comes back once, whether it holds a string, a number or false. A second
        // retrieveKey gives nil for all three.
        String out = Start.run("local p = require 'plugin.tpnlibrarybase.tpnpersistence'\n"
                + "p.storeKey('s', 'text') p.storeKey('n', 2.5) p.storeKey('b', false)\n"
                + "print(p.retrieveKey('s'), p.retrieveKey('n'), p.retrieveKey('b'))\n"
                + "print(p.retrieveKey('s'), p.retrieveKey('n'), p.retrieveKey('b'))\n"
                + "love.event.quit()");
        assertEquals("text\t2.5\tfalse\nnil\tnil\tnil\n", out);
    }

    @Test
    public void callbackFromAnotherThreadReachesLuaWithItsArguments() {
        // The callback receives a map as a table indexed by key, a list as a 1-based array, then a
        // number, a string, a boolean and a nil, in that order.
        String out = Start.run("require('plugin.javathread').call(function(map, list, n, s, b, none)\n"
                + "  print(map.key, list[1], list[2], n, s, b, none) love.event.quit()\n"
                + "end)");
        assertEquals("value\tx\ty\t2.5\ttext\ttrue\tnil\n", out);
    }

    @Test
    public void aFailingTaskIsReportedAndTheOthersStillRun() {
        ShadowLog.clear();
        // The first task sets its flag before raising, so love.update can quit once both flags are
        // set. The second task still runs and prints.
        String out = Start.run("local t = require 'plugin.javathread'\n"
                + "t.call(function() failed = true error('first fails') end)\n"
                + "t.call(function() print('second runs') ran = true end)\n"
                + "function love.update() if failed and ran then love.event.quit() end end");
        assertEquals("second runs\n", out);
        // The first task's error is logged under the crash-reporting tag with its message.
        assertTrue(ShadowLog.getLogsForTag("TPNFirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable.getMessage().contains("first fails")));
    }

    @Test
    public void runtimeEventsWaitForTheDispatcherInOrder() {
        // With no dispatcher set, dispatchRuntimeEvent still returns true. The events wait and are
        // delivered in order once the game runs.
        TPNEnvironmentBase.changeRuntimeEventDispatcher(null);
        assertTrue(TPNEnvironmentBase.dispatchRuntimeEvent(new RuntimeEvent("first")));
        assertTrue(TPNEnvironmentBase.dispatchRuntimeEvent(new RuntimeEvent("second")));
        // The script quits on the second update, giving the queued events a frame to be delivered.
        String out = Start.run("function love.update() if seen then love.event.quit() end seen = true end");
        assertEquals("event: first\nevent: second\n", out);
    }

    @Test
    public void launchNotificationBecomesAnEvent() {
        String out = Start.run("Runtime:addEventListener('_launchNotification', function(e)\n"
                + "  print(e.type, e.messageId) love.event.quit()\n"
                + "end)", () -> {
                    android.content.Intent intent = new android.content.Intent();
                    // The DataNotification fills the launch intent. The game then raises a
                    // _launchNotification event with type remote and messageId m-7.
                    new DataNotification(1, new HashMap<>(), "m-7").populateIntent(intent);
                    return intent;
                });
        assertEquals("event: _launchNotification\nremote\tm-7\n", out);
    }

    @Test
    public void theExampleRunsAndALuaErrorStopsTheGameWithItsMessage() throws IOException {
        // The example is read relative to the working directory.
        String example = new String(Files.readAllBytes(Paths.get("examples/hello.lua")), StandardCharsets.UTF_8);
        assertEquals("hello from Lua\nnil\n", Start.run(example));
        LuaRuntimeException error = assertThrows(LuaRuntimeException.class, () -> Start.run("local x = nil\nx.boom()"));
        assertTrue(error.getMessage(), error.getMessage().contains(":2 attempt to index"));
        assertFalse(error.getMessage().contains("\n"));
    }
}
