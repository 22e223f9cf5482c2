/*
 * Registers a Lua module with one function, showInstallPrompt, which asks the Instant Apps library
 * to show the install prompt for this app's own package. The Lua caller passes a referrer string
 * and gets back the boolean the library returns.
 */
package plugin.tpninstantapp;

import android.app.Activity;
import android.content.Intent;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.instantapps.InstantApps;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.ModuleFunction;

@SuppressWarnings("unused")
public class LuaLoader implements JavaFunction {

	@Override
	public int invoke(LuaState L) {
		ModuleFunction[] moduleFxs = new ModuleFunction[]
				{
						new ModuleFunction("showInstallPrompt", new JavaFunction()
						{
							@Override
							public int invoke(LuaState L) {								
								return showInstallPrompt(L);
							}
						})
				};

		return L.pushModuleTable(moduleFxs);
	}

	private int showInstallPrompt(LuaState L)
	{
		// checkString raises a Lua error when argument 1 is not a string, so no prompt is shown
		// then.
		String referrer = L.checkString(1);
		Activity activity = TPNEnvironment.getActivity();

		Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

		int requestCode = 0;

		L.pushBoolean(InstantApps.showInstallPrompt(activity, launchIntent, requestCode, referrer));		
	
		// One value, the boolean, is left for Lua.
		return 1;
	}
}
