/*
 * Exposes a Lua module with trace and metric functions: startTrace, setAttribute, incrementMetric,
 * stopTrace and stopTraceIfExists. Each one returns zero, so Lua receives no values and no
 * argument is read. The two static methods have empty bodies.
 */
package plugin.firebase_performance_monitoring;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

public class LuaLoader implements JavaFunction {
	@Override
	public int invoke(LuaState luaState) {
		ModuleFunction[] functions = {
				new ModuleFunction("startTrace", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return startTrace(luaState);
					}
				}),
				new ModuleFunction("setAttribute", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return setAttribute(luaState);
					}
				}),
				new ModuleFunction("incrementMetric", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return incrementMetric(luaState);
					}
				}),
				new ModuleFunction("stopTrace", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						// stopTrace and stopTraceIfExists share one handler and differ only by the
						// ifExists flag.
						return stopTrace(luaState, false);
					}
				}),
				new ModuleFunction("stopTraceIfExists", new JavaFunction() {
					@Override
					public int invoke(LuaState luaState) {
						return stopTrace(luaState, true);
					}
				})
		};

		// Registers the five functions as the module table that require returns in Lua.
		return luaState.pushModuleTable(functions);
	}

	private int startTrace(LuaState luaState) {
		return 0;
	}

	private int setAttribute(LuaState luaState) {
		return 0;
	}

	private int incrementMetric(LuaState luaState) {
		return 0;
	}

	/**
	 * ifExists is accepted but has no effect on the zero result.
	 */
	private int stopTrace(LuaState luaState, boolean ifExists) {
		return 0;
	}

	public static void setPerformanceCollectionEnabled(boolean isEnabled) {
	}
	
	public static void startNewTrace(String name) {
	}
}
