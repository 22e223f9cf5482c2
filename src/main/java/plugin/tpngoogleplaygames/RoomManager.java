/*
 * Keeps a single room manager whose Google API client and Lua listener live in static fields
 * shared by every caller. The declined, joined, left and disconnected peer callbacks pass a fixed
 * event type name, the room, the participant ids and isError false to pushToLua.
 */
package plugin.tpngoogleplaygames;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;

import plugin.tpnlibrarybase.LuaReference;

public class RoomManager {
	static RoomManager fRoomManager;
	static GoogleApiClient fGamesClient;
	static LuaReference fRoomListener;
	public final static String ROOM_ID = "roomID";

    static HashMap<String, Object> fRooms = new HashMap<String, Object>();
	
	/**
	 * The client argument is stored only when the instance is first created, but the listener is
	 * overwritten on every call. For example, a first call with listener A and client X, then a
	 * second with listener B and client Y, leaves client X and listener B.
	 */
	public static RoomManager getRoomManager(LuaReference _listener, GoogleApiClient _gamesClient)
	{
		if(fRoomManager == null)
			fRoomManager = new RoomManager(_listener, _gamesClient);

		setRoomListener(_listener);
		return fRoomManager;
	}

	/**
	 * Private, so instances come only through getRoomManager.
	 */
	private RoomManager(LuaReference _listener, GoogleApiClient _gamesClient)
	{
		fGamesClient = _gamesClient;
		fRoomListener = _listener;
    }

    public void onConnectedToRoom(Object connectedRoom) {

    }

    public void onDisconnectedFromRoom(Object room)
    {
    }

    public void onJoinedRoom(int statusCode, Object room)
    {
    }

    public void onLeftRoom(int statusCode, String roomId)
    {
    }

    public void onP2PConnected(String participantid) {
    }

    public void onP2PDisconnected(String participantid) {
    }

    public void onPeerInvitedToRoom(Object room, List<String> participantIds)
    {
    }

    public void onPeerDeclined(Object room, List<String> participantIds)
    {
        // isError is false for each peer event routed through pushToLua here.
        pushToLua("peerDeclinedInvitation", room, participantIds, false);
    }

    public void onPeerJoined(Object room, List<String> participantIds)
    {
        pushToLua("peerAcceptedInvitation", room, participantIds, false);
    }

    public void onPeerLeft(Object room, List<String> participantIds)
    {
        pushToLua("peerLeftRoom", room, participantIds, false);
    }

    public void onPeersConnected(Object room, List<String> participantIds)
    {
    }

    public void onPeersDisconnected(Object room, List<String> participantIds)
    {
        pushToLua("peerDisconnectedFromRoom", room, participantIds, false);
    }

    public void onRoomAutoMatching(Object room)
    {
    }

    public void onRoomConnected(int statusCode, Object room)
    {
    }

    public void onRoomConnecting(Object room)
    {
    }

    public void onRoomCreated(int statusCode, Object room)
    {

    }

    /**
     * Static, so it changes the listener seen by the shared instance without going through
     * getRoomManager.
     */
    public static void setRoomListener(LuaReference listener)
    {
        fRoomListener = listener;
    }

    /**
     * Returns the given id as is, with no lookup in fRooms, so a null id yields null.
     */
    public static String getRoom(String roomId) {
        return roomId;
    }

    private void pushToLua(final String type, final Object room, final List<String> participantIds, final boolean isError)
    {
    }

}
