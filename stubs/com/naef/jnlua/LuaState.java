// Stand-in for the engine's JNLua LuaState (with the engine's own extras), backed by the real LuaJ:
// LuaJ has no stack API, so each Java call from Lua gets a frame of values that the indexes address.
package com.naef.jnlua;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;

import br.com.draderex.tpnlibrary.LuaTools;

public class LuaState {
    public static final int REGISTRYINDEX = -10000;
    public static final int MULTRET = -1;

    private final Globals globals = JsePlatform.standardGlobals();
    private final LuaTable registry = new LuaTable();
    private ArrayList<LuaValue> stack = new ArrayList<>();

    public LuaState() {
        // require "plugin.<name>" creates plugin.<name>.LuaLoader and calls it with the module name.
        LuaTable searchers = (LuaTable) globals.get("package").get("searchers");
        searchers.insert(2, new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                String moduleName = args.checkjstring(1);
                try {
                    Class<?> loader = Class.forName(moduleName + ".LuaLoader", true, LuaState.this.getClass().getClassLoader());
                    return wrap((JavaFunction) loader.getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    return valueOf("\n\tno Java class '" + moduleName + ".LuaLoader'");
                } catch (ReflectiveOperationException e) {
                    throw new LuaError(e);
                }
            }
        });
    }

    /** Runs a chunk of Lua source; errors come back as LuaRuntimeException. */
    public void load(String source, String chunkName) {
        // JNLua's load only compiles the chunk and pushes it as a function; this one runs it at
        // once and leaves the stack unchanged.
        try {
            globals.load(source, chunkName).call();
        } catch (LuaError e) {
            throw new LuaRuntimeException(e);
        }
    }

    // ---------------------------------------------------------------------------------- stack

    private int absolute(int index) {
        return index < 0 && index != REGISTRYINDEX ? stack.size() + index + 1 : index;
    }

    LuaValue get(int index) {
        if (index == REGISTRYINDEX) {
            return registry;
        }
        int i = absolute(index);
        return i >= 1 && i <= stack.size() ? stack.get(i - 1) : LuaValue.NONE;
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    void push(LuaValue value) {
        stack.add(value == LuaValue.NONE ? LuaValue.NIL : value);
    }

    public int getTop() {
        return stack.size();
    }

    public void setTop(int index) {
        int top = absolute(index);
        while (stack.size() > top) {
            popValue();
        }
        while (stack.size() < top) {
            push(LuaValue.NIL);
        }
    }

    public void pop(int count) {
        setTop(-count - 1);
    }

    public void insert(int index) {
        stack.add(absolute(index) - 1, popValue());
    }

    public void pushValue(int index) {
        push(get(index));
    }

    public int normalizeIndex(int index) {
        return LuaTools.normalizeIndex(this, index);
    }

    // ----------------------------------------------------------------------------------- push

    public void pushNil() { push(LuaValue.NIL); }

    public void pushBoolean(boolean value) { push(LuaValue.valueOf(value)); }

    public void pushNumber(double value) { push(LuaValue.valueOf(value)); }

    public void pushInteger(int value) { push(LuaValue.valueOf(value)); }

    public void pushString(String value) { push(value == null ? LuaValue.NIL : LuaValue.valueOf(value)); }

    public void pushBytes(byte[] value) { push(LuaValue.valueOf(value)); }

    public void pushJavaObject(Object object) {
        push(toLua(object));
    }

    public void pushJavaFunction(JavaFunction function) {
        push(wrap(function));
    }

    /** Java to Lua: plain values as Lua values, maps and lists as tables, other objects as userdata. */
    LuaValue toLua(Object object) {
        if (object == null) return LuaValue.NIL;
        if (object instanceof LuaValue) return (LuaValue) object;
        if (object instanceof LuaValueProxy) return ((LuaValueProxy) object).value;
        if (object instanceof Boolean) return LuaValue.valueOf((Boolean) object);
        if (object instanceof Integer || object instanceof Short || object instanceof Byte) return LuaValue.valueOf(((Number) object).intValue());
        if (object instanceof Number) return LuaValue.valueOf(((Number) object).doubleValue());
        if (object instanceof String) return LuaValue.valueOf((String) object);
        if (object instanceof byte[]) return LuaValue.valueOf((byte[]) object);
        if (object instanceof JavaFunction) return wrap((JavaFunction) object);
        return CoerceJavaToLua.coerce(object);
    }

    /** Like toLua, but maps, lists and arrays become Lua tables, recursively. */
    public LuaValue toLuaTable(Object object) {
        if (object instanceof Map) {
            LuaTable table = new LuaTable();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) {
                table.rawset(toLuaTable(e.getKey()), toLuaTable(e.getValue()));
            }
            return table;
        }
        if (object instanceof List) {
            object = ((List<?>) object).toArray();
        }
        if (object instanceof Object[]) {
            LuaTable table = new LuaTable();
            Object[] array = (Object[]) object;
            for (int i = 0; i < array.length; i++) {
                table.rawset(i + 1, toLuaTable(array[i]));
            }
            return table;
        }
        return toLua(object);
    }

    public int pushModuleTable(ModuleFunction[] functions) {
        LuaTable table = new LuaTable();
        for (ModuleFunction f : functions) {
            table.set(f.name, wrap(f.function));
        }
        push(table);
        return 1;
    }

    @SuppressWarnings("unchecked")
    public void pushMapAsTable(Map<?, ?> map) {
        LuaTools.pushMapAsTable(this, (Map<Object, Object>) map);
    }

    public <T> void pushSetAsTable(Set<T> set) {
        LuaTools.pushSetAsTable(this, set);
    }

    // ---------------------------------------------------------------------------------- tests

    public LuaType type(int index) {
        LuaValue v = get(index);
        return v == LuaValue.NONE ? null : LuaType.values()[v.type()];
    }

    public boolean isNone(int index) { return get(index) == LuaValue.NONE; }

    public boolean isNil(int index) { return get(index).isnil(); }

    public boolean isNoneOrNil(int index) { return get(index).isnil(); }

    public boolean isTable(int index) { return get(index).istable(); }

    public boolean toBoolean(int index) { return get(index).toboolean(); }

    public String toString(int index) {
        LuaValue v = get(index);
        return v.isstring() ? v.tojstring() : null;
    }

    public int length(int index) { return get(index).rawlen(); }

    public int tableSize(int index) {
        LuaValue table = get(index);
        int count = 0;
        for (LuaValue k = table.next(LuaValue.NIL).arg1(); !k.isnil(); k = table.next(k).arg1()) {
            count++;
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    public <T> T toJavaObject(int index, Class<T> type) {
        return (T) toJava(get(index), type);
    }

    private Object toJava(LuaValue v, Class<?> type) {
        if (v.isnil()) return null;
        if (type == String.class) return v.isstring() ? v.tojstring() : null;
        if (type == LuaValueProxy.class) return new LuaValueProxy(v);
        if (type == Object.class) {
            switch (v.type()) {
                case LuaValue.TBOOLEAN: return v.toboolean();
                case LuaValue.TNUMBER: return v.todouble();
                case LuaValue.TSTRING: return v.tojstring();
                case LuaValue.TTABLE:
                    HashMap<Object, Object> map = new HashMap<>();
                    for (Varargs n = v.next(LuaValue.NIL); !n.arg1().isnil(); n = v.next(n.arg1())) {
                        map.put(toJava(n.arg1(), Object.class), toJava(n.arg(2), Object.class));
                    }
                    return map;
                case LuaValue.TUSERDATA: return v.touserdata();
                default: return new LuaValueProxy(v);
            }
        }
        return CoerceLuaToJava.coerce(v, type);
    }

    // ---------------------------------------------------------------------------------- check

    private LuaRuntimeException argError(int index, String expected) {
        return new LuaRuntimeException("bad argument #" + index + " (" + expected + " expected, got " + get(index).typename() + ")");
    }

    public void checkType(int index, LuaType type) {
        if (type(index) != type) {
            throw argError(index, type.displayText());
        }
    }

    public String checkString(int index) {
        LuaValue v = get(index);
        if (!v.isstring()) throw argError(index, "string");
        return v.tojstring();
    }

    public String checkString(int index, String defaultValue) {
        return isNoneOrNil(index) ? defaultValue : checkString(index);
    }

    public byte[] checkBytes(int index) {
        LuaValue v = get(index);
        if (!v.isstring()) throw argError(index, "string");
        LuaString s = v.checkstring();
        byte[] bytes = new byte[s.rawlen()];
        s.copyInto(0, bytes, 0, bytes.length);
        return bytes;
    }

    public double checkNumber(int index) {
        LuaValue v = get(index);
        if (!v.isnumber()) throw argError(index, "number");
        return v.todouble();
    }

    public double checkNumber(int index, double defaultValue) {
        return isNoneOrNil(index) ? defaultValue : checkNumber(index);
    }

    public int checkInteger(int index) {
        return (int) checkNumber(index);
    }

    public boolean checkBoolean(int index) {
        LuaValue v = get(index);
        if (!v.isboolean()) throw argError(index, "boolean");
        return v.toboolean();
    }

    public boolean checkBoolean(int index, boolean defaultValue) {
        return isNoneOrNil(index) ? defaultValue : checkBoolean(index);
    }

    public Bundle checkBundle(int index) {
        return LuaTools.checkBundle(this, index);
    }

    public <T> ArrayList<T> checkArray(int index, Class<T> type) {
        return LuaTools.checkArray(this, index, type);
    }

    public <T> HashMap<String, T> checkStringKeysMap(int index, Class<T> type) {
        return LuaTools.checkStringKeysMap(this, index, type);
    }

    // ---------------------------------------------------------------------------------- table

    public void newTable() { push(new LuaTable()); }

    public void newTable(int arrayCount, int recordCount) { push(LuaValue.tableOf(arrayCount, recordCount)); }

    public void getGlobal(String name) { push(globals.get(name)); }

    public void setGlobal(String name) { globals.set(name, popValue()); }

    public void getField(int index, String key) { push(get(index).get(key)); }

    public void setField(int index, String key) {
        LuaValue table = get(index);
        table.set(key, popValue());
    }

    public void rawGet(int index, int key) { push(get(index).rawget(key)); }

    public void rawSet(int index) {
        LuaValue table = get(index);
        LuaValue value = popValue();
        table.rawset(popValue(), value);
    }

    public void rawSet(int index, int key) {
        LuaValue table = get(index);
        table.rawset(key, popValue());
    }

    public boolean next(int index) {
        LuaValue table = get(index);
        Varargs n = table.next(popValue());
        if (n.arg1().isnil()) return false;
        push(n.arg1());
        push(n.arg(2));
        return true;
    }

    public int ref(int index) {
        LuaValue table = get(index);
        LuaValue value = popValue();
        if (value.isnil()) return -1;
        int ref = 1;
        while (!table.rawget(ref).isnil()) ref++;
        table.rawset(ref, value);
        return ref;
    }

    public void unref(int index, int ref) {
        get(index).rawset(ref, LuaValue.NIL);
    }

    /**
     * Registers a module: package.loaded[name], else a new global table along the dotted name,
     * gets the functions and is left on the stack.
     */
    public void register(String moduleName, NamedJavaFunction[] functions) {
        LuaValue loaded = globals.get("package").get("loaded");
        LuaValue module = loaded.get(moduleName);
        if (!module.istable()) {
            module = globals;
            for (String part : moduleName.split("\\.")) {
                LuaValue next = module.get(part);
                if (!next.istable()) {
                    next = new LuaTable();
                    module.set(part, next);
                }
                module = next;
            }
            loaded.set(moduleName, module);
        }
        for (NamedJavaFunction f : functions) {
            module.set(f.getName(), wrap(f));
        }
        push(module);
    }

    // ----------------------------------------------------------------------------------- call

    public void call(int argCount, int returnCount) {
        int base = stack.size() - argCount - 1;
        LuaValue function = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        setTop(base);
        Varargs results;
        try {
            results = function.invoke(LuaValue.varargsOf(args));
        } catch (LuaError e) {
            throw new LuaRuntimeException(e);
        }
        int n = returnCount == MULTRET ? results.narg() : returnCount;
        for (int i = 1; i <= n; i++) {
            push(results.arg(i));
        }
    }

    /** A Lua function that calls the Java function with a fresh frame holding its arguments. */
    private LuaValue wrap(final JavaFunction function) {
        return new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                ArrayList<LuaValue> caller = stack;
                stack = new ArrayList<>();
                try {
                    for (int i = 1; i <= args.narg(); i++) {
                        push(args.arg(i));
                    }
                    int n = function.invoke(LuaState.this);
                    return LuaValue.varargsOf(stack.subList(stack.size() - n, stack.size()).toArray(new LuaValue[0]));
                } catch (LuaError e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new LuaError(e.getMessage() != null ? e.getMessage() : e.toString());
                } finally {
                    stack = caller;
                }
            }
        };
    }
}
