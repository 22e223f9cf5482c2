// Stand-in for GCM's InstanceID: a token derived from the app, the sender id and the scope, without
// network; a sender id that is not a project number fails as the server would refuse it.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class InstanceID {
    private final Context context;

    private InstanceID(Context context) {
        this.context = context;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || !authorizedEntity.matches("[0-9]+")) {
            throw new IOException("INVALID_SENDER");
        }
        String key = context.getPackageName() + ":" + authorizedEntity + ":" + scope;
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
