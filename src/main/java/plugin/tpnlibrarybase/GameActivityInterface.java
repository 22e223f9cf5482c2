package plugin.tpnlibrarybase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the plugins need of the game activity that hosts them.
 */
public interface GameActivityInterface {
    Activity get();

    Context getAppContext();

    SharedPreferences getPreferences(int mode);

    void runOnUiThread(Runnable action);
}
