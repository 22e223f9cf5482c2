/*
 * Checks how TPNEnvironment hands the game activity's lifecycle calls, activity results and
 * permission results to registered listeners. Each Recorder writes every call it gets into the
 * shared calls list as name.event, and each test compares that list with the order it expects.
 * Both tests change registrations from inside a listener callback.
 */
package br.com.draderex.tpnlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.GameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import plugin.tpnlibrarybase.TPNActivityListener;
import plugin.tpnlibrarybase.TPNPermissionListener;

@RunWith(RobolectricTestRunner.class)
public class TPNEnvironmentTest {
    /**
     * Shared by every Recorder in a test; JUnit 4 makes a new test instance per test, so it starts
     * empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    private class Recorder implements TPNActivityListener, TPNPermissionListener {
        final String name;
        /**
         * Runs at the end of onResume. It does nothing by default, and the first test replaces it
         * to change registrations mid-pass.
         */
        Runnable onResume = () -> { };

        Recorder(String name) { this.name = name; }

        public void onCreate() { calls.add(name + ".create"); }
        public void onStart() { calls.add(name + ".start"); }
        public void onResume() { calls.add(name + ".resume"); onResume.run(); }
        public void onPause() { calls.add(name + ".pause"); }
        public void onStop() { calls.add(name + ".stop"); }
        public void onDestroy() { calls.add(name + ".destroy"); }
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add(name + ".result " + requestCode + " " + resultCode + " " + data.getStringExtra("k"));
        }
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            calls.add(name + ".permission " + requestCode + " " + permissions[0] + " " + grantResults[0]);
            TPNEnvironment.unregisterPermissionListeners(this);
        }
    }

    @Test
    public void lifecycleAndResultsReachTheListenersAndChangesDuringAPassApplyAfterIt() {
        Recorder first = new Recorder("first");
        Recorder second = new Recorder("second");
        // first swaps itself for second during resume. The expected list shows that second gets no
        // resume in that pass and first gets nothing afterwards.
        first.onResume = () -> {
            TPNEnvironment.unregisterActivityListeners(first);
            TPNEnvironment.registerActivityListeners(second);
        };
        TPNEnvironment.registerActivityListeners(first);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        // Request code 7 with RESULT_OK, which is -1, produces the expected entry "second.result 7
        // -1 v".
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("k", "v"));
        controller.pause().stop().destroy();
        // Removes second so that it does not stay registered after this test.
        TPNEnvironment.unregisterActivityListeners(second);
        assertEquals(List.of("first.create", "first.start", "first.resume", "second.result 7 -1 v",
                "second.pause", "second.stop", "second.destroy"), calls);
    }

    @Test
    public void everyPermissionListenerSeesTheResultEvenWhenOneUnregistersItself() {
        TPNEnvironment.registerPermissionListeners(new Recorder("a"));
        TPNEnvironment.registerPermissionListeners(new Recorder("b"));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        // Both recorders unregistered themselves during request 3, so request 4 adds nothing to
        // calls.
        activity.onRequestPermissionsResult(4, new String[]{"p"}, new int[]{0});
        // Sorted because the test does not fix the order in which the listeners are called.
        calls.sort(null);
        assertEquals(List.of("a.permission 3 p 0", "b.permission 3 p 0"), calls);
    }
}
