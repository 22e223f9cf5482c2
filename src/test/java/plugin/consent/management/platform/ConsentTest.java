/*
 * Runs Lua scripts that use the consent plugin through Start.run and checks the lines they print.
 * The tests cover the status before and after debug mode, the request result, the error path
 * without a network, and a reset followed by a consent change. STATUS is a Lua helper prepended to
 * each script; it prints a status's three fields on one line. Before each test the plugin
 * singleton is cleared and an Android id is stored.
 */
package plugin.consent.management.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Lua's print separates its arguments with tabs and ends with a newline, which is the layout
     * the expected strings use.
     */
    private static final String STATUS = "local function status(s)\n"
            + "  print('status', s.status, s.haveUserConsent, s.percentageOfConsent)\n"
            + "end\n";

    @Before
    public void freshInstance() {
        GoogleCMP.instance = null; // the singleton keeps the activity of its first use
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5eed1e55c0ffee00");
    }

    @Test
    public void consentIsAskedInTheEeaAndItsStatusRead() {
        // commit writes synchronously, so the stored value is in the default preferences before
        // the script starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_PurposeConsents", "1111011000").commit();
        String out = Start.run(STATUS + "local cmp = require 'plugin.consent.management.platform'\n"
                + "cmp.init()\n"
                + "cmp.getConsentStatus(status)\n"
                + "cmp.setDebugMode(true)\n"
                + "cmp.getConsentStatus(status)\n"
                + "cmp.requestConsent(function(r)\n"
                + "  print('consent', r.errorCode, r.errorMessage)\n"
                + "  cmp.getConsentStatus(function(s) status(s) love.event.quit() end)\n"
                + "end)\n");
        // Expected order: NOT_REQUIRED before debug mode, REQUIRED after it, then a request with
        // error code 0 and an empty message, then OBTAINED. All three statuses print true and 60
        // for the other two fields.
        assertTrue(out, out.contains("status\tNOT_REQUIRED\ttrue\t60\nstatus\tREQUIRED\ttrue\t60\n"
                + "consent\t0\t\nstatus\tOBTAINED\ttrue\t60\n"));
    }

    @Test
    public void withoutNetworkBothReportTheError() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the plugin sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String out = Start.run(STATUS + "local cmp = require 'plugin.consent.management.platform'\n"
                + "cmp.getConsentStatus(status)\n"
                + "cmp.requestConsent(function(r) print('consent', r.errorCode, r.errorMessage) love.event.quit() end)\n");
        // Both calls fail: the status is ERROR with false and 0, and the request reports error
        // code 2 with its message.
        assertTrue(out, out.contains("status\tERROR\tfalse\t0\nconsent\t2\tNo internet connection.\n"));
    }

    @Test
    public void resetAsksForConsentAgainAndChangeNeedsTheEea() {
        // Start.play advances the main looper 16 ms per frame, so these calls run after about 19
        // frames. That is after the script's request and before its status check at frame 40.
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            GoogleCMP.getInstance().googleCMPChangeConsent();
            GoogleCMP.getInstance().googleCMPReset();
        }, 300);
        // The request's callback prints the first status; love.update prints the second one at
        // frame 40 and then quits.
        String out = Start.run(STATUS + "local cmp = require 'plugin.consent.management.platform'\n"
                + "cmp.setDebugMode(true)\n"
                + "cmp.requestConsent(function() cmp.getConsentStatus(status) end)\n"
                + "local frames = 0\n"
                + "function love.update()\n"
                + "  frames = frames + 1\n"
                + "  if frames == 40 then cmp.getConsentStatus(function(s) status(s) love.event.quit() end) end\n"
                + "end\n");
        // OBTAINED after the request, then REQUIRED once the reset has run.
        assertTrue(out, out.contains("status\tOBTAINED\tfalse\t0\nstatus\tREQUIRED\tfalse\t0\n"));
    }
}
