/*
 * Checks that plugin.tpnactivityindicator shows a dialog holding a progress bar, hides it on
 * pause, shows it again on resume, and removes it when the script turns it off. A delayed
 * main-looper post queued before Start.run fires during the game loop while the indicator is on,
 * and drives the lifecycle from there. look records each state into seen, and everything is
 * compared once at the end.
 */
package plugin.tpnactivityindicator;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.draderex.tpnlibrary.TPNEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityIndicatorTest {
    private final List<String> seen = new ArrayList<>();

    /**
     * Records true only when the newest dialog exists, is showing and contains the progressBar
     * view; no dialog, or a hidden one, gives false.
     */
    private void look(String when) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        seen.add(when + " " + (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.progressBar) != null));
    }

    @Test
    public void indicatorShowsHidesAndComesBackAfterAPause() {
        // Runs 100 ms into the game loop; the three looks around onPause and onResume produce the
        // first three entries of seen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            look("shown");
            TPNEnvironment.onPause();
            look("paused");
            TPNEnvironment.onResume();
            look("resumed");
        }, 100);
        // The indicator stays on until frame 20, then is turned off just before quitting; the post
        // has to fire within those frames for the shown, paused and resumed entries to read as
        // expected.
        Start.run("local ai = require 'plugin.tpnactivityindicator'\n"
                + "ai.setActivityIndicator(true)\n"
                + "local frames = 0\n"
                + "function love.update()\n"
                + "  frames = frames + 1\n"
                + "  if frames == 20 then ai.setActivityIndicator(false) love.event.quit() end\n"
                + "end\n");
        // Called after the run has ended, when the indicator has been turned off.
        look("hidden");
        assertEquals(List.of("shown true", "paused false", "resumed true", "hidden false"), seen);
    }
}
