// Stand-in for the Singular SDK's SingularConfig: the keys and options Singular.init reads.
package com.singular.sdk;

import android.content.Intent;

public class SingularConfig {
    final String apiKey;
    final String secret;
    Intent linkIntent;
    SingularLinkHandler linkHandler;
    public SDIDAccessorHandler sdidAccessorHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        return this;
    }

    /**
     * The argument is ignored here; in the Singular SDK this option changes the config.
     */
    public SingularConfig withSessionTimeoutInSec(long seconds) {
        return this;
    }

    public SingularConfig withLimitDataSharing(boolean limit) {
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        return this;
    }
}
