/*
 * Connects the offerwall plugin to Lua. invoke reads the library name, builds the function list
 * through getLuaMethods and addFunctions, and registers the three callback-registration functions
 * under that name. The notify methods then call whichever Lua function was stored, and
 * discardReferences releases all three stored references.
 */
package plugin.tpnofferwall;

import android.util.Log;

import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

import plugin.tpnlibrarybase.CallbackFunction;

public final class Wrapper implements WrapperBase, JavaFunction {

	private LuaLoader luaLoader;

	/**
	 * Each CallbackFunction is exposed to Lua under the given name, and the notify methods later
	 * call it with one argument.
	 */
	private CallbackFunction closedCallback					= new CallbackFunction("registerOfferwallClosed");
	private CallbackFunction clickedCallback				= new CallbackFunction("registerOfferwallClicked");
	private CallbackFunction availabilityChangedCallback	= new CallbackFunction("registerOfferwallAvailabilityChanged");

	public Wrapper(LuaLoader aLoader) {
		luaLoader = aLoader;
	}
	
	@Override
	public void discardReferences() {
		Log.i("TPNOFFERWALL", "at discardReferences");
		closedCallback.discard();
		clickedCallback.discard();
		availabilityChangedCallback.discard();
	}

	@Override
	public void notifyClosed(int balance) {
		Log.i("TPNOFFERWALL", String.format("at notifyClosed : balance %d", balance));
		
		// The balance is passed as the only argument to the Lua function stored by
		// registerOfferwallClosed.
		closedCallback.callFunctionWith(balance);
	}
	
	@Override
	public void notifyAvailabilityChanged(boolean newAvailability) {
		Log.i("TPNOFFERWALL", String.format("at notifyAvailabilityChanged : newAvailability %s", String.valueOf(newAvailability)));
		
		availabilityChangedCallback.callFunctionWith(newAvailability);
	}
	
	@Override
	public void addFunctions(ArrayList<NamedJavaFunction> luaFunctions) {
		Log.i("TPNOFFERWALL", "at addFunctions");

		luaFunctions.add(closedCallback);
		luaFunctions.add(clickedCallback);
		luaFunctions.add(availabilityChangedCallback);
	}
	
	 @Override
	 public int invoke(LuaState L) {
		 Log.i("TPNOFFERWALL", "at invoke");

		 // The first Lua argument must be a string, and checkString raises a Lua error if it
		 // isn't.
		 String libName = L.checkString(1);

		 ArrayList<NamedJavaFunction> luaMethods = getLuaMethods();
		 // Registers the functions as a module table named libName, and the return value of 1
		 // hands that table back to the Lua caller.
		 L.register(libName, luaMethods.toArray(new NamedJavaFunction[luaMethods.size()]));

		 return 1;
	 }
	 
	 protected ArrayList<NamedJavaFunction> getLuaMethods() {
		 Log.i("TPNOFFERWALL", "at getLuaMethods");
		 // A new list is built on each call, so repeated invokes don't pile up duplicate entries.
		 ArrayList<NamedJavaFunction> luaFunctions = new ArrayList<NamedJavaFunction>();
		 
		 addFunctions(luaFunctions);
		 
		 return luaFunctions;
	 }
}
