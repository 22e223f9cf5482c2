// Stand-in for Firebase's FirebaseOptions: the ids that tie an app to its Firebase project, read
// from the string resources google_app_id, project_id and gcm_defaultSenderId.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
    private final String projectId;
    private final String gcmSenderId;

    private FirebaseOptions(String projectId, String gcmSenderId) {
        this.projectId = projectId;
        this.gcmSenderId = gcmSenderId;
    }

    public static FirebaseOptions fromResource(Context context) {
        String applicationId = string(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        // Only the project and sender ids are kept; the real options also read google_api_key and
        // other resource ids.
        return new FirebaseOptions(string(context, "project_id"), string(context, "gcm_defaultSenderId"));
    }

    private static String string(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getProjectId() {
        return projectId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
