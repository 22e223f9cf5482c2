/*
 * A Firebase messaging service that reacts to each new token by asking Firebase Installations for
 * the installation ID and forwarding that ID to the base onNewToken as well. Lookup failures are
 * logged and go no further.
 */
package plugin.firebase_messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MessageListenerService extends FirebaseMessagingService {

    private static final String TAG = "MessageListenerService";

    public MessageListenerService() {
    }

    /**
     * The lookup is asynchronous, so the installation ID reaches the base handler after onNewToken
     * has already returned.
     */
    private void registerValidSenderIDToken() {
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        try {
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "getInstallationsId failed", task.getException());
                                return;
                            }
                            String token = task.getResult();
                            Log.d(TAG, "Installations ID: " + token);

                            superOnNewToken(token);
                        } catch (Exception ex) {

                        }
                    }
                });
    }

    /**
     * Reaches the parent onNewToken directly, so the forwarded ID does not start another lookup
     * through the override below.
     */
    private void superOnNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onNewToken(String token) {
        // The parent first receives the raw token, and then later the installation ID once the
        // lookup completes.
        super.onNewToken(token);

        registerValidSenderIDToken();
    }
}
