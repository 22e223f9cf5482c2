/*
 * Turns a player-stats load result into a playerStats event for a Lua listener. The callback
 * returns at once when the listener is invalid. Otherwise a task run through
 * TPNEnvironment.dispatchTask pushes the listener and a new event. It then fills either a data
 * table of stats or error fields, depending on the result's status, calls the listener with the
 * event and releases the reference.
 */
package plugin.tpngoogleplaygames;

import br.com.draderex.tpnlibrary.TPNEnvironment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.Stats;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;
import plugin.tpnlibrarybase.LuaTools;
import plugin.tpnlibrarybase.TPNRuntime;
import plugin.tpnlibrarybase.TPNRuntimeTask;

public class PlayerStatsListener extends Listener
{
	public PlayerStatsListener(LuaReference _listener)
	{
		super(_listener);
	}

	// A value of -1 marks an unavailable stat and is passed to Lua as nil
	private void setStatValue(float value, String key, LuaState L)
	{
		// The comparison is exact, so only -1 itself becomes nil; any other negative value is
		// passed on as a number.
		if (value == -1) {
			L.pushNil();
		} else {
			L.pushNumber(value);
		}
		// Expects the target table just below the pushed value; setField pops the value and stores
		// it under key, leaving the table on top for the next call.
		L.setField(-2, key);
	}

	public void onPlayerStatsLoaded(final Stats.LoadPlayerStatsResult loadPlayerStatsResult)
	{
		if (!fListener.valid()) return;

		TPNEnvironment.dispatchTask(new TPNRuntimeTask()
		{
			@Override
			public void executeUsing(TPNRuntime runtime)
			{
				PlayerStats playerStats = loadPlayerStatsResult.getPlayerStats();
				LuaState luaState = runtime.getLuaState();
				fListener.get(luaState);
				LuaTools.newEvent(luaState, "playerStats");

				Status status = loadPlayerStatsResult.getStatus();
				if (status.isSuccess()) {
					// Stats go into a fresh table above the event, which is then stored as the
					// event's data field.
					luaState.newTable();
					setStatValue(playerStats.getAverageSessionLength(), "averageSessionLength", luaState);
					setStatValue(playerStats.getChurnProbability(), "churnProbability", luaState);
					setStatValue(playerStats.getDaysSinceLastPlayed(), "daysSinceLastPlayed", luaState);
					setStatValue(playerStats.getHighSpenderProbability(), "highSpenderProbability", luaState);
					setStatValue(playerStats.getNumberOfPurchases(), "numberOfPurchases", luaState);
					setStatValue(playerStats.getNumberOfSessions(), "numberOfSessions", luaState);
					setStatValue(playerStats.getSessionPercentile(), "sessionPercentile", luaState);
					setStatValue(playerStats.getSpendPercentile(), "spendPercentile", luaState);
					setStatValue(playerStats.getSpendProbability(), "spendProbability", luaState);
					setStatValue(playerStats.getTotalSpendNext28Days(), "totalSpendNext28Days", luaState);

					luaState.setField(-2, "data");
				} else {
					// On failure no data field is set; the event instead carries isError, the
					// numeric status code and the status message.
					luaState.pushBoolean(true);
					luaState.setField(-2, "isError");
					luaState.pushInteger(status.getStatusCode());
					luaState.setField(-2, "errorCode");
					luaState.pushString(status.getStatusMessage());
					luaState.setField(-2, "errorMessage");
				}

				// Calls the listener with the event as its only argument and no results, before
				// the reference is released.
				luaState.call(1, 0);
				fListener.release(luaState);
			}
		});
	}
}
