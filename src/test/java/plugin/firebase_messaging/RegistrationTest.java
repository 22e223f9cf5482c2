/*
 * Checks that initialising plugin.firebase_messaging ends in a '_firebase' Runtime event of type
 * registration, whose token is 22 word characters or hyphens.
 */
package plugin.firebase_messaging;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void initRegistersAndTheInstallationIdReachesLua() {
        String out = Start.run("require('plugin.firebase_messaging').init()\n"
                + "Runtime:addEventListener('_firebase', function(e) print(e.type, e.token) love.event.quit() end)");
        // The listener is added after init, so the event must arrive later than the init call. An
        // 'event: _firebase' line comes before the listener's own print.
        assertTrue(out, out.matches("event: _firebase\nregistration\t[\\w-]{22}\n"));
    }
}
