// Stand-in for googleid's GetGoogleIdOption: a Google id token asked for a server client id.
package com.google.android.libraries.identity.googleid;

import androidx.credentials.CredentialOption;

public class GetGoogleIdOption extends CredentialOption {
    private final String serverClientId;
    private final String nonce;

    private GetGoogleIdOption(String serverClientId, String nonce) {
        this.serverClientId = serverClientId;
        this.nonce = nonce;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String getNonce() {
        return nonce;
    }

    public static final class Builder {
        private String serverClientId;
        private String nonce;

        /**
         * Ignored here, as is auto-select below; the googleid builder keeps both flags for the
         * request.
         */
        public Builder setFilterByAuthorizedAccounts(boolean filter) {
            return this;
        }

        public Builder setAutoSelectEnabled(boolean autoSelect) {
            return this;
        }

        public Builder setServerClientId(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public GetGoogleIdOption build() {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("serverClientId should not be empty");
            }
            return new GetGoogleIdOption(serverClientId, nonce);
        }
    }
}
