/*
 * Builds the Lua module for a Google billing plugin. The wrapper supplies the module's functions
 * around a shared GoogleIAP instance, and the init function passed in forwards Lua arguments to
 * that same instance.
 */
package plugin.tpngoogleiap;

import br.com.draderex.tpnlibrary.DraderexIAPLuaWrapper;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaCallback;

@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction
{
	private GoogleIAP iap = new GoogleIAP();
	private DraderexIAPLuaWrapper wrapper = new DraderexIAPLuaWrapper(iap);

	@Override
	public int invoke(LuaState L)
	{
		return L.pushModuleTable(wrapper.createModuleFunctions(new JavaFunction()
		{
			@Override
			public int invoke(LuaState L)
			{
				return init(L);
			}
		}));
	}

	private int init(LuaState L)
	{
		// Lua calls init with a callback first and a string second; checkString rejects a
		// non-string second argument.
		iap.init(LuaCallback.fromLua(L, 1), L.checkString(2));

		return 0;
	}
}
