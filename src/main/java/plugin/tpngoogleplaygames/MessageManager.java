/*
 * Holds one MessageManager plus the games client and Lua message listener it was set up with, all
 * in static fields. getMessageManager creates the instance only on the first call, so a client
 * passed on later calls is ignored. Message receiving and sending have empty bodies.
 */
package plugin.tpngoogleplaygames;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

import plugin.tpnlibrarybase.LuaReference;

public class MessageManager
{
	static GoogleApiClient fGamesClient;
	static LuaReference fMessageListener;
	static MessageManager fMessageManager;

	public static MessageManager getMessageManager(LuaReference _listener, GoogleApiClient _gamesClient)
	{
		if (fMessageManager == null) {
			fMessageManager = new MessageManager(_gamesClient);
		}

		// An invalid listener reference leaves the previously stored listener in place.
		if (_listener.valid()) {
			setMessageListener(_listener);
		}

		return fMessageManager;
	}

	private MessageManager(GoogleApiClient _gamesClient)
	{
		fGamesClient = _gamesClient;
	}

	public static void setMessageListener(LuaReference listener)
	{
		fMessageListener = listener;
	}

	public void onRealTimeMessageReceived(Object message)
	{
	}

	public void sendMessage(ArrayList<String> playerIds, String message, String roomId, boolean isReliable)
	{
	}
}
