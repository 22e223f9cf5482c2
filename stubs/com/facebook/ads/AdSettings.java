// Stand-in for the Audience Network SDK's AdSettings: logs the data processing options it is given.
package com.facebook.ads;

import android.util.Log;

import java.util.Arrays;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        Log.d("AudienceNetwork", "data processing options " + Arrays.toString(options) + " country " + country + " state " + state);
    }
}
