// Stand-in for Firebase Authentication's FirebaseAuthException: an auth error's message.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
