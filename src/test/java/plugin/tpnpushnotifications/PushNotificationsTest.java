package plugin.tpnpushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
    public void registrationStartsTheRegistrationServiceOnlyWithPlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        Start.run(SCRIPT);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());

        Settings.Secure.putInt(app.getContentResolver(), "play_services_missing", 1);
        Start.run(SCRIPT);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
