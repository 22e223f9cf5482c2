// Stand-in for androidx.credentials' CredentialManager: a Google id request is answered with the
// device's first Google account (with an id token for the server client id and nonce asked), or
// with NoCredentialException when the device has none; results go to the given executor.
package androidx.credentials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public class CredentialManager {
    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption && accounts.length > 0) {
                GetGoogleIdOption google = (GetGoogleIdOption) option;
                Bundle data = new Bundle();
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, accounts[0].name);
                // The id token is a readable string built from the account, client id and nonce,
                // not a signed token as Google issues.
                data.putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, "google-id." + accounts[0].name + "."
                        + google.getServerClientId() + "." + google.getNonce());
                GetCredentialResponse response = new GetCredentialResponse(
                        new CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
                executor.execute(() -> callback.onResult(response));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No credentials available")));
    }

    public void clearCredentialStateAsync(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                          Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // Nothing is cleared in this stub; the callback just gets success.
        executor.execute(() -> callback.onResult(null));
    }
}
