// Stand-in for Play services' GoogleSignInClient: revoking the app's access needs a Google account
// on the device.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;

    /**
     * The options are ignored here; the real client signs in with them.
     */
    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Task<Void> revokeAccess() {
        if (AccountManager.get(activity).getAccountsByType("com.google").length == 0) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_REQUIRED, null)));
        }
        return Tasks.forResult(null);
    }
}
