/*
 * Carries a user id and a list of friend ids to add, and renders them as a "4 friendlist ... add:"
 * command.
 */
package com.meldelix.wfframework.zoom.commands;

import android.text.TextUtils;

import java.util.List;

public class ZoomAddFriendsCommand implements ZoomCommand {

	private List<Long> friendIds;
	private String userId;

	public ZoomAddFriendsCommand( String uid, List<Long> fids ) {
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
		return ZoomCommandEnum.ADD_FRIENDLIST;
	}

	@Override
	public String getZoomCommandString() {
		// Ids are joined with commas only between items, so uid "u1" with [3, 8] gives "4
		// friendlist uid:u1 add:3,8".
		String fids = TextUtils.join(",", friendIds);
		return "4 friendlist uid:" + userId + " add:" + fids;
	}
}
