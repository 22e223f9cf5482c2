package plugin.tpnofferwall;

import androidx.annotation.NonNull;

import com.naef.jnlua.NamedJavaFunction;

import java.util.ArrayList;

/**
 * Implementations take close and availability notifications and append their Lua-callable
 * functions to a caller-supplied list.
 */
public interface WrapperBase {
  // Called to notify events of close.
  void notifyClosed(int close_id_CLOSE_BACK);

  // Called to notify events of availability changing.
  void notifyAvailabilityChanged(boolean availability);

  // Add functions to set for running in Lua.
  void addFunctions(@NonNull ArrayList<NamedJavaFunction> myList);

  // Removes the references held by the wrapper.
  void discardReferences();
}
