// Stand-in for the Instant Apps API: when the app runs as an instant app, the store's install
// prompt is started for a result with the post-install intent and the referrer; otherwise nothing.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        if (!activity.getPackageManager().isInstantApp()) {
            return false;
        }
        Uri.Builder details = Uri.parse("market://details").buildUpon().appendQueryParameter("id", activity.getPackageName());
        if (referrer != null) {
            details.appendQueryParameter("referrer", referrer);
        }
        Intent prompt = new Intent(Intent.ACTION_VIEW, details.build())
                .putExtra("postInstallIntent", postInstallIntent);
        activity.startActivityForResult(prompt, requestCode);
        return true;
    }
}
