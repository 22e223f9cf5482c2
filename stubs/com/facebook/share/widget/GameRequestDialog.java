// Stand-in for the Facebook SDK's GameRequestDialog: shown as an activity started for result (see DialogResults); success carries the "request" and "to" extras.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes only recipients and message to an activity for this stub's own action, not the SDK's
 * dialog flow; other content fields are dropped and no canShow check exists.
 */
public class GameRequestDialog {
    public static final String ACTION_GAME_REQUEST = "com.facebook.share.GAME_REQUEST";
    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public static final class Result {
        private final String requestId;
        private final List<String> recipients;

        Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        DialogResults.register(callbackManager, CallbackManagerImpl.GAME_REQUEST, callback, data -> {
            ArrayList<String> to = data.getStringArrayListExtra("to");
            return new Result(data.getStringExtra("request"), to != null ? to : new ArrayList<>());
        });
    }

    public void show(GameRequestContent content) {
        activity.startActivityForResult(new Intent(ACTION_GAME_REQUEST)
                .putStringArrayListExtra("to", new ArrayList<>(content.getRecipients()))
                .putExtra("message", content.getMessage()), CallbackManagerImpl.GAME_REQUEST);
    }
}
