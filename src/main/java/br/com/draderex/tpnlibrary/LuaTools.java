/*
 * Moves data between Java collections and Lua tables on a JNLua stack and builds Lua events. The
 * push helpers leave one new table on top of the stack. The check helpers read a table at a given
 * index and return Java objects. createRuntimeEventDispatchTask keeps a map until a TPNRuntime
 * executes the task, then sends it to Lua as the event argument of Runtime:dispatchEvent.
 */
package br.com.draderex.tpnlibrary;

import android.os.Bundle;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class LuaTools {

    /**
     * Leaves a new table with its name field set on top of the stack; setField pops the name
     * string, so the caller adds further fields and pops the table.
     */
    public static void newEvent (LuaState lua, String eventName) {
    	lua.newTable();
    	lua.pushString(eventName);
    	lua.setField(-2, "name");
    }

	public static TPNRuntimeTask createRuntimeEventDispatchTask(final Map<Object, Object> map) {
        return new TPNRuntimeTask() {
			
			@Override
			public void executeUsing(TPNRuntime runtime) {
								
				// Call Runtime:dispatchEvent(event) on the runtime's Lua stack.
				LuaState lua = runtime.getLuaState();
				lua.getGlobal("Runtime");
				lua.getField(-1, "dispatchEvent");
				// Copies the Runtime table above the function so it is passed as the self
				// argument, as a Runtime:dispatchEvent call would pass it.
				lua.pushValue(-2);
				pushMapAsTable(lua, map);
				// Consumes the function and both arguments and keeps no results, so only the
				// Runtime table is left below.
				lua.call(2, 0);
				lua.pop(1); // Runtime
				
            }
		
	
        };
    }
	
	/**
	 * Builds a Lua set: each element becomes a key with the value true. rawSet(-3) pops the pushed
	 * key and value, which puts the table back on top for the next element.
	 */
	public static <T> void pushSetAsTable(LuaState lua, Set<T> set) {
		lua.newTable();
		for (T o : set) {
			lua.pushJavaObject(o);
			lua.pushBoolean(true);
			lua.rawSet(-3);
		}
	}
	
	public static void pushMapAsTable(LuaState lua, Map<Object, Object> map) {
		lua.newTable();
		for (Map.Entry<Object, Object> e : map.entrySet()) {
			lua.pushJavaObject(e.getKey());
			lua.pushJavaObject(e.getValue());
			// rawSet skips metamethods; a duplicate key overwrites the earlier value.
			lua.rawSet(-3);
		}
	}
	
    /**
     * Lua arrays start at 1, so Java position i holds Lua element i+1. For a table of length 3,
     * elements 1, 2 and 3 are read in order.
     */
    public static <T> ArrayList<T> checkArray(LuaState lua, int index, Class<T> elemClass) {
        lua.checkType(index, LuaType.TABLE);
        int len = lua.length(index);
        ArrayList<T> result = new ArrayList<T>(len);
        for (int i = 0; i < len; ++i) {
            lua.rawGet(index, i + 1);
            try {
                result.add(lua.toJavaObject(-1, elemClass));
            } finally {
                // Pops the element even when conversion throws, so the stack keeps the same height
                // across the loop.
                lua.pop(1);
            }
        }
        return result;
    }

    public static int normalizeIndex(LuaState lua, int index) {
        // Turns a negative index into a fixed one before anything is pushed. With 5 values on the
        // stack, -1 becomes 5 and -2 becomes 4. Positive indices are returned as they are.
        return index < 0 ? lua.getTop() + index + 1 : index;
    }
    
    public static Bundle checkBundle (LuaState s, int idx) {
    	int index = normalizeIndex(s, idx);
    	s.checkType(index, LuaType.TABLE);
    	Bundle result = new Bundle();
        // Nil starts the next() walk. Each call pops the key, then pushes the next key and its
        // value.
        s.pushNil();
        while (s.next(index)) {
        	switch (s.type(-1)) {
  		   	case NUMBER:
  		   		// Every Lua number is stored as a double, whole numbers included.
  		   		result.putDouble(s.checkString(-2), s.checkNumber(-1));
  		   		break;
  		   	case STRING:
  		   		result.putString(s.checkString(-2), s.checkString(-1));
  		   		break;
  		   	case BOOLEAN:
  		   		result.putBoolean(s.checkString(-2), s.checkBoolean(-1));
  		   		break;
  		   	default:
  				throw new UnsupportedOperationException("Bundle: values must be string, number or boolean");
  			}
  		   	// Pops only the value; the key must stay on the stack for the next call to next().
  		   	s.pop(1);
		}	        
      
        return result;
    }
    
    public static <T> HashMap<String, T> checkStringKeysMap(LuaState lua, int index, Class<T> elemClass) {
        index = normalizeIndex(lua, index);
        HashMap<String, T> result = new HashMap<String, T>();
        // Saves the height so setTop in the finally block can drop any leftover key or value.
        int top = lua.getTop();
        try {
            lua.pushNil();
            while (lua.next(index)) {
                result.put(lua.checkString(-2), lua.toJavaObject(-1, elemClass));
                lua.pop(1);
            }
        } finally {
            // Restore the stack even if a value conversion fails.
            lua.setTop(top);
        }
        return result;
    }

    
}
