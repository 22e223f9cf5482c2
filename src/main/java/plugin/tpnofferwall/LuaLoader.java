/*
 * Builds the Lua module for the offerwall and routes its calls to the Offerwall singleton. Lua
 * calls init to connect with an SDK key and placement, then requestOfferwall or showContent, and
 * isEnabled reports readiness. getInstanceWrapper creates the Wrapper that event code reaches
 * through getInstance().getWrapper(). setInAppMessageCallback stores the Lua function that
 * buttonAction invokes, and because that field is static, one registration serves every loader.
 */
package plugin.tpnofferwall;

import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

import plugin.tpnlibrarybase.LuaCallback;

public class LuaLoader implements JavaFunction {
    /**
     * Each setInAppMessageCallback call replaces this value; while it is null, buttonAction only
     * logs.
     */
    public static LuaCallback inAppMessageCallback;
    private static LuaLoader instance;
    private Wrapper wrapper = null;

    /**
     * The latest loader constructed (the one the running Lua state required) becomes the shared
     * instance, so Tapjoy's callbacks reach that state's wrapper.
     */
    public LuaLoader() {
        instance = this;
    }

    /**
     * The constructor already records itself, so this builds a loader only when none has been
     * constructed yet.
     */
    public static LuaLoader getInstance() {
        if (instance == null) {
            instance = new LuaLoader();
        }
        return instance;
    }

    /**
     * Before Lua calls getInstanceWrapper, a wrapper without Lua callbacks takes the events, so a
     * Tapjoy callback that comes first finds no callback to run instead of a null wrapper.
     */
    public Wrapper getWrapper() {
        if (this.wrapper == null) {
            this.wrapper = new Wrapper(this);
        }
        return this.wrapper;
    }

    private void setWrapper(Wrapper w) {
        this.wrapper = w;
    }

    public int invoke(LuaState L) {
        // Each module function delegates to the matching private method on this loader, so it acts
        // on this instance's wrapper.
        return L.pushModuleTable(new ModuleFunction[]{new ModuleFunction("init", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.init(L);
            }
        }), new ModuleFunction("requestOfferwall", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.requestOfferwall(L);
            }
        }), new ModuleFunction("isEnabled", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.isEnabled(L);
            }
        }), new ModuleFunction("showContent", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.showContent(L);
            }
        }), new ModuleFunction("getInstanceWrapper", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.getInstanceWrapper(L);
            }
        }), new ModuleFunction("setInAppMessageCallback", new JavaFunction() {
            public int invoke(LuaState L) {
                return LuaLoader.this.setInAppMessageCallback(L);
            }
        }) });
    }

    private int init(LuaState L) {
        Log.i("TPNOFFERWALL", "at init : method in native plugin");
        String sdkKey = L.checkString(1);
        String placementName = L.checkString(2);
        // Both arguments are popped after they are read; a missing or non-string argument raises a
        // Lua error before connect runs.
        L.pop(2);
        Log.i("TPNOFFERWALL", String.format("at init : sdkKey : %s placementName : %s", new Object[]{sdkKey, placementName}));
        Offerwall.getInstance().connect(sdkKey, placementName);
        return 0;
    }

    private int requestOfferwall(LuaState L) {
        Log.i("TPNOFFERWALL", "at requestOfferwall : method in native plugin");
        String placement = L.checkString(1);
        L.pop(1);
        if (placement == null || placement.isEmpty()) {
            Log.i("TPNOFFERWALL", "at requestOfferwall : placement name is empty or null");
        } else {
            // Both branches first try to show content, which happens only when Offerwall reports
            // enabled; a new request for the placement follows in either case.
            if (Offerwall.getInstance().isHasPlacement()) {
                Log.i("TPNOFFERWALL", "at requestOfferwall : I've a placement in cache and I'll display it for you.");
                showContent(L);
            } else {
                Log.i("TPNOFFERWALL", "at requestOfferwall : I don't have a placement in cache and I need to request one for you.");
                showContent(L);
            }
            Log.i("TPNOFFERWALL", "at requestOfferwall : placement name is " + placement);
            // Offerwall only logs this request unless Tapjoy has connected.
            Offerwall.getInstance().resquestOffers(placement);
        }
        return 0;
    }

    private int isEnabled(LuaState L) {
        Log.i("TPNOFFERWALL", "at isEnabled : method in native plugin");
        boolean status = Offerwall.getInstance().isEnabled();
        Log.i("TPNOFFERWALL", "at isEnabled : status " + String.valueOf(status));
        // Pushes true only when Tapjoy is connected and a placement is flagged as cached.
        L.pushBoolean(status);
        return 1;
    }

    private int showContent(LuaState L) {
        Log.i("TPNOFFERWALL", "at showContent : method in native plugin");
        // Content is shown only when Offerwall is connected and has a placement; otherwise this
        // does nothing.
        if (Offerwall.getInstance().isEnabled()) {
            Offerwall.getInstance().showContent();
        }
        return 0;
    }

    private int getInstanceWrapper(LuaState L) {
        Log.i("TPNOFFERWALL", "at getInstanceWrapper : method in native plugin");
        // A fresh wrapper replaces any earlier one, so callbacks registered on an older wrapper no
        // longer get events sent through getWrapper.
        this.wrapper = new Wrapper(this);
        // The pushed name is an argument for wrapper.invoke; returning 1 hands Lua whatever value
        // is on top afterward.
        L.pushString("OfferwallWrapper");
        this.wrapper.invoke(L);
        setWrapper(this.wrapper);
        return 1;
    }

    private int setInAppMessageCallback(LuaState L) {
        // Argument 1 is not type-checked; whatever value is there is captured.
        inAppMessageCallback = LuaCallback.fromLua(L, 1);
        return 0;
    }

    public void buttonAction(String currencyName, int currencyDiff) {
        Log.i("TPNOFFERWALL", String.format("at buttonAction : Your current balance is %d (%s)", new Object[]{Integer.valueOf(currencyDiff), currencyName}));
        // Without a registered callback, the balance change is only logged.
        if (inAppMessageCallback != null) {
            inAppMessageCallback.invokeWithLove(currencyName, Integer.valueOf(currencyDiff));
            Log.d("TPNOFFERWALL", "IAM callback successfully invoked.");
        }
    }
}
