package plugin.tpnads;

import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

/**
 * One ad format's part of a network module: it adds its Lua functions and callback setters to the
 * module's function list and lets go of the Lua callbacks when the activity ends.
 */
public interface WrapperBase {
    void addFunctions(ArrayList<NamedJavaFunction> luaFunctions);

    void discardReferences();
}
