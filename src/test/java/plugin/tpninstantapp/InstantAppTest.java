/*
 * Checks showInstallPrompt in two cases. In the first, the app is flagged as an instant app, the
 * script runs through Start.play from a temp file, and the prompt that the activity started for
 * result is inspected. In the second, the app is installed normally and the call is expected to
 * return false.
 */
package plugin.tpninstantapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.GameActivity;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InstantAppTest {
    private static final String SCRIPT = "print('prompt', require('plugin.tpninstantapp').showInstallPrompt('utm_source=game'))\n"
            + "love.event.quit()\n";

    @Test
    public void installPromptGetsTheAppsLaunchIntentAndReferrer() throws Exception {
        // Fetches the shadow package manager's mutable package info so the application flags can
        // be changed before the game runs.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.applicationInfo.privateFlags |= 1 << 7; // ApplicationInfo.PRIVATE_FLAG_INSTANT
        // The script is written to a temp file because Start.play takes a File.
        File script = File.createTempFile("game", ".lua");
        Files.write(script.toPath(), SCRIPT.getBytes(StandardCharsets.UTF_8));
        // Start.play gives back a value whose get() yields the game activity, used to inspect the
        // activities it started.
        Activity activity = Start.play(script, Intent::new).get();

        // The prompt is started for result with request code 0, and its data URI carries the
        // referrer as a query parameter.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, prompt.requestCode);
        assertEquals("utm_source=game", Uri.parse(prompt.intent.getDataString()).getQueryParameter("referrer"));
        // The postInstallIntent extra points at GameActivity.
        Intent postInstall = prompt.intent.getParcelableExtra("postInstallIntent");
        assertEquals(GameActivity.class.getName(), postInstall.getComponent().getClassName());
    }

    @Test
    public void installedAppGetsNoPrompt() {
        // Without the instant flag, showInstallPrompt returns false.
        assertTrue(Start.run(SCRIPT).contains("prompt\tfalse\n"));
    }
}
