/*
 * Carries a user id and the full friend id list to set. It differs from the add command only in
 * its keyword and its type tag.
 */
package com.meldelix.wfframework.zoom.commands;

import android.text.TextUtils;

import java.util.List;

public class ZoomSetFriendsCommand implements ZoomCommand {

	private List<Long> friendIds;
	private String userId;

	public ZoomSetFriendsCommand( String uid, List<Long> fids ) {
		friendIds = fids;
		userId = uid;
	}

	public String getUserId() {
		return userId;
	}

	public List<Long> getFriendId() {
		return friendIds;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.SET_FRIENDLIST;
	}

	@Override
	public String getZoomCommandString() {
		// Ids are joined with commas and no trailing comma, so uid "u1" with [3, 8] gives "4
		// friendlist uid:u1 set:3,8".
		String fids = TextUtils.join(",", friendIds);
		return "4 friendlist uid:" + userId + " set:" + fids;
	}
}
