/*
 * Lua module for Firebase-backed sign-in. invoke builds the module table, mapping each Lua name to
 * a private method. Those methods read their Lua arguments and forward them to a
 * FirebaseAuthenticator and a GoogleAuthHelper, both created by init. init must run before any
 * other entry, because the others dereference those fields without null checks. Asynchronous
 * operations take a Lua callback as their last argument and return nothing to Lua, while the id
 * getters and isAnonymous return one value directly.
 */
package plugin.firebase_auth;

import android.os.Bundle;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import org.love2d.android.GameActivity;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {
    /**
     * Both helpers are set together by init and shared by every later call; they are null until
     * then.
     */
    private FirebaseAuthenticator auth;
    private GoogleAuthHelper googleAuth;

    @Override
    public int invoke(LuaState L) {
        // Each entry wraps a method in an anonymous JavaFunction.
        // getGameUserIdTokenWithForceRefresh maps to fetchGameUserIdTokenWithForceRefresh, and
        // logoutAuth runs the same code as logoutCross.
        ModuleFunction[] luaFunctions = new ModuleFunction[] {
                new ModuleFunction("init", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return init(L);
                    }
                }),
                new ModuleFunction("isAnonymous", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return isAnonymous(L);
                    }
                }),
                new ModuleFunction("loginWithInstallation", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginWithInstallation(L);
                    }
                }),
                new ModuleFunction("loginToGameServer", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginToGameServer(L);
                    }
                }),
                new ModuleFunction("loginWithEmailAndPassword", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginWithEmailAndPassword(L);
                    }
                }),
                new ModuleFunction("loginWithFacebook", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginWithFacebook(L);
                    }
                }),
                new ModuleFunction("loginWithCustomToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginWithFacebook(L);
                    }
                }),
                new ModuleFunction("loginWithGoogle", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return loginWithGoogle(L);
                    }
                }),
                new ModuleFunction("linkWithFacebook", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return linkWithFacebook(L);
                    }
                }),
                new ModuleFunction("linkWithGoogle", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return linkWithGoogle(L);
                    }
                }),
                new ModuleFunction("linkWithEmailAndPassword", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return linkWithEmailAndPassword(L);
                    }
                }),
                new ModuleFunction("getGameUserId", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getGameUserId(L);
                    }
                }),
                new ModuleFunction("fetchGameUserIdToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return fetchGameUserIdToken(L);
                    }
                }),
                new ModuleFunction("logoutGame", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logoutGame(L);
                    }
                }),
                new ModuleFunction("getGameUserIdToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getGameUserIdToken(L);
                    }
                }),
                new ModuleFunction("getGameUserIdTokenWithForceRefresh", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return fetchGameUserIdTokenWithForceRefresh(L);
                    }
                }),
                new ModuleFunction("getCrossAppUserId", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getCrossAppUserId(L);
                    }
                }),
                new ModuleFunction("fetchCrossAppUserIdToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return fetchCrossAppUserIdToken(L);
                    }
                }),
                new ModuleFunction("logoutCross", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logoutCross(L);
                    }
                }),
                new ModuleFunction("getCrossAppUserIdToken", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return getCrossAppUserIdToken(L);
                    }
                }),
                new ModuleFunction("logoutAuth", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logoutCross(L);
                    }
                }),
                new ModuleFunction("logout", new JavaFunction() {
                    @Override
                    public int invoke(LuaState L) {
                        return logout(L);
                    }
                }),
        };

        return L.pushModuleTable(luaFunctions);
    }

    private int init(LuaState L) {
        // Argument 1 is read before the guard, so a repeat call still checks it.
        Bundle options = L.checkBundle(1);

        // Later calls return at once and keep the first helpers and their options. For example, a
        // second init with useDevAuthServer true has no effect after a first init with false.
        if (auth != null) {
            return 0;
        }

        // Absent option keys default to false.
        auth = new FirebaseAuthenticator(options.getBoolean("useDevAuthServer", false));

        // The Google helper gets the activity that is current when init runs; the Google sign-in
        // calls also pass the activity current at their own call time.
        GameActivity activity = TPNEnvironment.getActivity();
        googleAuth = new GoogleAuthHelper(options.getBoolean("keepGoogleEmail", false), activity);

        return 0;
    }

    private int loginWithInstallation(LuaState L) {
        // Only a callback is taken; the sign-in result arrives through it.
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        this.auth.loginAnonymously(callback);

        return 0;
    }

    private int loginWithFacebook(LuaState L) {
        // The Lua call shape is (token, callback); checkString raises a Lua error if argument 1 is
        // not a string.
        String token = L.checkString(1);
        final LuaCallback callback = LuaCallback.fromLua(L, 2);

        this.auth.loginWithFacebook(token, callback);

        return 0;
    }

    private int loginWithGoogle(LuaState L) {
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        // The final false marks this as sign-in; linkWithGoogle makes the same call with true.
        googleAuth.signIn(callback, TPNEnvironment.getActivity(), auth, false);

        return 0;
    }

    private int loginWithEmailAndPassword(LuaState L) {
        // The arguments are (email, password, callback), in that order.
        String email = L.checkString(1);
        String password = L.checkString(2);
        final LuaCallback callback = LuaCallback.fromLua(L, 3);

        this.auth.loginWithEmailAndPassword(email, password, callback);

        return 0;
    }

    private int linkWithFacebook(LuaState L) {
        String token = L.checkString(1);
        // The callback sits at index 2, after the token.
        final LuaCallback callback = LuaCallback.fromLua(L, 2);

        this.auth.linkWithFacebook(token, callback);

        return 0;
    }

    private int linkWithGoogle(LuaState L) {
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        googleAuth.signIn(callback, TPNEnvironment.getActivity(), auth, true);

        return 0;
    }

    private int linkWithEmailAndPassword(LuaState L) {
        String email = L.checkString(1);
        String password = L.checkString(2);
        // The shape matches loginWithEmailAndPassword, with the callback at index 3.
        final LuaCallback callback = LuaCallback.fromLua(L, 3);

        this.auth.linkWithEmailAndPassword(email, password, callback);

        return 0;
    }

    private int loginToGameServer(LuaState L) {
        String token = L.checkString(1);
        final LuaCallback callback = LuaCallback.fromLua(L, 2);

        // Takes a token string and a callback, the same shape as the Facebook calls.
        this.auth.loginToGameServer(token, callback);

        return 0;
    }

    private int getCrossAppUserId(LuaState L) {
        String crossAppUserId = this.auth.getCrossAppUserId();

        // A missing id becomes Lua nil rather than an error, so exactly one value is returned
        // either way.
        if (crossAppUserId == null) {
            L.pushNil();
        } else {
            L.pushString(crossAppUserId);
        }

        return 1;
    }

    private int getGameUserId(LuaState L) {
        // Same pattern as getCrossAppUserId: nil when the authenticator has no id, otherwise the
        // string.
        String gameUserId = this.auth.getGameUserId();

        if (gameUserId == null) {
            L.pushNil();
        } else {
            L.pushString(gameUserId);
        }

        return 1;
    }

    private int fetchCrossAppUserIdToken(LuaState L) {
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        // The token is reported only through the callback; getCrossAppUserIdToken runs this same
        // code.
        this.auth.getCrossAppUserIdToken(callback);
        return 0;
    }

    @Deprecated
    private int getCrossAppUserIdToken(LuaState L) {
        return fetchCrossAppUserIdToken(L);
    }

    private int fetchGameUserIdToken(LuaState L) {
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        // getGameUserIdToken delegates here, so both Lua names behave the same.
        this.auth.getGameUserIdToken(callback);
        return 0;
    }

    private int fetchGameUserIdTokenWithForceRefresh(LuaState L) {
        final LuaCallback callback = LuaCallback.fromLua(L, 1);
        // Differs from fetchGameUserIdToken only in the authenticator method it calls.
        this.auth.getGameUserIdTokenWithForceRefresh(callback);
        return 0;
    }

    @Deprecated
    private int getGameUserIdToken(LuaState L) {
        return fetchGameUserIdToken(L);
    }

    private int isAnonymous(LuaState L) {
        // Pushes the authenticator's current flag as a Lua boolean.
        L.pushBoolean(this.auth.isAnonymous());
        return 1;
    }

    @Deprecated
    private int logout(LuaState L) {
        // Runs logoutCross first, then logoutGame; neither return value is passed on.
        logoutCross(L);
        logoutGame(L);

        return 0;
    }

    private int logoutCross(LuaState L) {
        auth.signOutAuth();

        // Google sign-out runs only when the helper reports a connection.
        if (googleAuth.isConnected()) {
            googleAuth.signOut();
        }

        return 0;
    }

    private int logoutGame(LuaState L) {
        // Unlike logoutCross, this leaves the Google helper untouched.
        auth.signOutGame();
        return 0;
    }
}
