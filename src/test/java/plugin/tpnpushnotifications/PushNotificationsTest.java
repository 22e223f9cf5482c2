/*
 * Checks the push notification plugin through Start.run: registering must deliver a token to Lua
 * as a remoteRegistration notification event, and must start RegistrationIntentService unless the
 * secure setting play_services_missing is set to 1.
 */
package plugin.tpnpushnotifications;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    private static final String SCRIPT = "require('plugin.tpnpushnotifications').registerForPushNotifications()\n"
            + "love.event.quit()\n";

    @Test
    public void theGcmTokenReachesLuaAsARemoteRegistration() {
        String out = Start.run("Runtime:addEventListener('notification', function(e) print(e.type, e.token) love.event.quit() end)\n"
                + "require('plugin.tpnpushnotifications').registerForPushNotifications()");
        // The token must be 36 lower-case hex digits and dashes, the shape of a UUID string, and
        // the output must hold only the event line and this line.
        assertTrue(out, out.matches("event: notification\nremoteRegistration\t[0-9a-f-]{36}\n"));
    }

    @Test
    public void registrationStartsTheRegistrationServiceOnlyWithPlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        Start.run(SCRIPT);
        assertTrue(startsRegistration(app));
        // Clearing the recorded services lets the second check see only what the second run
        // started.
        shadowOf(app).clearStartedServices();

        Settings.Secure.putInt(app.getContentResolver(), "play_services_missing", 1);
        Start.run(SCRIPT);
        assertFalse(startsRegistration(app));
    }

    private static boolean startsRegistration(Application app) {
        return shadowOf(app).getAllStartedServices().stream()
                .anyMatch(started -> RegistrationIntentService.class.getName().equals(started.getComponent().getClassName()));
    }
}
