/*
 * Manages two Firebase Auth sessions: a game account on the default Firebase app, and a cross-app
 * account on a named app chosen at construction as the production or development auth server. Each
 * operation finishes through a Callback given a success flag and one string. That string is an ID
 * token after a cross-app sign-in or sign-up, a user ID after game sign-in or linking, and an
 * error message on failure. Cross-app sign-ins chain into getIdToken through
 * OnSuccessLoginListener, while link methods report through OnCompleteLinkListener.
 */
package plugin.firebase_auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import plugin.tpnlibrarybase.Callback;

public class FirebaseAuthenticator {

    /**
     * Cross-app account, bound to the named auth server app chosen in the constructor.
     */
    private FirebaseAuth mAuth;
    /**
     * Game account on the default Firebase app; it is separate from mAuth, so signing in or out of
     * one leaves the other unchanged.
     */
    private FirebaseAuth mAuthGame = FirebaseAuth.getInstance();

    /**
     * The named app ("prodAuthServer" or "devAuthServer") must already be initialized, since
     * FirebaseApp.getInstance(name) throws IllegalStateException otherwise.
     */
    public FirebaseAuthenticator(boolean useDevServer) {
        mAuth = FirebaseAuth.getInstance(!useDevServer
                ? FirebaseApp.getInstance("prodAuthServer") // Get prod game app
                : FirebaseApp.getInstance("devAuthServer") // Dev server
        );
    }

    /**
     * Every result passes through here, so callback must not be null.
     */
    private void invokeCallback(Callback callback, boolean success, String data) {
        callback.invokeWith(success, data);
    }

