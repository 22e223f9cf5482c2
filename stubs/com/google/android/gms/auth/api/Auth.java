// Stand-in for Play services' Auth: the Google Sign-In API of a GoogleApiClient. The sign-in
// screen is the SignInHubActivity stand-in; its result is read back from the Intent it returns.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return SignInHubActivity.intent(client.getContext(), client.getOptions(GOOGLE_SIGN_IN_API));
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            GoogleSignInAccount account = SignInHubActivity.account(data);
            if (account == null) {
                return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, null));
            }
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> signOut(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            // Nothing is signed out, since no account state is kept here, unlike Play services,
            // which clears the app's signed-in account.
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    private Auth() {
    }
}
