package br.com.draderex.tpnlibrary;

import android.content.Intent;

import org.love2d.android.GameActivity;

import br.com.draderex.love.TPNFirebaseCrashlytics;
import plugin.tpnlibrarybase.TPNActivityListener;
import plugin.tpnlibrarybase.TPNEnvironmentBase;

/**
 * The game's environment as the plugins see it: the typed game activity, exception logging, and
 * the fan-out of the activity's lifecycle to the registered {@link TPNActivityListener}s.
 */
public abstract class TPNEnvironment extends TPNEnvironmentBase {

    public static GameActivity getActivity() {
        return (GameActivity) TPNEnvironmentBase.getActivity();
    }

    public static void logException(Throwable throwable) {
        TPNFirebaseCrashlytics.recordExceptionIfAvailable(throwable);
    }

    /** One lifecycle event of the activity. */
    private interface ActivityEvent {
        void sendTo(TPNActivityListener listener);
    }

    /**
     * Listeners that register or unregister while the event is being handed out are added or
     * removed once it has reached the others.
     */
    private static void notifyActivityListeners(ActivityEvent event) {
        iteratingOverActivityListeners(true);
        try {
            for (TPNActivityListener listener : activityListeners) {
                event.sendTo(listener);
            }
        } finally {
            iteratingOverActivityListeners(false);
        }
    }

    public static void onCreate() { notifyActivityListeners(TPNActivityListener::onCreate); }

    public static void onStart() { notifyActivityListeners(TPNActivityListener::onStart); }

    public static void onResume() { notifyActivityListeners(TPNActivityListener::onResume); }

    public static void onPause() { notifyActivityListeners(TPNActivityListener::onPause); }

    public static void onStop() { notifyActivityListeners(TPNActivityListener::onStop); }

    public static void onDestroy() { notifyActivityListeners(TPNActivityListener::onDestroy); }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        notifyActivityListeners(listener -> listener.onActivityResult(requestCode, resultCode, data));
    }
}
