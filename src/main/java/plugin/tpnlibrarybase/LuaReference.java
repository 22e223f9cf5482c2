package plugin.tpnlibrarybase;

import com.naef.jnlua.LuaState;

public class LuaReference {
    /**
     * -1 means no reference is held. -10000 below is the Lua 5.1 registry pseudo-index.
     */
    private int reference = -1;

    public void discard() {
        this.reference = -1;
    }

    public void release(LuaState L) {
        if (valid()) {
            L.unref(-10000, this.reference);
        }
        discard();
    }

    public void save(LuaState L) {
        // Any older reference is freed first. ref pops the value on top of the stack.
        release(L);
        this.reference = L.ref(-10000);
    }

    public void get(LuaState L) {
        L.rawGet(-10000, this.reference);
    }

    public boolean valid() {
        return this.reference >= 0;
    }

    public static LuaReference withTop(LuaState L) {
        LuaReference reference = new LuaReference();
        reference.save(L);
        return reference;
    }

    public void getAndRelease(LuaState L) {
        get(L);
        release(L);
    }
}
