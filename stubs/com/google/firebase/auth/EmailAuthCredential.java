// Stand-in for Firebase Authentication's EmailAuthCredential: an e-mail and its password.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String email;
    final String password;

    EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    String identity() {
        return "email:" + email;
    }
}
