/*
 * Checks that plugin.firebase_dynamiclinks hands the link from the game's launch intent, taken
 * from the link parameter and URL-decoded, to the init callback exactly once, and hands over an
 * empty string when there is no link.
 */
package plugin.firebase_dynamiclinks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicLinksTest {

    @Test
    public void theLaunchLinkReachesTheInitCallbackOnce() {
        // The first fetchDeeplink runs before init and before openlink sets the intent, and two
        // more follow init. The expected output is a single line, so only one callback fires, even
        // though the extra update frames leave time for a duplicate to print.
        String out = Start.run("local dl = require 'plugin.firebase_dynamiclinks'\n"
                + "dl.fetchDeeplink()\n"
                + "require('plugin.openlink').open('https://bidwars.page.link/?link=https%3A%2F%2Fbidwars.example%2Fauction%2F7')\n"
                + "dl.init(function(link) print('link', link) end) dl.fetchDeeplink() dl.fetchDeeplink()\n"
                + "function love.update() frames = (frames or 0) + 1 if frames > 2 then love.event.quit() end end");
        assertEquals("link\thttps://bidwars.example/auction/7\n", out);
    }

    @Test
    public void noLinkGivesAnEmptyString() {
        // With no link the callback gets an empty string, not nil; concatenating nil would raise a
        // Lua error instead of printing [].
        String out = Start.run("local dl = require 'plugin.firebase_dynamiclinks'\n"
                + "dl.init(function(link) print('link', '[' .. link .. ']') love.event.quit() end) dl.fetchDeeplink()");
        assertEquals("link\t[]\n", out);
    }
}
