// Stand-in for Firebase Authentication's GoogleAuthProvider: a credential from a Google id token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential() {
            @Override
            String identity() {
                return "google:" + (idToken != null ? idToken : accessToken);
            }
        };
    }
}
