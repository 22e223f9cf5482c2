/*
 * Exposes Facebook SDK features to Lua as a module table: invoke builds the table, and each entry
 * either calls a private method here or delegates to LuaAppEvents. Login, graph requests and
 * dialogs only start work and return nothing. Their outcomes arrive later in SDK callbacks, which
 * build "fbconnect" event maps and pass them to the single Lua listener stored by
 * setFBConnectListener. Login and dialog callbacks are registered on one shared CallbackManager,
 * so they rely on onActivityResult forwarding activity results into it. The initialized flag and
 * moduleListener are the shared state: init, login, request and showDialog set up the SDK lazily,
 * and onDestroy clears the listener.
 */
package plugin.tpnfacebook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import plugin.tpnlibrarybase.LuaCallback;
import plugin.tpnlibrarybase.TPNActivityListener;

/**
 * Facebook connect library with native dialogs.
 */
public class LuaLoader implements JavaFunction, TPNActivityListener {

    /**
     * This listener is used to notify the Lua side of Facebook Connect events.
     */
    private LuaCallback moduleListener = null;

    /**
     * Set only by ensureFacebookInitialized and never reset; init and isInitialized report it to
     * Lua.
     */
    private boolean initialized = false;

    /**
     * Built once in the constructor with the application context; every App Events module function
     * delegates to this instance.
     */
    private LuaAppEvents appEvents;

    private final ExecutorService executor;
    /**
     * Shared by the login callback and by every share or game request dialog; it only learns of
     * results through onActivityResult below.
     */
    private final CallbackManager callbackManager;

    public LuaLoader() {
        executor = Executors.newSingleThreadExecutor();
        Context context = TPNEnvironment.getActivity().getApplicationContext();

        // Registering here routes the host activity's onActivityResult into this object, which
        // then hands the result to callbackManager.
        TPNEnvironment.registerActivityListeners(this);
        callbackManager = CallbackManager.Factory.create();
        // One login callback for the lifetime of this object, so every login result, whichever
        // call started it, becomes a "session" event.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback());

        // Init all App Events
        this.appEvents = new LuaAppEvents(context);
    }

    /**
     * Runs SDK setup at most once per instance. The flag is set only after sdkInitialize returns,
     * so if that call throws, the next caller tries again.
     */
    private void ensureFacebookInitialized(Context context) {
        if (initialized) {
            return;
        }

        // Auto-init and automatic app event logging are switched on before sdkInitialize so the
        // SDK starts with them already enabled.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.sdkInitialize(context);
        initialized = true;
    }

    /**
     * Calls the Lua event listener to dispatch an event. Does nothing if Lua listener is invalid.
     */
    private void dispatchEvent(Map<Object, Object> event) {
        // Copies the field into a local so a change to moduleListener between the null check and
        // the call cannot produce a null invocation.
        LuaCallback listener = moduleListener;
        if (listener != null) {
            // With no listener set, the event is simply dropped, not queued for later.
            listener.invokeWithLove(event);
        }
    }

    /**
     * Creates a new Lua event that is meant to be dispatched to Lua, but does not dispatch it yet.
     */
    private HashMap<Object, Object> createFbEvent() {
        HashMap<Object, Object> event = new HashMap<Object, Object>();
        // Every event carries name "fbconnect"; Lua code tells events apart by the "type" key that
        // callers add.
        event.put("name", "fbconnect");
        return event;
    }

    /**
     * Builds a "session" event; phase is one of "login", "loginCancelled", "loginFailed" or
     * "logout", and errorMessage is non-null only for "loginFailed".
     */
    private Map<Object, Object> createLoginEvent(String phase, String errorMessage) {
        Map<Object, Object> event = createFbEvent();
        event.put("type", "session");
        event.put("phase", phase);
        event.put("detail", errorMessage);

        return event;
    }