    /**
     * Signs the game account in with a custom token and reports the game user ID, not an ID token.
     */
    public void loginToGameServer(String mirrorToken, Callback callback) {
        mAuthGame.signInWithCustomToken(mirrorToken)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d("FirebaseAuth", "login to game server successful! UID: " + mAuthGame.getCurrentUser().getUid());
                            invokeCallback(callback, true, getGameUserId());

                        } else {
                            Log.d("FirebaseAuth", "login to game server failed! " + task.getException().getLocalizedMessage());
                            invokeCallback(callback, false, task.getException().getLocalizedMessage());
                        }
                    }
                });
    }

    protected void afterLoginFailure(Callback callback, String errorMsg) {
        invokeCallback(callback, false, errorMsg);
    }

    /**
     * Checks the game account only; returns false when no game user is signed in.
     */
    public boolean isAnonymous() {
        FirebaseUser user = mAuthGame.getCurrentUser();
        if (user != null) {
            return user.isAnonymous();
        } else {
            return false;
        }
    }

    /**
     * Works on the game account; when a game user already exists it reports failure instead of
     * replacing the session.
     */
    public void loginAnonymously(Callback callback) {

        if (mAuthGame.getCurrentUser() == null) {
            mAuthGame.signInAnonymously()
                    .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult authResult) {
                            // Reports the new anonymous user's ID rather than an ID token.
                            invokeCallback(callback, true, authResult.getUser().getUid());
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.d("FirebaseAuth", "Log in Anonymously failed.", exception);
                            afterLoginFailure(callback, exception.getLocalizedMessage());
                        }
                    });
        } else {
            invokeCallback(callback, false, "Log in Anonymously failed. User is already logged in.");
        }
    }

    /**
     * Signs the cross-app account in with a custom token; unlike the other login methods, it does
     * not check for an existing user first.
     */
    public void loginWithFacebook(String token, Callback callback) {
        mAuth.signInWithCustomToken(token)
                .addOnSuccessListener(new OnSuccessLoginListener(callback))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.d("FirebaseAuth", "Log in with Facebook failed.", exception);
                        afterLoginFailure(callback, exception.getLocalizedMessage());
                    }
                });
    }

    public void loginWithGoogle(String idToken, Callback callback) {
        // Only the ID token is used; the access token is passed as null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

        // An existing cross-app user blocks the sign-in, so signOutAuth must be called first to
        // switch accounts.
        if (mAuth.getCurrentUser() == null) {
            mAuth.signInWithCredential(credential)
                    .addOnSuccessListener(new OnSuccessLoginListener(callback))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.d("FirebaseAuth", "Log in with Google failed.", exception);
                            afterLoginFailure(callback, exception.getLocalizedMessage());
                        }
                    });
        } else {
            invokeCallback(callback, false, "Log in with Google failed. User is already logged in.");
        }
    }

    public void loginWithEmailAndPassword(final String email, final String password, final Callback callback) {
        // An empty email or password fails at once, before any network call.
        if (email.equals("") || password.equals("")) {
            Log.d("FirebaseAuth", "Log in with E-mail failed: No username and/or password.");
            invokeCallback(callback, false, "Log in with E-mail failed: No username and/or password.");
            return;
        }

        if (mAuth.getCurrentUser() == null) {
            mAuth.signInWithEmailAndPassword(email, password)
                    .addOnSuccessListener(new OnSuccessLoginListener(callback))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            Log.d("FirebaseAuth", "Log in with Email Failed.", exception);
                            // Only an unknown account falls through to sign-up with the same
                            // credentials; any other failure (a wrong password) is reported as is.
                            if (!(exception instanceof FirebaseAuthInvalidUserException)) {
                                afterLoginFailure(callback, exception.getLocalizedMessage());
                                return;
                            }
                            createUserWithEmailAndPassword(email, password, callback);
                        }
                    });
        } else {
            invokeCallback(callback, false, "Log in with E-mail failed. User is already logged in.");
        }
    }

    /**
     * Reached only for an unknown account. The new account is signed in, and its ID token (not its
     * user ID) goes to the callback, the same as after a normal sign-in.
     */
    private void createUserWithEmailAndPassword(final String email, final String password, final Callback callback) {
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            FirebaseUser user = task.getResult().getUser();
                            Log.d("FirebaseAuth", "Sign up with Email complete. Email: " + user.toString() + ", UID: " + user.getUid());
                            // forceRefresh false lets a cached token be returned.
                            getIdToken(user, false, callback);

                        } else {
                            Log.w("FirebaseAuth", "Sign up with Email Failed.", task.getException());
                            afterLoginFailure(callback, task.getException().getLocalizedMessage());
                        }
                    }
                });

    }

    /**
     * Uses the same custom-token sign-in as loginWithFacebook but reports through the link
     * listener, so the callback gets the user ID instead of an ID token.
     */
    public void linkWithFacebook(String token, Callback callback) {
        mAuth.signInWithCustomToken(token)
                .addOnCompleteListener(new OnCompleteLinkListener(callback));
    }

    public void linkWithGoogle(String idToken, Callback callback) {
        AuthCredential credential = GoogleAuthProvider
                .getCredential(idToken, null);

        // Linking adds the Google credential to the signed-in cross-app user, so that user must
        // exist.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            currentUser.linkWithCredential(credential)
                    .addOnCompleteListener(new OnCompleteLinkListener(callback));
        } else {
            invokeCallback(callback, false, "Link with Google failed. No account to link with.");
        }
    }

    public void linkWithEmailAndPassword(String email, String password, Callback callback) {
        if (email.equals("") || password.equals("")) {
            Log.d("FirebaseAuth", "Log in with e-mail failed: No username and/or password.");
            invokeCallback(callback, false, "Log in with e-mail failed: No username and/or password.");
            return;
        }

        FirebaseUser currentUser = mAuth.getCurrentUser();

        if (currentUser != null) {
            // The email credential is attached to the current cross-app user; a successful link
            // reports that user's ID.
            AuthCredential credential = EmailAuthProvider.getCredential(email, password);
            currentUser.linkWithCredential(credential)
                    .addOnCompleteListener(new OnCompleteLinkListener(callback));
        } else {
            invokeCallback(callback, false, "Link with Email failed. No account to link with.");
        }
    }

    // ************************
    //      FirebaseUser info
    // ************************

    public String getCrossAppUserId() {
        // Null when no cross-app user is signed in.
        FirebaseUser user = mAuth.getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    public String getGameUserId() {
        FirebaseUser user = mAuthGame.getCurrentUser();
        // Null when no game user is signed in.
        return user != null ? user.getUid() : null;
    }

    /**
     * Fetches the user's ID token and reports it. With forceRefresh true, Firebase fetches a fresh
     * token even if the cached one is still valid; a null user fails without a request.
     */
    private void getIdToken(FirebaseUser user, boolean forceRefresh, Callback callback) {
        if (user != null) {
            user.getIdToken(forceRefresh)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();
                                invokeCallback(callback, true, idToken);
                            } else {
                                invokeCallback(callback, false, task.getException().getLocalizedMessage());
                            }
                        }
                    });
        } else {
            invokeCallback(callback, false, "Failed to get idToken: User not logged in.");
        }
    }

    public void getCrossAppUserIdToken(Callback callback) {
        getIdToken(mAuth.getCurrentUser(), false, callback);
    }

    public void getGameUserIdToken(Callback callback) {
        getIdToken(mAuthGame.getCurrentUser(), false, callback);
    }

    /**
     * Same as getGameUserIdToken, except that it bypasses the cached token.
     */
    public void getGameUserIdTokenWithForceRefresh(Callback callback) {
        getIdToken(mAuthGame.getCurrentUser(), true, callback);
    }

    /**
     * Ends only the cross-app session; the game session stays signed in.
     */
    public void signOutAuth() {
        mAuth.signOut();
    }

    /**
     * Ends only the game session; the cross-app session stays signed in.
     */
    public void signOutGame() {
        mAuthGame.signOut();
    }

    // *******************
    //      Listeners
    // *******************

    private class OnSuccessLoginListener implements OnSuccessListener<AuthResult> {

        /**
         * Receives the ID token once a cross-app sign-in succeeds; the listener fetches the token
         * with forceRefresh false.
         */
        Callback callback;

        OnSuccessLoginListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(AuthResult authResult) {
            Log.d("FirebaseAuth", "Sign in complete. UID: " + authResult.getUser().getUid());
            // The sign-in result itself is not reported; the callback waits for the token request
            // to finish.
            getIdToken(authResult.getUser(), false, callback);
        }
    }

    private class OnCompleteLinkListener implements OnCompleteListener<AuthResult> {

        /**
         * Receives the linked user's ID on success, or the task's error message on failure.
         */
        Callback callback;

        OnCompleteLinkListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete(Task<AuthResult> task) {
            if (task.isSuccessful()) {
                invokeCallback(callback, true, task.getResult().getUser().getUid());

            } else {
                invokeCallback(callback, false, task.getException().getLocalizedMessage());
            }
        }
    }
}
