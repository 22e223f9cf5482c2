/*
 * Reports loaded leaderboard metadata to a Lua listener as a loadLeaderboardCategories event,
 * built inside a task run through TPNEnvironment.dispatchTask. The buffer is released right away
 * when the listener is invalid. Otherwise it is released in the task's finally block, whether or
 * not building or calling the event throws.
 */
package plugin.tpngoogleplaygames;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class LoadLeaderboardCategoriesListener extends Listener
{

	public LoadLeaderboardCategoriesListener( LuaReference _listener )
	{
		super(_listener);
	}

	
	public void onLeaderboardMetadataLoaded( int statusCode, final LeaderboardBuffer leaderboards )
	{
		if (!fListener.valid())
		{
			leaderboards.release();
			return;
		}

		TPNEnvironment.dispatchTask(new TPNRuntimeTask()
		{
			@Override
			public void executeUsing(TPNRuntime runtime)
			{
				try
				{
					final LuaState luaState = runtime.getLuaState();
					fListener.get(luaState);
					
					LuaTools.newEvent(luaState, "loadLeaderboardCategories");
					
					luaState.pushString("loadLeaderboardCategories");
					luaState.setField(-2, "type");
					
					// The array part is sized one above the count, while entries fill only keys 1
					// through the count.
					luaState.newTable(leaderboards.getCount() + 1, 0);

					for( int i = 0; i < leaderboards.getCount(); i++)
					{					
						pushLeaderboardToLua(luaState, leaderboards.get(i));
						luaState.rawSet(-2, i + 1);
					}
					
					luaState.setField(-2, "data");
					luaState.call(1, 0);
	
					fListener.release(luaState);
				}
				catch(Exception e)
				{
					// Errors while building or calling the event are printed and not rethrown.
					e.printStackTrace();
				}
				finally
				{
					leaderboards.release();
				}
			}
		});
	}
}
