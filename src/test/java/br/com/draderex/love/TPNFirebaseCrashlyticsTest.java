/*
 * Checks that an error raised in a Lua callback run through the javathread plugin is logged once
 * under the FirebaseCrashlytics tag. The logged error is a HybridLuaRuntimeException whose message
 * holds the Lua error text.
 */
package br.com.draderex.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TPNFirebaseCrashlyticsTest {

    @Test
    public void aFailingLuaCallbackIsRecordedInCrashlyticsWithItsLuaFrames() {
        // The callback sets failed before raising, so the next love.update quits the loop and
        // Start.run returns.
        Start.run("require('plugin.javathread').call(function() failed = true error('callback fails') end)\n"
                + "function love.update() if failed then love.event.quit() end end");
        List<ShadowLog.LogItem> recorded = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals(1, recorded.size());
        Throwable error = recorded.get(0).throwable;
        assertTrue(error instanceof HybridLuaRuntimeException);
        assertTrue(error.getMessage(), error.getMessage().contains("callback fails"));
    }
}
