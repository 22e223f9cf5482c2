/*
 * Wraps Google Sign-In for the Firebase authenticator: the constructor builds and connects a
 * GoogleApiClient that asks for an ID token, and optionally the email, using the app's web client
 * ID. signIn registers a one-shot activity listener and then launches the sign-in screen with the
 * code that registration returned. When the result comes back, the listener passes the account's
 * ID token to FirebaseAuthenticator to either link or log in, or reports the failure status.
 * signOut signs the shared client out.
 */
package plugin.firebase_auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNActivityListener;

@SuppressWarnings("WeakerAccess")
public class GoogleAuthHelper {
    /**
     * Created and connected once in the constructor, then shared by signIn and signOut for the
     * helper's lifetime.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * The ID token request needs the web client ID from resources; without it getIdToken on the
     * returned account would have nothing to carry.
     */
    GoogleAuthHelper(boolean requestEmail, Context context) {
        // Configure Google Sign In
        String webClientId = context.getResources().getString(plugin.firebase.R.string.default_web_client_id);

        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId);

        if (requestEmail) {
            optionsBuilder = optionsBuilder.requestEmail();
        }

        GoogleSignInOptions gso = optionsBuilder.build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // connect() is asynchronous, so isConnected can still report false right after
        // construction.
        mGoogleApiClient.connect();
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    /**
     * When link is true the token goes to linkWithGoogle, otherwise to loginWithGoogle; either way
     * the callback receives the outcome through FirebaseAuthenticator.
     */
    public void signIn(final LuaCallback callback, final Activity activity, final FirebaseAuthenticator auth, final boolean link) {
        // A one-element array lets the anonymous listener read the request code, which is only
        // assigned after the listener object is built.
        final int[] signInCode = new int[1];
        signInCode[0] = TPNEnvironment.registerActivityListeners(new TPNActivityListener() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == signInCode[0]) {
                    // Unregistering on the first matching result makes the listener fire once per
                    // signIn call.
                    TPNEnvironment.unregisterActivityListeners(this);

                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        // The value passed on as accessToken is the Google ID token requested in
                        // the constructor.
                        String accessToken = acct.getIdToken();
                        if (link) {
                            auth.linkWithGoogle(accessToken, callback);
                        } else {
                            auth.loginWithGoogle(accessToken, callback);
                        }
                    } else {
                        Status status = result.getStatus();
                        // The message joins the numeric status code with its readable name from
                        // GoogleSignInStatusCodes.
                        auth.afterLoginFailure(callback, "Login failed with code " + status.getStatusCode() + " and message " + GoogleSignInStatusCodes.getStatusCodeString(status.getStatusCode()));
                    }
                }
            }
        });

        // The listener and its code are set before the sign-in activity is launched, so the
        // result cannot arrive unmatched.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    activity.startActivityForResult(signInIntent, signInCode[0]);
                }
            }
        });
    }

    /**
     * The result of the sign-out is received but ignored, so callers get no confirmation.
     */
    public void signOut() {
        // Sign out from google
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }
}
