/*
 * Carries a notification's type, message id and game data string between Android Intent extras and
 * JSON, using the same three key names in both forms. The map constructor turns the game data into
 * a JSON string first, so every instance holds its game data as text. fromIntent returns null when
 * any field is absent, while fromJson throws instead.
 */
package plugin.tpnlibrarybase;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataNotification {
    private static final String GAME_DATA_FIELD = "game_data";
    private static final String MESSAGE_ID_FIELD = "message_id";
    private static final String NOTIFICATION_TYPE_FIELD = "notification_type";
    private final String gameData;
    private final String messageId;
    private final int notificationType;

    public DataNotification(int notificationType, Map<String, Object> newGameDataMap, String newMessageId) {
        // Example: the map {"level": 3} is stored in gameData as the string {"level":3}.
        this(notificationType, new JSONObject(newGameDataMap).toString(), newMessageId);
    }

    public DataNotification(int notificationType, String newGameData, String newMessageId) {
        this.notificationType = notificationType;
        this.gameData = newGameData;
        this.messageId = newMessageId;
    }

    public static DataNotification fromIntent(Intent intent) {
        int newNotificationType = intent.getIntExtra(NOTIFICATION_TYPE_FIELD, -1);
        String newMessageId = intent.getStringExtra(MESSAGE_ID_FIELD);
        String newGameData = intent.getStringExtra(GAME_DATA_FIELD);
        // -1 is the default when the type extra is missing, so an intent that really carries type
        // -1 is also rejected and yields null.
        if (newNotificationType == -1 || null == newMessageId || null == newGameData) {
            return null;
        }
        return new DataNotification(newNotificationType, newGameData, newMessageId);
    }

    public static DataNotification fromJson(JSONObject json) throws JSONException {
        // getInt and getString throw JSONException when a key is missing, so a partial object
        // fails rather than giving null fields.
        return new DataNotification(json.getInt(NOTIFICATION_TYPE_FIELD), json.getString(GAME_DATA_FIELD), json.getString(MESSAGE_ID_FIELD));
    }

    public String getGameData() {
        return this.gameData;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public int getNotificationType() {
        return this.notificationType;
    }

    public void populateIntent(Intent intent) {
        intent.putExtra(NOTIFICATION_TYPE_FIELD, this.notificationType).putExtra(MESSAGE_ID_FIELD, this.messageId).putExtra(GAME_DATA_FIELD, this.gameData);
    }

    public JSONObject toJson() {
        Map<String, Object> result = new HashMap<>();
        result.put(MESSAGE_ID_FIELD, getMessageId());
        result.put(GAME_DATA_FIELD, getGameData());
        // The type is boxed so the map holds objects; JSONObject writes it as a number, which
        // fromJson reads back with getInt.
        result.put(NOTIFICATION_TYPE_FIELD, Integer.valueOf(getNotificationType()));
        return new JSONObject(result);
    }
}
