// Stand-in for Firebase Authentication's FirebaseUser: a signed-in user whose id tokens name it
// (a forced refresh gives a new token).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private boolean anonymous;
    private int tokenVersion = 1;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (forceRefresh) {
            tokenVersion++;
        }
        // Firebase returns a signed JWT here; this stub returns plain text built from the uid and
        // a counter that only a forced refresh raises.
        return Tasks.forResult(new GetTokenResult("idtoken." + uid + "." + tokenVersion));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential email = (EmailAuthCredential) credential;
            FirebaseAuthException error = auth.addEmailAccount(email.email, email.password, uid);
            if (error != null) {
                return Tasks.forException(error);
            }
        }
        anonymous = false;
        return Tasks.forResult(new AuthResult(this));
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + ")";
    }
}
