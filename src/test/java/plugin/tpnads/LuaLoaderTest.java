/*
 * Checks what plugin.tpnads returns to Lua for the advertising id under three device settings, and
 * how it numbers its banner locations. PRINT_ID prints how many values getAdvertisingId returns
 * before the values themselves, so no value and a nil value can be told apart.
 */
package plugin.tpnads;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuaLoaderTest {
    private static final String PRINT_ID = "local ads = require 'plugin.tpnads'\n"
            + "print(select('#', ads.getAdvertisingId()), ads.getAdvertisingId())\n"
            + "love.event.quit()";

    /**
     * Robolectric resets the environment between tests, so each test writes only the secure
     * setting it needs.
     */
    private final ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void advertisingIdAndBannerLocationsReachLua() throws Exception {
        String out = Start.run("local ads = require 'plugin.tpnads'\n"
                + "print(ads.getAdvertisingId())\n"
                + "local l = ads.bannerLocations\n"
                + "print(l.topLeft, l.topCenter, l.topRight, l.bottomLeft, l.bottomCenter, l.bottomRight)\n"
                + "love.event.quit()");
        // The expected id is read for the same application through AdvertisingIdClient, rather
        // than written into the test.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).getId();
        // bannerLocations numbers the six positions 0 to 5: the top row left to right, then the
        // bottom row.
        assertEquals(id + "\n0\t1\t2\t3\t4\t5\n", out);
    }

    @Test
    public void limitedAdTrackingGivesNil() {
        Settings.Secure.putInt(settings, "limit_ad_tracking", 1);
        // With limit_ad_tracking set to 1 the call still returns one value, and that value is nil.
        assertEquals("1\tnil\n", Start.run(PRINT_ID));
    }

    @Test
    public void withoutPlayServicesNoValueComes() {
        Settings.Secure.putInt(settings, "play_services_missing", 1);
        // With play_services_missing set to 1 the call returns no values at all, so select('#')
        // gives 0 and print has nothing else to write.
        assertEquals("0\n", Start.run(PRINT_ID));
    }
}
