/*
 * Exposes Google sign-in to Lua as a module with login, logout and revokeAccess. Each function
 * reads a Lua callback from argument 1, starts an asynchronous request against the current
 * activity and returns no values at once. The outcome reaches Lua only through that callback, as
 * true plus data or false plus a message. login and logout go through the Credential Manager on a
 * shared thread pool, while revokeAccess uses the Google Sign-In client, and both read the same
 * server client id resource.
 */
package plugin.tpngooglelogin;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {

    private final String TAG = "TPNGoogleLogin";

    @Override
    public int invoke(LuaState L) {
        // Runs when Lua loads the module; the pushed table maps each Lua name to a method on this
        // instance, and the returned count hands that table back to Lua.
        return L.pushModuleTable(
                new ModuleFunction[]{
                        new ModuleFunction("login", this::login),
                        new ModuleFunction("logout", this::logout),
                        new ModuleFunction("revokeAccess", this::revokeAccess),
                });
    }

    /**
     * Fills length bytes from SecureRandom and encodes them as URL-safe Base64 without padding;
     * with length 16 the 128 bits become ceil(128/6) = 22 characters.
     */
    public static String generateNonce(int length) {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);

        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * The callback is read from stack index 1 and is later invoked from a thread-pool thread, not
     * the caller's thread; login itself pushes nothing and returns 0.
     */
    private int login (LuaState lua) {
        var loginCallback = LuaCallback.fromLua(lua, 1);
        var activity = TPNEnvironment.getActivity();

        // Not filtering by authorized accounts lets the picker offer every account on the device,
        // and with auto-select off the user confirms the choice; each request gets a fresh nonce.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setAutoSelectEnabled(false)
                .setServerClientId(activity.getString(R.string.google_sign_in_server_client_id))
                .setNonce(generateNonce(16))
                .build();

        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();

        var credentialManager = CredentialManager.create(activity);
        var cancelationSignal = new CancellationSignal();

        cancelationSignal.setOnCancelListener(() -> {
            loginCallback.invokeWith(false, "Login cancelled");
        });

        credentialManager.getCredentialAsync(activity, request, cancelationSignal, AsyncTask.THREAD_POOL_EXECUTOR, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
            @Override
            public void onResult(GetCredentialResponse result) {
                Credential credential = result.getCredential();

                if (credential instanceof CustomCredential) {
                    CustomCredential customCredential = (CustomCredential) credential;
                    // The type is checked before parsing because createFrom expects the data
                    // bundle of a Google ID token credential.
                    if (customCredential.getType().equals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)) {
                        try {
                            // Parsing can throw on malformed data; the catch turns that into false
                            // plus the message, so the callback is still answered.
                            GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(customCredential.getData());

                            // Lua receives a table with idToken, the signed token for server
                            // verification, and userId, the credential's id.
                            var data = new HashMap<>();
                            data.put("idToken", googleCredential.getIdToken());
                            data.put("userId", googleCredential.getId());

                            loginCallback.invokeWith(true, data);

                        } catch (Exception e) {
                            loginCallback.invokeWith(false, e.getLocalizedMessage());
                        }
                        // Returning here keeps the fallback failure below from firing after a
                        // Google credential was handled.
                        return;
                    }
                }
                // Any other credential is no Google login: the callback still gets an answer.
                loginCallback.invokeWith(false, "Unexpected type of credential");
            }

            @Override
            public void onError(GetCredentialException error) {
                // A dismissed picker or a device with no usable account also arrives here as an
                // exception, so Lua sees false plus the localized message.
                loginCallback.invokeWith(false, error.getLocalizedMessage());
            }
        });

        return 0;
    }

    /**
     * Clears the credential state the Credential Manager keeps for this app, then answers the
     * callback with true alone or with false plus a message.
     */
    private int logout(LuaState lua) {
        var logoutCallback = LuaCallback.fromLua(lua, 1);
        var activity = TPNEnvironment.getActivity();
        var credentialManager = CredentialManager.create(activity);
        var clearRequest = new ClearCredentialStateRequest();
        var cancelationSignal = new CancellationSignal();

        cancelationSignal.setOnCancelListener(() -> {
            logoutCallback.invokeWith(false, "Logout cancelled");
        });

        credentialManager.clearCredentialStateAsync(clearRequest, cancelationSignal, AsyncTask.THREAD_POOL_EXECUTOR, new CredentialManagerCallback<Void, ClearCredentialException>() {
            @Override
            public void onResult(Void result) {
                logoutCallback.invokeWith(true);
            }

            @Override
            public void onError(ClearCredentialException e) {
                logoutCallback.invokeWith(false, e.getLocalizedMessage());
            }
        });

        return 0;
    }

    /**
     * Revokes the app's granted access through the Google Sign-In client, built with the same
     * server client id as login.
     */
    private int revokeAccess(LuaState lua) {
        var revokeAccessCallback = LuaCallback.fromLua(lua, 1);
        var activity = TPNEnvironment.getActivity();
        var serverClientId = activity.getString(R.string.google_sign_in_server_client_id);

        var gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .build();
        var client = GoogleSignIn.getClient(activity, gso);

        client.revokeAccess()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        revokeAccessCallback.invokeWith(true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        revokeAccessCallback.invokeWith(false, e.getLocalizedMessage());
                    }
                });


        return 0;
    }
}
