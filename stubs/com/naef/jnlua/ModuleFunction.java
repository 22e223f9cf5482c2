// Stand-in for the engine's ModuleFunction: one named function of a module table (LuaState.pushModuleTable).
package com.naef.jnlua;

public class ModuleFunction {
    final String name;
    final JavaFunction function;

    public ModuleFunction(String name, JavaFunction function) {
        this.name = name;
        this.function = function;
    }
}
