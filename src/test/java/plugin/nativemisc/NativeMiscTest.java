/*
 * Runs Lua scripts against plugin.nativemisc under Robolectric and checks device and app info, ISO
 * date conversion, the real-time clock check, permission requests, saving to the gallery and the
 * share popup. Several tests drive the main looper from Java while the script runs: Handler posts
 * queued before Start.run fire during the game loop, advancing the clock or answering permission
 * requests. Global state such as the default time zone is restored in finally. Output is mostly
 * checked by containment, because the run can print other lines as well.
 */
package plugin.nativemisc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import br.com.draderex.tpnlibrary.TPNEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeMiscTest {

    @Test
    public void deviceAndAppInfo() {
        // Values that depend on the host, such as total memory and the country code, are checked
        // only by their Lua type.
        String out = Start.run("local m = require 'plugin.nativemisc'\n"
                + "print(m.getDeviceModel(), m.getAndroidApiLevel(), m.getPlatformVersion(), m.getDeviceLanguage())\n"
                + "print(type(m.getDeviceMemoryTotal()), type(m.getCountryCode()), m.getInstallAppDate())\n"
                + "print(m.getTimeInMilli() > 0, m.getBannerHeight())\n"
                + "print(m.hasAppInstalled('br.com.draderex.bidwars'), m.hasAppInstalled('no.such.app'))\n"
                + "print(#m.getGAID() > 0, m.getIDFV() == '', m.getIDFA() == '')\n"
                + "love.event.quit()\n");
        // Model, API level 35, platform version 15 and language en, as Robolectric's emulated
        // device reports them.
        assertTrue(out, out.contains("robolectric\t35\t15\ten\n"));
        // The install date of the test package prints as 1970-01-01.
        assertTrue(out, out.contains("number\tstring\t1970-01-01\n"));
        // The default display is 470 dp high at density 1: the 50 dp bucket.
        assertTrue(out, out.contains("true\t50\n"));
        // The first package name resolves as installed and the made-up one does not.
        assertTrue(out, out.contains("true\tfalse\n"));
        // getGAID gives a non-empty string while getIDFV and getIDFA give empty strings.
        assertTrue(out, out.contains("true\ttrue\ttrue\n"));
    }

    @Test
    public void isoDateInLocalTimeOrNil() {
        // setDefault changes the zone for the whole JVM, so the old zone is saved here and
        // restored in finally.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        try {
            String out = Start.run("local m = require 'plugin.nativemisc'\n"
                    + "print(m.convertISODateToTimezone('2024-03-01T12:00:00Z'))\n"
                    + "print(m.convertISODateToTimezone('2024-03-01 12:00'), m.convertISODateToTimezone(''))\n"
                    + "love.event.quit()\n");
            // 12:00 UTC becomes 09:00 in a zone three hours behind UTC on that date, printed
            // without an offset. Input without a zone designator gives nil, and so does an empty
            // string.
            assertTrue(out, out.contains("2024-03-01T09:00:00\nnil\tnil\n"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The callback prints the lengths of both date strings and the wrong-time flag. love.update
     * requests a check every frame, so callbacks repeat until one reports the flag held in the
     * global WANT that each test prepends. A length of 19 fits a value such as
     * 2024-03-01T09:00:00.
     */
    private static final String REAL_TIME_SCRIPT = "local m = require 'plugin.nativemisc'\n"
            + "m.setRealDateTimeCallback(function(t)\n"
            + "  print(#t.realDateTime, #t.deviceDateTime, t.isWrongDateTime)\n"
            + "  if t.isWrongDateTime == WANT then love.event.quit() end\n"
            + "end)\n"
            + "function love.update() m.requestRealDateTime() end\n";

    @Test
    public void realDateTimeAfterTheSync() {
        String out = Start.run("WANT = false\n" + REAL_TIME_SCRIPT);
        // With the clock left alone, the device time and the real time agree, so the flag is
        // false.
        assertTrue(out, out.contains("19\t19\tfalse\n"));
    }

    @Test
    public void deviceClockBehindTheTrueTimeIsWrong() {
        // After the sync, the true time moves on two minutes at a time while the device clock does not.
        Handler handler = new Handler(Looper.getMainLooper());
        // Ten posts fire at 100, 200, and so on up to 1000 ms inclusive, adding twenty minutes in
        // total while the script keeps requesting the real time.
        for (int delay = 100; delay <= 1000; delay += 100) {
            handler.postDelayed(() -> ShadowSystemClock.advanceBy(Duration.ofMinutes(2)), delay);
        }
        String out = Start.run("WANT = true\n" + REAL_TIME_SCRIPT);
        // Once the gap is large enough, a callback reports the device clock as wrong and the
        // script quits.
        assertTrue(out, out.contains("19\t19\ttrue\n"));
    }

    /** Answers each permission request of the game activity as the user would: grants only those given. */
    private static void answerPermissionRequests(Set<String> granted) {
        // Posted before Start.run, so the polling runs on the main looper during the game loop.
        Handler handler = new Handler(Looper.getMainLooper());
        // Holds the request codes already answered; the last request stays readable on the shadow,
        // and this set keeps it from being answered again.
        Set<Integer> answered = new HashSet<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The activity may not exist yet when the first polls run, so a null activity is
                // skipped.
                Activity activity = TPNEnvironment.getActivity();
                ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
                if (request != null && answered.add(request.requestCode)) {
                    // Each requested permission is granted only if it is in the given set. For
                    // example, a CAMERA request with the set {CAMERA} gives one PERMISSION_GRANTED
                    // entry, and a RECORD_AUDIO request gives PERMISSION_DENIED.
                    int[] results = new int[request.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = granted.contains(request.requestedPermissions[i])
                                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                    // Delivered as the system does, which also ends the activity's current request.
                    Intent data = new Intent()
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                    // dispatchActivityResult is not public API, hence the reflective call. The who
                    // string marks the result as a permission answer, paired with the request
                    // code, RESULT_OK and the intent holding names and results.
                    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                            ClassParameter.from(String.class, "@android:requestPermissions:"),
                            ClassParameter.from(int.class, request.requestCode),
                            ClassParameter.from(int.class, Activity.RESULT_OK),
                            ClassParameter.from(Intent.class, data),
                            ClassParameter.from(String.class, "test"));
                }
                // Reposted every 16 ms whether or not a request was answered, so later requests in
                // the same run are handled too.
                handler.postDelayed(this, 16);
            }
        });
    }

    @Test
    public void requestPermissionAnswersWithTheUsersChoice() {
        // Only CAMERA is granted, so the RECORD_AUDIO request comes back denied.
        answerPermissionRequests(Set.of("android.permission.CAMERA"));
        String out = Start.run("local m = require 'plugin.nativemisc'\n"
                + "m.requestPermission('android.permission.RECORD_AUDIO', function(ok, msg)\n"
                + "  print('audio', ok, msg)\n"
                + "  m.requestPermission('android.permission.CAMERA', function(ok, msg)\n"
                + "    print('camera', ok, msg)\n"
                + "    m.requestPermission('', function(ok, msg) print('empty', ok, msg) love.event.quit() end)\n"
                + "  end)\n"
                + "end)\n");
        // Lines starting with 'event: ' are removed before comparing. A grant gives true and nil;
        // a denial and an empty name each give false and a message.
        assertEquals("audio\tfalse\tPermission denied.\ncamera\ttrue\tnil\nempty\tfalse\tInvalid permission name.\n",
                out.replaceAll("(?m)^event: .*\n", ""));
    }

    @Test
    public void saveToGalleryWritesThePngToMediaStore() {
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering an output stream for row 1 of the external images URI captures the bytes the
        // save writes into that row.
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(row, saved);
        String out = Start.run("local m = require 'plugin.nativemisc'\n"
                + "m.saveToGallery('\\137PNG\\0data', function(ok, msg) print('saved', ok, msg) love.event.quit() end)\n");
        assertTrue(out, out.contains("saved\ttrue\tnil\n"));
        // Encoding the Java literal as ISO-8859-1 turns each char into one byte, so the captured
        // bytes are compared one for one with what the script passed.
        assertArrayEquals("\u0089PNG\0data".getBytes(StandardCharsets.ISO_8859_1), saved.toByteArray());
    }

    @Test
    public void activityPopupSharesTheImageThroughTheFileProvider() throws Exception {
        // The script is written to a file with the image's absolute path inside it. Start.play
        // runs that file and returns the activity, so it can be inspected after the run.
        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        File script = File.createTempFile("game", ".lua");
        Files.write(script.toPath(), ("local m = require 'plugin.nativemisc'\n"
                + "m.showActivityPopup({message = 'Bid!', url = 'https://example.invalid/x', imagePath = '"
                + image.getAbsolutePath() + "'})\n"
                + "love.event.quit()\n").getBytes(StandardCharsets.UTF_8));
        Activity activity = Start.play(script, Intent::new).get();

        // The popup starts a chooser that wraps an ACTION_SEND intent carrying the message as
        // subject, the url as text, and the image as a content URI from the file provider.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals("Bid!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://example.invalid/x", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://br.com.draderex.bidwars.fileprovider/shared_images/sharedImage.png", stream.toString());
        // The shared URI points to a copy named sharedImage.png in the cache directory, with the
        // same three bytes as the source image.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(activity.getCacheDir(), "sharedImage.png").toPath()));
    }
}
