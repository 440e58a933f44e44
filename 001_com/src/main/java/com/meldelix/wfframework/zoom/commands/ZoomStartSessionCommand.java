/*
 * Turns session parameters into the single "4 session" line that opens a Zoom session. Callers
 * fill a ZoomStartSessionDataBuilder, whose build() passes every value through the package-visible
 * constructor to the private one. The command keeps these values and renders them on each
 * getZoomCommandString call. Null id lists and strings are left out of the line, and so are empty
 * lists.
 */
package com.meldelix.wfframework.zoom.commands;

import com.meldelix.wfframework.WFApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Builds the "4 session" command that starts a Zoom session.
 */
public class ZoomStartSessionCommand implements ZoomCommand {

	private final long userId;
	private final long gameId;
	/**
	 * The lists hold the references handed in, so changes made to those lists later show up in
	 * later command strings.
	 */
	private final List<Long> friendIds;
	private final List<Long> groupIds;
	private final List<Long> blockIds;
	private final String userName;
	private final String gameInfo;
	private final boolean hide;
	private final boolean msgSelf;
	private final boolean friendNotifications;
	private final String fbAccessToken;
	private final int clientId;

	// Accessor constructor used by the data builder
	ZoomStartSessionCommand(long userId, long gameId, List friendIds,
		   List groupIds, List blockIds, String userName, String gameInfo,
		   boolean hide, boolean msgSelf,
		   boolean friendNotifications, String fbAccessToken, int clientId, byte accessMarker) {
		// Entry point for the builder, which forwards every argument except the trailing byte to
		// the private constructor.
		this(userId, gameId, friendIds, groupIds, blockIds, userName, gameInfo, hide, msgSelf, friendNotifications, fbAccessToken, clientId);
	}

	private ZoomStartSessionCommand(long userId, long gameId, List<Long> friendIds,
		   List<Long> groupIds, List<Long> blockIds, String userName, String gameInfo,
		   boolean hide, boolean msgSelf,
		   boolean friendNotifications, String fbAccessToken, int clientId) {

		this.userId = userId;
		this.gameId = gameId;
		this.friendIds = friendIds;
		this.groupIds = groupIds;
		this.blockIds = blockIds;
		this.userName = userName;
		this.gameInfo = gameInfo;
		this.hide = hide;
		this.msgSelf = msgSelf;
		this.friendNotifications = friendNotifications;
		this.fbAccessToken = fbAccessToken;
		this.clientId = clientId;
	}

	/**
	 * Example: uid 12, gid 3, friends [5, 7], name "Al B", the default flags and cid 2 give "4
	 * session uid:12 gid:3 friends:5,7, name:Al+B hide:0 msgself:0 notif:1 cid:2".
	 */
	@Override
	public String getZoomCommandString() {
		StringBuilder sb = new StringBuilder();
		sb.append("4 session ");
		sb.append("uid:");
		sb.append(userId);
		sb.append(" gid:");
		sb.append(gameId);

		// A list is written only when it is non-null and non-empty, so an empty list and null both
		// leave the key out.
		if (friendIds != null && !friendIds.isEmpty()) {
			sb.append(" friends:");
			appendIds(friendIds, sb);
		}

		if (groupIds != null && !groupIds.isEmpty()) {
			sb.append(" groups:");
			appendIds(groupIds, sb);
		}

		if (blockIds != null && !blockIds.isEmpty()) {
			sb.append(" bid:");
			appendIds(blockIds, sb);
		}

		// Strings are UTF-8 URL-encoded through appendEncoded and skipped when they are null.
		if (userName != null) {
			appendEncoded(" name:", userName, sb);
		}

		if (gameInfo != null) {
			appendEncoded(" gameInfo:", gameInfo, sb);
		}

		// The three flags are always written, as 1 for true and 0 for false. Unlike the presence
		// command, hide is not inverted here.
		sb.append(" hide:");
		sb.append(hide? 1 : 0);

		sb.append(" msgself:");
		sb.append(msgSelf? 1 : 0);

		sb.append(" notif:");
		sb.append(friendNotifications? 1 : 0);

		if (fbAccessToken != null) {
			appendEncoded(" access_token:", fbAccessToken, sb);
		}
		sb.append(" cid:").append(clientId);

		return sb.toString();
	}

	/**
	 * Encodes before appending anything, so if encoding throws, neither key nor value is written
	 * and the line lacks that field. The exception goes to the application's caughtException
	 * handler.
	 */
	private static void appendEncoded(String key, String str, StringBuilder sb) {
		try {
			String encoded = URLEncoder.encode(str, "UTF-8");
			sb.append(key);
			sb.append(encoded);
		} catch (UnsupportedEncodingException e) {
			// Really, this shouldn't happen.
			WFApplication.getInstance().caughtException(e);
		}
	}

	/**
	 * Writes each id followed by a comma, so [5, 7] becomes "5,7," and a single id 9 becomes "9,".
	 */
	private static void appendIds(List<Long> ids, StringBuilder sb) {
		for (int i = 0; i < ids.size(); i++) {
			sb.append(ids.get(i));
			sb.append(",");
		}
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.START_SESSION;
	}

    /**
     * Builder for a ZoomStartSessionCommand.
     */
    public static class ZoomStartSessionDataBuilder {
    	private long userId;
    	private long gameId;
    	private List<Long> friendIds;
    	private List<Long> groupIds;
    	private List<Long> blockIds;
    	private String userName;
    	private String gameInfo;
    	private boolean shouldHide;
    	private boolean msgSelf;
    	private boolean friendNotifications;
    	private String fbAccessToken;
    	private int clientId;

    	/**
    	 * The ids are required up front. The flags start with hide off, msgSelf off and
    	 * notifications on, and the lists and strings start null, so any left unset are omitted.
    	 */
    	public ZoomStartSessionDataBuilder(long userId, long gameId, int clientId) {
    		this.userId = userId;
    		this.gameId = gameId;
    		this.clientId = clientId;
    		this.shouldHide = false;
    		this.msgSelf = false;
    		this.friendNotifications = true;
    	}

    	/**
    	 * Each setter stores its argument as given and returns this for chaining. The last call
    	 * wins, and passing null removes the field from the output.
    	 */
    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder friendsIds(List<Long> friendIds) {
    		this.friendIds = friendIds;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder groupIds(List<Long> groupIds) {
    		this.groupIds = groupIds;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder blockIds(List<Long> blockIds) {
    		this.blockIds = blockIds;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder userName(String userName) {
    		this.userName = userName;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder gameInfo(String gameInfo) {
    		this.gameInfo = gameInfo;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder shouldHide(boolean shouldHide) {
    		this.shouldHide = shouldHide;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder msgSelf(boolean msgSelf) {
    		this.msgSelf = msgSelf;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder getFriendNotifications(boolean friendNotifications) {
    		this.friendNotifications = friendNotifications;
    		return this;
    	}

    	public ZoomStartSessionCommand.ZoomStartSessionDataBuilder fbAccessToken(String fbAccessToken) {
    		this.fbAccessToken = fbAccessToken;
    		return this;
    	}

    	/**
    	 * May be called repeatedly, and each call builds a new command from the current values.
    	 */
    	public ZoomStartSessionCommand build() {
    		return new ZoomStartSessionCommand(userId, gameId, friendIds, groupIds, blockIds, userName, gameInfo, shouldHide, msgSelf, friendNotifications, fbAccessToken, clientId, (byte) 0);
    	}
    }
}
