package plugin.tpnlibrarybase;

import android.content.Intent;

/**
 * Receives the game activity's lifecycle and activity results.
 */
public interface TPNActivityListener {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
