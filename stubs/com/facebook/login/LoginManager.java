// Stand-in for the Facebook SDK's LoginManager: a login is an activity started for result; an OK result carrying access_token (and user_id) logs in, a cancelled one cancels.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    private static LoginManager instance;

    private ArrayList<String> requested = new ArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("access_token") == null) {
                callback.onError(new FacebookException(data != null && data.hasExtra("error") ? data.getStringExtra("error") : "Login failed"));
            } else {
                // Every requested permission counts as granted and none as declined here, whereas
                // the real SDK takes both lists from the login response.
                AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("app_id"),
                        data.getStringExtra("user_id"), requested, Collections.<String>emptyList());
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
            return true;
        });
    }

    private void logIn(Activity activity, Collection<String> permissions, boolean publish) {
        requested = new ArrayList<>(permissions);
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", requested)
                .putExtra("publish", publish), CallbackManagerImpl.LOGIN);
    }

    /**
     * This stub makes no check that these are read permissions, unlike the real SDK, which throws
     * FacebookException.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions, false);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions, true);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
