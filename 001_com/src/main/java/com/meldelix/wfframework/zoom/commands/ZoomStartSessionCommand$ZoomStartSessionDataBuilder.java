package com.meldelix.wfframework.zoom.commands;

import java.util.List;

/**
 * Builder for a ZoomStartSessionCommand.
 */
public class ZoomStartSessionCommand$ZoomStartSessionDataBuilder {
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
	 * Defaults are hide off, msgself off and notifications on. Lists and strings stay null, so
	 * they are left out of the command unless set.
	 */
	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder(long userId, long gameId, int clientId) {
		this.userId = userId;
		this.gameId = gameId;
		this.clientId = clientId;
		this.shouldHide = false;
		this.msgSelf = false;
		this.friendNotifications = true;
	}

	/**
	 * The list is kept by reference and not copied, so later changes show up in commands already
	 * built.
	 */
	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder friendsIds(List<Long> friendIds) {
		this.friendIds = friendIds;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder groupIds(List<Long> groupIds) {
		this.groupIds = groupIds;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder blockIds(List<Long> blockIds) {
		this.blockIds = blockIds;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder userName(String userName) {
		this.userName = userName;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder gameInfo(String gameInfo) {
		this.gameInfo = gameInfo;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder shouldHide(boolean shouldHide) {
		this.shouldHide = shouldHide;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder msgSelf(boolean msgSelf) {
		this.msgSelf = msgSelf;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder getFriendNotifications(boolean friendNotifications) {
		this.friendNotifications = friendNotifications;
		return this;
	}

	public ZoomStartSessionCommand$ZoomStartSessionDataBuilder fbAccessToken(String fbAccessToken) {
		this.fbAccessToken = fbAccessToken;
		return this;
	}

	/**
	 * May be called more than once. Each call returns a new command sharing the same lists.
	 */
	public ZoomStartSessionCommand build() {
		return new ZoomStartSessionCommand(userId, gameId, friendIds, groupIds, blockIds, userName, gameInfo, shouldHide, msgSelf, friendNotifications, fbAccessToken, clientId, (byte) 0);
	}
}
