/*
 * Sends install-referrer broadcasts to the app before the game starts, then runs a script that
 * listens for TPInstallReferrer events. The script requests the referrer at start and again on
 * frame 10, and quits on frame 20. A single event in the output shows that the stored referrer
 * reaches Lua only once.
 */
package plugin.tpninstallreferrer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    /**
     * The second request on frame 10 checks that the referrer is not delivered again.
     */
    private static final String SCRIPT = "local referrer = require 'plugin.tpninstallreferrer'\n"
            + "Runtime:addEventListener('TPInstallReferrer', function(e) print(e.source, e.query) end)\n"
            + "referrer.request()\n"
            + "local frames = 0\n"
            + "function love.update()\n"
            + "  frames = frames + 1\n"
            + "  if frames == 10 then referrer.request() end\n"
            + "  if frames == 20 then love.event.quit() end\n"
            + "end\n";

    @Test
    public void storedReferrerReachesLuaOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The referrer is URL-encoded: %3D decodes to = and %26 to &, giving
        // utm_source=game&utm_medium=ad.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dgame%26utm_medium%3Dad"));
        // Runs the pending main-looper work so the broadcast is received before the game starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The event: line is printed for the dispatched runtime event, ahead of the listener's own
        // print.
        assertEquals("event: TPInstallReferrer\nandroidInstallReferrerIntent\tutm_source=game&utm_medium=ad\n",
                Start.run(SCRIPT));
    }

    @Test
    public void aBroadcastWithoutAReferrerOrWithABrokenEscapeKeepsTheStoredOne() {
        Application app = RuntimeEnvironment.getApplication();
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        // The first broadcast stores utm_source=game. The second has no referrer extra, and the
        // third ends in the broken escape %3, and neither replaces the stored value.
        app.sendBroadcast(new Intent(install).putExtra("referrer", "utm_source%3Dgame"));
        app.sendBroadcast(install);
        app.sendBroadcast(new Intent(install).putExtra("referrer", "utm_source%3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("event: TPInstallReferrer\nandroidInstallReferrerIntent\tutm_source=game\n", Start.run(SCRIPT));
    }
}
