// Stand-in for Firebase's FirebaseOptions: the ids that tie an app to its Firebase project, read
// from the string resources google_app_id, google_api_key, project_id and gcm_defaultSenderId.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String projectId;
    private final String gcmSenderId;

    private FirebaseOptions(String apiKey, String applicationId, String projectId, String gcmSenderId) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.projectId = projectId;
        this.gcmSenderId = gcmSenderId;
    }

    public static FirebaseOptions fromResource(Context context) {
        String applicationId = string(context, "google_app_id");
        if (applicationId == null || applicationId.isEmpty()) {
            return null;
        }
        return new FirebaseOptions(string(context, "google_api_key"), applicationId, string(context, "project_id"),
                string(context, "gcm_defaultSenderId"));
    }

    private static String string(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public static final class Builder {
        private String apiKey;
        private String applicationId;
        private String projectId;
        private String gcmSenderId;

        public Builder() {
        }

        public Builder(FirebaseOptions options) {
            apiKey = options.apiKey;
            applicationId = options.applicationId;
            projectId = options.projectId;
            gcmSenderId = options.gcmSenderId;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public FirebaseOptions build() {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("ApplicationId must be set.");
            }
            return new FirebaseOptions(apiKey, applicationId, projectId, gcmSenderId);
        }
    }
}
