/*
 * Delivers a score-submission result to the Lua listener as a "setHighScore" event. The event is
 * built in a task handed to TPNEnvironment.dispatchTask, not through the inherited helper. The
 * event gets its type and a data field filled by pushSubmitScoreResultToLua before the listener is
 * called.
 */
package plugin.tpngoogleplaygames;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.games.leaderboard.Leaderboards;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class SetHighScoreListener extends Listener {

	public SetHighScoreListener(LuaReference _listener) {
		super(_listener);		
	}
	
	
	public void onScoreSubmitted(int statusCode, final Leaderboards.SubmitScoreResult finalScoreResult) {		

		// An invalid listener drops the result without dispatching any task.
		if(!fListener.valid()) 
			return;		

		TPNEnvironment.dispatchTask(new TPNRuntimeTask() {                        

			@Override
			public void executeUsing(TPNRuntime runtime) {

				LuaState L = runtime.getLuaState();				
				// Pushes the listener function first, so after newEvent the event table sits above
				// it and call(1, 0) invokes the listener with that one table and expects no
				// results.
				fListener.get(L);

				LuaTools.newEvent(L, "setHighScore");

				L.pushString("setHighScore");				
				L.setField(-2, "type");

				pushSubmitScoreResultToLua(L, finalScoreResult);			
				L.setField(-2, "data");

				int count = 1;
				L.call(count, 0);

				fListener.release(L);

			}
		});	

	}	
}
