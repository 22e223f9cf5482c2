/*
 * Reports a snapshot commit to Lua as a "saveData" event, copying the commit's status code under
 * "statusCode" and marking success only for code 0.
 */
package plugin.tpngoogleplaygames;

import com.google.android.gms.games.snapshot.Snapshots;
import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;

public class SaveDataListener extends Listener {

	public SaveDataListener(LuaReference _listener) {
		super(_listener);		
	}

	public void onCommitResult(final Snapshots.CommitSnapshotResult commitResult)
	{

		// Read once here, so the anonymous task captures a plain int instead of the result.
		final int statusCode = commitResult.getStatus().getStatusCode();

		dispatchTask(new BaseRuntimeTask() {

			@Override
			protected final String type() {       			
				return "saveData";
			}

			@Override
			protected void addData(LuaState L) {
				L.pushInteger(statusCode);
				L.setField(-2, "statusCode");
			}

			@Override
			protected boolean isSuccess() {
				// 0 is the success status code
				return  statusCode == 0;
			}
		});

	}
}
