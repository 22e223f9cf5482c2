/*
 * Checks the application object Robolectric creates for the game. It must be
 * CRMApplicationService, the auth plugin must start against the dev server with no user signed in,
 * Crashlytics must log without error, and the messaging service must log an installations id.
 */
package plugin.firebase_messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void theApplicationSetsUpFirebaseAndBothAuthServers() {
        String out = Start.run("local auth = require 'plugin.firebase_auth'\n"
                + "auth.init({useDevAuthServer = true}) print('dev', auth.getCrossAppUserId())\n"
                + "require('plugin.firebase_crashlytics').log('started') print('crashlytics')\n"
                + "love.event.quit()");
        // Robolectric instantiates the application class named in the manifest, so this checks
        // which class that is.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CRMApplicationService);
        assertEquals("dev\tnil\ncrashlytics\n", out);
        // At the first start messaging's new token reaches the app's messaging service.
        assertTrue(ShadowLog.getLogsForTag("MessageListenerService").stream().anyMatch(l -> l.msg.matches("Installations ID: [\\w-]{22}")));
    }
}
