/*
 * Wraps a Lua function in a native handle. fromLua has native code capture the value at a stack
 * index, and the invoke methods hand Java arguments to native code to make the call. A guardian
 * object releases the native reference when the callback is collected.
 */
package plugin.tpnlibrarybase;

import com.naef.jnlua.LuaState;

public class LuaCallback implements Callback {
    /**
     * The guardian is reachable only through this field, so it becomes collectable together with
     * its owner. Its finalizer then releases the native reference while holding the owner's lock.
     */
    private final Object finalizeGuardian = new Object() {
        @Override
        public void finalize() {
            synchronized (LuaCallback.this) {
                LuaCallback.this.releaseLuaCallback();
            }
        }
    };
    /**
     * No Java code in this class reads or writes this field, hence the unused suppression.
     */
    @SuppressWarnings("unused")
    private long loveLuaCallback = 0;

    private LuaCallback() {
    }

    public static LuaCallback fromLua(LuaState L, int ndx) {
        LuaCallback callback = new LuaCallback();
        callback.setLuaCallbackFromLua(L, ndx);
        return callback;
    }

    public void invokeWith(Object... arguments) {
        invokeWithArray(arguments);
    }

    public void invokeWithLove(Object... arguments) {
        internalLoveInvokeWith(arguments);
    }

    /**
     * invokeWith, invokeWithLove and this method all end in internalLoveInvokeWith.
     */
    public void invokeWithArray(Object[] arguments) {
        internalLoveInvokeWith(arguments);
    }

    private native void internalLoveInvokeWith(Object[] arguments);

    private native void internalLuaInvokeWith(LuaState luaState);

    private native void releaseLuaCallback();

    private native void setLuaCallbackFromLua(LuaState luaState, int index);
}
