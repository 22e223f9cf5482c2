/*
 * Exposes a Lua library with one function, isEnabled, that reports whether a debug-mode system
 * property is set on the device. invoke registers the library under the name given as the first
 * Lua argument, and isEnabled reads the property again on each call.
 */
package plugin.tpndebugmode;

import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction
{
	@Override
	public int invoke(LuaState L)
	{
		String libName = L.checkString( 1 );
		L.register( libName, new NamedJavaFunction[] {
			new isEnabledFunction()
		});

		// Reports one result to Lua, the module table that register leaves on the stack.
		return 1;
	}
	
	private class isEnabledFunction implements NamedJavaFunction
	{
		@Override
		public String getName()
		{
			return "isEnabled";
		}

		@Override
		public int invoke(LuaState L)
		{
			Boolean isDebugEnabled = false;

			try
			{
				// SystemProperties is hidden from the public SDK, so it is reached through reflection
				Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
				Method getBooleanMethod = systemPropertiesClass.getMethod("getBoolean", new Class[] { String.class, boolean.class });
				isDebugEnabled = (Boolean) getBooleanMethod.invoke(null, new Object[] { "debug.draderex.debugmode", false });
			}
			catch (Exception e)
			{
				// Any reflection failure leaves the result false, so Lua still receives a boolean.
				Log.w("Corona", "Failed getting system property: " + e.toString());
			}

			L.pushBoolean( isDebugEnabled );
			return 1;
		}
	}
}