    /**
     * Called when this library is first loaded in a Lua file.
     * Implements LuaState's JavaFunction interface, making this class a library plugin for Lua.
     */
    @Override
    public int invoke(LuaState luaState) {
        // Create a table of this plugin's library functions and register with Lua.
        ModuleFunction[] luaFunctions = new ModuleFunction[]{
                new ModuleFunction("init", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        // Each wrapper forwards the same LuaState, so each target method reads its
                        // arguments from stack index 1 upward.
                        return init(L);
                    }
                }),
                new ModuleFunction("isInitialized", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return isInitialized(L);
                    }
                }),
                new ModuleFunction("login", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return login(L);
                    }
                }),
                new ModuleFunction("logout", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logout(L);
                    }
                }),
                new ModuleFunction("request", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return request(L);
                    }
                }),
                new ModuleFunction("showDialog", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return showDialog(L);
                    }
                }),
                new ModuleFunction("getCurrentAccessToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getCurrentAccessToken(L);
                    }
                }),
                new ModuleFunction("hasAccessToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return hasAccessToken(L);
                    }
                }),
                new ModuleFunction("setFBConnectListener", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return setFBConnectListener(L);
                    }
                }),

                //App Events
                new ModuleFunction("track", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        // The App Events entries call appEvents directly and skip
                        // ensureFacebookInitialized, unlike login, request and showDialog.
                        return appEvents.track(L);
                    }
                }),
                new ModuleFunction("logPurchase", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return appEvents.logPurchase(L);
                    }
                }),
                new ModuleFunction("fetchDeferredAppLink", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return appEvents.fetchDeferredAppLink(L);
                    }
                }),
                new ModuleFunction("trackWithValue", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return appEvents.trackWithValue(L);
                    }
                }),
                new ModuleFunction("initAppEvents", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        // The name maps in LuaAppEvents are filled only here, so
                        // getPreDefinedEvents and getEventParameters return empty tables until
                        // initAppEvents has run; calling it again rewrites the same keys.
                        return appEvents.initAppEvents(L);
                    }
                }),
                new ModuleFunction("getPreDefinedEvents", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return appEvents.getPreDefinedEvents(L);
                    }
                }),
                new ModuleFunction("getEventParameters", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return appEvents.getEventParameters(L);
                    }
                }),
        };

        // Pushes one table holding all the functions above and returns the count of values pushed,
        // which becomes the result of loading the library.
        return luaState.pushModuleTable(luaFunctions);
    }

    /**
     * Reports whether the Facebook SDK has been initialized.
     *
     * @param L Lua state
     * @return 1 to represent the number of values available on the Lua stack.
     */
    private int init(LuaState L) {
        // Initializes the SDK, so when it returns normally it always pushes true.
        ensureFacebookInitialized(TPNEnvironment.getActivity().getApplicationContext());
        L.pushBoolean(initialized);
        return 1;
    }

    /**
     * Reports only and does not initialize, so this is false until init, login, request or
     * showDialog has run.
     */
    private int isInitialized(LuaState luaState) {
        luaState.pushBoolean(this.initialized);
        return 1;
    }

    /**
     * Logs in with the given read or publish-permissions and establishes a Facebook session.
     *
     * Should only be called when we don't have a session and therefore didn't auto login.
     *
     * @return 0 to represent the number of values available on the Lua stack. nothing returned.
     */
    private int login(LuaState L) {
        final Context context = TPNEnvironment.getActivity().getApplicationContext();
        ensureFacebookInitialized(context);

        // Forces exactly two slots: a missing second argument becomes nil and extra arguments are
        // dropped. For example, login({"email"}) reads nil at index 2, so it falls to read
        // permissions.
        L.setTop(2);
        ArrayList<String> permissions = L.checkArray(1, String.class);
        // Follows Lua truthiness: only nil and false give false, so any other value, even 0,
        // selects publish permissions.
        boolean isPublishPermissions = L.toBoolean(2);

        if (isPublishPermissions) {
            // Returns at once; success, cancel or failure arrives later through
            // FacebookLoginCallback as a session event.
            LoginManager.getInstance().logInWithPublishPermissions(TPNEnvironment.getActivity(), permissions);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(TPNEnvironment.getActivity(), permissions);
        }

        return 0;
    }

    /**
     * Logout from Facebook and clears the current user session. Should only be called when we
     * actually have a session and therefore logged in.
     *
     * @return 0 to represent the number of values available on the Lua stack. nothing returned.
     */
    private int logout(LuaState luaState) {
        // The "logout" event is dispatched right away, inside this call, whether or not a session
        // existed.
        LoginManager.getInstance().logOut();

        //Dispatch User Logged Out
        Map<Object, Object> event = createLoginEvent("logout", null);
        dispatchEvent(event);

        //flush Callbacks
        luaState.getGlobal("love");
        // The love global was pushed just above; these two reads leave love, thread and
        // flushCallbacks on the stack, in that order.
        luaState.getField(-1, "thread");
        luaState.getField(-1, "flushCallbacks");
        // Calling with no arguments and no results pops only the function, leaving love and
        // thread, which the pop(2) removes to restore the stack.
        luaState.call(0, 0);
        luaState.pop(2);

        return 0;
    }

    /**
     * Sends an asynchronous request to the given graph API path and dispatches the result as an event.
     *
     * @return 0 to represent the number of values available on the Lua stack. nothing returned.
     */
    private int request(LuaState L) {
        final Context context = TPNEnvironment.getActivity().getApplicationContext();
        ensureFacebookInitialized(context);

        String graphPath = L.checkString(1);
        String httpMethod = L.checkString(2);
        // Converted before the request is built, so an unsupported method throws before any
        // network call is made.
        HttpMethod method = httpMethodFromString(httpMethod);
        Bundle parameters = L.checkBundle(3);

        GraphRequest.Callback callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // A non-null error means failure; the event then carries the recovery message as
                // "response" and the codes in underscore-prefixed keys.
                FacebookRequestError error = response.getError();

                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "request");

                if (error != null) {
                    event.put("isError", true);
                    event.put("response", error.getErrorRecoveryMessage());
                    event.put("_errorCode", error.getErrorCode());
                    event.put("_subErrorCode", error.getSubErrorCode());
                    event.put("_errorMessage", error.getErrorMessage());
                } else {
                    // The raw response body is passed to Lua as a string, unparsed.
                    event.put("response", response.getRawResponse());
                }

                dispatchEvent(event);
            }
        };

        // Uses whichever access token is current at this moment, which is null when nobody has
        // logged in.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                graphPath,
                parameters,
                method,
                callback,
                null
        );

        // Returns without waiting; the callback above dispatches a "request" event when the
        // response arrives.
        request.executeAsync();
        return 0;
    }

    private HttpMethod httpMethodFromString(String method) {
        // Matching is case-sensitive: "GET" works but "get", like "PUT", reaches the default
        // branch and throws.
        switch (method) {
            case "GET":
                return HttpMethod.GET;
            case "POST":
                return HttpMethod.POST;
            case "DELETE":
                return HttpMethod.DELETE;
            default:
                throw new RuntimeException("Unsupported HTTP Method: " + method);
        }
    }

    /**
     * Display a Facebook dialog. Expects a single string indicating
     * which dialog to be displayed and depending on the dialog there may
     * be expected values stored in the table of data from Lua.
     */
    private int showDialog(LuaState L) {
        final Context context = TPNEnvironment.getActivity().getApplicationContext();
        ensureFacebookInitialized(context);

        // Fixes the stack at three slots so index 2 always exists, as nil if omitted, for the
        // option readers below.
        L.setTop(3);
        String type = L.checkString(1);

        // Only the exact string "requests" opens the game request dialog; any other string, such
        // as "feed" or "link", opens the share dialog.
        switch (type) {
            case "requests":
                showGameRequestDialog(L);
                break;
            default:
                showShareDialog(L);
                break;
        }

        return 0;
    }
    
    private void showShareDialog(LuaState L) {
        // Only the "link" key of the options is used; when it is absent the link is null.
        Bundle options = L.checkBundle(2);
        String link = options.getString("link", null);

        // With a null link, getUri returns null and the content URL is left null rather than
        // parsed.
        ShareLinkContent shareLink = new ShareLinkContent.Builder()
                .setContentUrl(getUri(link))
                .build();
        
        ShareDialog dialog = new ShareDialog(TPNEnvironment.getActivity());
        // A new callback is registered on the shared callbackManager for each dialog shown.
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                event.put("response", result.getPostId());
                
                dispatchEvent(event);
            }

            @Override
            public void onCancel() {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                event.put("userCancelled", true);
                // Cancel events look the same for both dialogs: userCancelled is true and the
                // response is fixed text.
                event.put("response", "User cancelled");
                
                dispatchEvent(event);
            }

            @Override
            public void onError(FacebookException e) {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                event.put("isError", true);
                event.put("response", e.getMessage());
                
                dispatchEvent(event);
            }
        });
        
        // Returns immediately; the dialog's result reaches the callback above only after
        // onActivityResult forwards it.
        dialog.show(shareLink);
    }

    private void showGameRequestDialog(LuaState L) {
        GameRequestContent.Builder builder = new GameRequestContent.Builder();

        // Each optional field follows one pattern: getField pushes the value at -1, a nil value is
        // skipped, and pop(1) runs in both branches so the stack goes back to three slots before
        // the next field.
        L.getField(2, "to");
        if (!L.isNil(-1)) {
            // Recipients come from the "to" field as a list of strings.
            ArrayList<String> recipients = L.checkArray(-1, String.class);
            builder.setRecipients(recipients);
        }
        L.pop(1);

        L.getField(2, "title");
        if (!L.isNil(-1)) {
            String title = L.checkString(-1);
            builder.setTitle(title);
        }
        L.pop(1);

        L.getField(2, "message");
        if (!L.isNil(-1)) {
            String message = L.checkString(-1);
            builder.setMessage(message);
        }
        L.pop(1);

        L.getField(2, "suggestions");
        if (!L.isNil(-1)) {
            ArrayList<String> suggestions = L.checkArray(-1, String.class);
            builder.setSuggestions(suggestions);
        }
        L.pop(1);

        L.getField(2, "data");
        if (!L.isNil(-1)) {
            String data = L.checkString(-1);
            builder.setData(data);
        }
        L.pop(1);

        L.getField(2, "objectId");
        if (!L.isNil(-1)) {
            String objectId = L.checkString(-1);
            builder.setObjectId(objectId);
        }
        L.pop(1);

        // Only "APP_NON_USERS" and "APP_USERS" are accepted; any other value throws after earlier
        // fields are set but before the dialog is created.
        L.getField(2, "filter");
        if (!L.isNil(-1)) {
            String filter = L.checkString(-1);
            switch (filter) {
                case "APP_NON_USERS":
                    builder.setFilters(GameRequestContent.Filters.APP_NON_USERS);
                    break;
                case "APP_USERS":
                    builder.setFilters(GameRequestContent.Filters.APP_USERS);
                    break;
                default: // Invalid
                    throw new RuntimeException("Invalid argument: unsupported filter " + filter);
            }
        }
        L.pop(1);

        GameRequestContent requestContent = builder.build();
        GameRequestDialog dialog = new GameRequestDialog(TPNEnvironment.getActivity());
        dialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                // On success the recipients list goes in "response" and the request id in its own
                // key.
                event.put("response", result.getRequestRecipients());
                event.put("requestId", result.getRequestId());
                
                dispatchEvent(event);
            }

            @Override
            public void onCancel() {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                event.put("userCancelled", true);
                event.put("response", "User cancelled");
                
                dispatchEvent(event);
            }

            @Override
            public void onError(FacebookException e) {
                HashMap<Object, Object> event = createFbEvent();
                event.put("type", "dialog");
                event.put("isError", true);
                event.put("response", e.getMessage());
                
                dispatchEvent(event);
            }
        });
        
        dialog.show(requestContent);
    }

    /**
     * Passes null through, so a missing link yields a null Uri instead of reaching Uri.parse.
     */
    private Uri getUri(String url) {
        return url != null ? Uri.parse(url) : null;
    }

    /**
     * Returns the current accessToken as a readable table from Lua.
     *
     * @param luaState Lua state
     * @return 1 to represent the number of values available on the Lua stack.
     */
    private int getCurrentAccessToken(LuaState luaState) {
        // With no current token, Lua receives nil; otherwise it gets a table with five fields.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            // The new table sits at -1; each push puts its value above it, so the table is at -2
            // and setField pops the value into it, leaving only the table at the end.
            luaState.newTable();
            luaState.pushSetAsTable(accessToken.getPermissions());
            luaState.setField(-2, "grantedPermissions");
            luaState.pushSetAsTable(accessToken.getDeclinedPermissions());
            luaState.setField(-2, "declinedPermissions");
            luaState.pushString(accessToken.getApplicationId());
            luaState.setField(-2, "appId");
            luaState.pushString(accessToken.getToken());
            luaState.setField(-2, "token");
            luaState.pushString(accessToken.getUserId());
            luaState.setField(-2, "userId");
        } else {
            luaState.pushNil();
        }

        return 1;
    }

    /**
     * Checks if there's an access token in the current Session and returns a boolean.
     *
     * @param luaState Lua state
     * @return a boolean to represent if an access token is available.
     */
    private int hasAccessToken(LuaState luaState) {
        // Tests only whether a token object exists, not its permissions or expiry.
        boolean isLoggedIn = (AccessToken.getCurrentAccessToken() != null);
        luaState.pushBoolean(isLoggedIn);
        return 1;
    }

    /**
     * Sets a function to listen for Facebook Connect events.
     */
    private int setFBConnectListener(LuaState luaState) {
        // Set the stack size to 1 to ensure that only 1 argument is present (the listener function).
        luaState.setTop(1);

        // Replaces any earlier listener, so only the most recent function receives events.
        moduleListener = LuaCallback.fromLua(luaState, 1);

        return 0;
    }

    /**
     * Maps the three login outcomes onto session phases; one instance is registered in the
     * constructor.
     */
    private class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult value) {
            Map<Object, Object> event = createLoginEvent("login", null);
            dispatchEvent(event);
        }

        @Override
        public void onCancel() {
            Map<Object, Object> event = createLoginEvent("loginCancelled", null);
            dispatchEvent(event);
        }

        @Override
        public void onError(FacebookException exception) {
            // Only failures carry detail, taken from the exception's message.
            Map<Object, Object> event = createLoginEvent("loginFailed", exception.getMessage());
            dispatchEvent(event);
        }
    }

    /**
     * The start, resume, pause, stop and create hooks do nothing; only activity results and
     * destroy are handled.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This forwarding is the only route by which login and dialog results reach the callbacks
        // registered on callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // After this, results still arriving from graph requests, dialogs or login are dropped by
        // dispatchEvent's null check.
        moduleListener = null;
    }
}
