/*
 * Delivers loaded achievements to a Lua listener as a loadAchievements event. The callback hands
 * the buffer to a task run through TPNEnvironment.dispatchTask, which builds the event table and
 * calls the listener. The buffer is closed at once when the listener is no longer valid, otherwise
 * inside the task after copying.
 */
package plugin.tpngoogleplaygames;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.games.achievement.AchievementBuffer;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class LoadAchievementsListener extends Listener
{

	public LoadAchievementsListener( LuaReference _listener )
	{
		super(_listener);
	}

	
	public void onAchievementsLoaded( int statusCode, final AchievementBuffer buffer )
	{	
		// The buffer is closed here because the task that would close it is never queued.
		if (!fListener.valid())
		{
			buffer.close();
			return;
		}

		TPNEnvironment.dispatchTask(new TPNRuntimeTask()
		{
			@Override
			public void executeUsing(TPNRuntime runtime)
			{
				final LuaState luaState = runtime.getLuaState();
				fListener.get(luaState);
				
				LuaTools.newEvent(luaState, "loadAchievements");
				
				luaState.pushString("loadAchievements");
				luaState.setField(-2, "type");
				
				// The data array uses Lua indices starting at 1, so buffer entry i is stored at
				// key i + 1.
				luaState.newTable( buffer.getCount(), 0);

				for( int i = 0; i < buffer.getCount(); i++)
				{
					pushAchievementToLua(luaState, buffer.get(i));
					luaState.rawSet(-2, i + 1);
				}
				buffer.close();
				
				luaState.setField(-2, "data");
				// Calls the listener with the event table as its one argument, expecting no
				// results.
				luaState.call(1, 0);

				fListener.release(luaState);
			}
		});
	}
}
