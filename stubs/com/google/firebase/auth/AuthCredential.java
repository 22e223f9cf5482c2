// Stand-in for Firebase Authentication's AuthCredential: a provider's proof of who signs in.
package com.google.firebase.auth;

public abstract class AuthCredential {
    /** What the user id is computed from. */
    abstract String identity();
}
