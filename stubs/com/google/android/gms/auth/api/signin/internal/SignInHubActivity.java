// Stand-in for Play services' Google sign-in screen: it picks the device's first Google account
// and returns it with an id token for the server client id asked; with no account it is cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInHubActivity extends Activity {
    private static final String SERVER_CLIENT_ID = "serverClientId";
    private static final String EMAIL = "email";
    private static final String ID_TOKEN = "idToken";

    public static Intent intent(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SERVER_CLIENT_ID, options == null ? null : options.getServerClientId());
    }

    public static GoogleSignInAccount account(Intent data) {
        if (data == null || data.getStringExtra(EMAIL) == null) {
            return null;
        }
        return new GoogleSignInAccount(data.getStringExtra(ID_TOKEN));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String clientId = getIntent().getStringExtra(SERVER_CLIENT_ID);
            // The id token is a plain string built from the account name and client id, not a
            // signed token as Google issues.
            setResult(RESULT_OK, new Intent()
                    .putExtra(EMAIL, accounts[0].name)
                    .putExtra(ID_TOKEN, clientId == null ? null : "google-id." + accounts[0].name + "." + clientId));
        }
        finish();
    }
}
