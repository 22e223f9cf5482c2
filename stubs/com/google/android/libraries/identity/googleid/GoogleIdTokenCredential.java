// Stand-in for googleid's GoogleIdTokenCredential: the account id and id token of a Google id
// credential's data.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CustomCredential;

public class GoogleIdTokenCredential extends CustomCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    public static final String BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID";
    public static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private GoogleIdTokenCredential(Bundle data) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data);
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        if (data.getString(BUNDLE_KEY_ID) == null || data.getString(BUNDLE_KEY_ID_TOKEN) == null) {
            // Missing fields throw IllegalArgumentException here; the googleid library throws
            // GoogleIdTokenParsingException.
            throw new IllegalArgumentException("The data is not a Google id token credential.");
        }
        return new GoogleIdTokenCredential(data);
    }

    public String getId() {
        return getData().getString(BUNDLE_KEY_ID);
    }

    public String getIdToken() {
        return getData().getString(BUNDLE_KEY_ID_TOKEN);
    }
}
