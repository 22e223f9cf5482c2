/*
 * Sends an achievement update to the Lua listener as an "unlockAchievement" event whose data field
 * is a table holding the achievement id. The task is skipped when the listener reference is
 * invalid, and the status code is not passed to Lua.
 */
package plugin.tpngoogleplaygames;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class UnlockAchievementListener extends Listener {

	public UnlockAchievementListener(LuaReference _listener) {
		super(_listener);
	}

	public void onAchievementUpdated(int _statusCode, final String achievementId) {

		if(!fListener.valid()) 
			return;

		TPNEnvironment.dispatchTask(new TPNRuntimeTask() {                        

			@Override
			public void executeUsing(TPNRuntime runtime) {

				LuaState L = runtime.getLuaState();				
				fListener.get(L);

				LuaTools.newEvent(L, "unlockAchievement");

				L.pushString("unlockAchievement");
				L.setField(-2, "type");

				// Nested data table: the id is set on it while the event sits below it, then
				// setField(-2, "data") pops this table into the event.
				L.newTable(1, 0);

				L.pushString(achievementId);				
				L.setField(-2, "achievementId");				

				L.setField(-2, "data");

				int count = 1;
				L.call(count, 0);

				fListener.release(L);

			}
		});

	}
}
