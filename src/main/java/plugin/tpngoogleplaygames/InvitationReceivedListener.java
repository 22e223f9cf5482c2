/*
 * Wraps a Lua listener through the Listener base class; both invitation callbacks have empty
 * bodies, so nothing reaches Lua.
 */
package plugin.tpngoogleplaygames;

import plugin.tpnlibrarybase.LuaReference;

public class InvitationReceivedListener extends Listener
{
	public InvitationReceivedListener(LuaReference _listener)
	{
		super(_listener);
	}

	public void onInvitationReceived( Object invitation )
	{
	}

	public void onInvitationRemoved( String invitationId )
	{
	}
}
