/*
 * Publishes three values to the test RemoteConfigServer and checks the
 * plugin.firebase_remote_config flow. Reads give nil before activation; fetch followed by
 * activateFetched exposes the values with their types; unknown keys stay nil; and a second
 * activation of the same data reports no change.
 */
package plugin.firebase_remote_config;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void fetchedValuesAreReadOnceActivatedAndUnknownKeysAreNil() {
        // Every value is published as a string. The typed getters convert them, so
        // getBoolean('sale_on') gives true and getNumber('price') gives 2.5.
        RemoteConfigServer.publish("bidwars-placeholder", Map.of("sale_on", "true", "price", "2.5", "title", "Winter sale"));
        // init returns false at the start and true at the end. The second fetch passes no
        // callback, and its activateFetched reports changed as false because the data did not
        // change.
        String out = Start.run("local rc = require 'plugin.firebase_remote_config'\n"
                + "print('init', rc.init()) rc.setDeveloperMode()\n"
                + "print('before', rc.getString('title'))\n"
                + "rc.fetch(function(ok) print('fetch', ok)\n"
                + "  rc.activateFetched(function(ok, changed) print('activate', ok, changed)\n"
                + "    print(rc.getBoolean('sale_on'), rc.getNumber('price'), rc.getString('title'), rc.getString('missing'), rc.getNumber('missing'))\n"
                + "    rc.fetch() rc.activateFetched(function(ok, changed) print('again', ok, changed, rc.init()) love.event.quit() end)\n"
                + "  end)\n"
                + "end)");
        assertEquals("init\tfalse\nbefore\tnil\nfetch\ttrue\nactivate\ttrue\ttrue\n"
                + "true\t2.5\tWinter sale\tnil\tnil\nagain\ttrue\tfalse\ttrue\n", out);
    }
}
