/*
 * Turns the outcome of a data receive into a "receiveData" Lua event and hands it to the inherited
 * dispatchTask. The success path adds the received bytes under "data", and the error path adds the
 * exception's message under "error".
 */
package plugin.tpngoogleplaygames;

import com.naef.jnlua.LuaState;

import plugin.tpnlibrarybase.LuaReference;

public class ReceiveDataListener extends Listener {

	public ReceiveDataListener(LuaReference _listener) {
		super(_listener);
	}
	
	public void onDataReceivedSuccessfully(final byte[] data)
	{
		dispatchTask(new ReceiveDataRuntimeTask()
		{
			protected void addData(LuaState L)
			{
				L.pushBytes(data);
				// setField pops the bytes off the top of the stack and stores them as "data" in
				// the value at index -2.
				L.setField(-2, "data");				
			}

			protected boolean isSuccess() {				
				return true;
			}
		});
	}
	
	public void onReceiveError(final Exception e)
	{
		dispatchTask(new ReceiveDataRuntimeTask() {

			protected void addData(LuaState L) {
				L.pushString(e.getMessage());
				L.setField(-2, "error");				
			}

			protected boolean isSuccess() {				
				return false;
			}
			
		});
	}
	
	
	
	protected abstract class ReceiveDataRuntimeTask extends BaseRuntimeTask
	{

		@Override
		final protected String type() {			
			return "receiveData";
		}
		
		
	}

}
