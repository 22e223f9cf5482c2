// Stand-in for Firebase Authentication: each Firebase app has its own user records; a user id is
// computed from the app and what signs in (the e-mail, the custom token, the Google id token), an
// anonymous user gets a new one.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private final FirebaseApp app;
    /** The project's e-mail accounts: e-mail to {uid, password}. */
    private final Map<String, String[]> emailAccounts = new HashMap<>();
    /**
     * Not saved anywhere, so a restart signs out; Firebase restores the last signed-in user.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return app.get(FirebaseAuth.class, () -> new FirebaseAuth(app));
    }

    String uidFor(String identity) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((app.getName() + "/" + identity).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private synchronized Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(this, uidFor("anonymous:" + UUID.randomUUID()), true));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("The custom token format is incorrect. Please check the documentation."));
        }
        return signIn(new FirebaseUser(this, uidFor("custom:" + token), false));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Nothing is verified here, so an e-mail credential signs in whatever its password;
        // Firebase checks the credential.
        return signIn(new FirebaseUser(this, uidFor(credential.identity()), false));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String[] account = emailAccounts.get(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account[1].equals(password)) {
            // Firebase reports a wrong password with FirebaseAuthInvalidCredentialsException, a
            // subclass of this one.
            return Tasks.forException(new FirebaseAuthException("The password is invalid or the user does not have a password."));
        }
        return signIn(new FirebaseUser(this, account[0], false));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception error = addEmailAccount(email, password, uidFor("email:" + email));
        if (error != null) {
            return Tasks.forException(error);
        }
        return signIn(new FirebaseUser(this, emailAccounts.get(email)[0], false));
    }

    /**
     * Each error here is a plain FirebaseAuthException; Firebase uses the InvalidCredentials,
     * WeakPassword and UserCollision subclasses, so code catching those would miss these.
     */
    synchronized FirebaseAuthException addEmailAccount(String email, String password, String uid) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new FirebaseAuthException("The email address is badly formatted.");
        }
        if (password.length() < 6) {
            return new FirebaseAuthException("The given password is invalid. [ Password should be at least 6 characters ]");
        }
        if (emailAccounts.containsKey(email)) {
            return new FirebaseAuthException("The email address is already in use by another account.");
        }
        emailAccounts.put(email, new String[]{uid, password});
        return null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
