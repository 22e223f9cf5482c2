// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException: no such user.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
