/*
 * Keeps a Lua value alive in the registry by integer reference: save pops the top value into the
 * registry, get pushes it back, and release frees the slot.
 */
package plugin.tpnlibrarybase;

import com.naef.jnlua.LuaState;

public class LuaReference {
    /**
     * -1 means no reference is held.
     */
    private int reference = -1;

    public void discard() {
        this.reference = -1;
    }

    public void release(LuaState L) {
        if (valid()) {
            L.unref(LuaState.REGISTRYINDEX, this.reference);
        }
        discard();
    }

    public void save(LuaState L) {
        // Releasing first frees any earlier slot, so repeated saves don't leak registry entries.
        // Saving nil yields -1, which valid treats as empty.
        release(L);
        this.reference = L.ref(LuaState.REGISTRYINDEX);
    }

    public void get(LuaState L) {
        L.rawGet(LuaState.REGISTRYINDEX, this.reference);
    }

    public boolean valid() {
        return this.reference >= 0;
    }

    public static LuaReference withTop(LuaState L) {
        LuaReference reference = new LuaReference();
        reference.save(L);
        return reference;
    }

    /**
     * Pushes the value first and then frees the slot; the pushed copy stays on the stack for the
     * caller.
     */
    public void getAndRelease(LuaState L) {
        get(L);
        release(L);
    }
}
