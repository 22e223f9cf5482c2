/*
 * A background job that looks up the Firebase installation ID and passes it to the Lua runtime as
 * a "_firebase" event of type "registration". enqueueWork always schedules under one fixed job ID,
 * and onHandleWork starts the asynchronous lookup.
 */
package plugin.firebase_messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.FirebaseInstallations;

import plugin.tpnlibrarybase.RuntimeEvent;

public class RegistrationIntentService extends JobIntentService {

    private static final String TAG = "FirebaseRegIntentServ";
    /**
     * JobIntentService needs one stable ID per service class; every enqueue from this class uses
     * 1000.
     */
    public static final int JOB_ID = 1000;

    static public void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RegistrationIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(TAG, "Executing work: " + intent);
        // The try covers only starting the request; the success listener runs later, when the task
        // completes.
        try {
            sendRegistrationToken();
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    private void sendRegistrationToken() {
        // Only a success listener is attached, so a failed lookup dispatches no event to Lua.
        FirebaseInstallations.getInstance().getId()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        Log.i(TAG, "Firebase Registration Token: " + token);

                        // A null ID dispatches nothing, so Lua only ever sees a registration event
                        // that has a token.
                        if (token != null) {
                            RuntimeEvent event = new RuntimeEvent("_firebase");
                            event.put("type", "registration");
                            event.put("token", token);

                            TPNEnvironment.dispatchRuntimeEvent(event);
                        }
                    }
                });

    }
}
