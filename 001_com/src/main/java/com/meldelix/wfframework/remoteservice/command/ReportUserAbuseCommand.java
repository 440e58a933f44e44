package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Reports abuse by another user; the reply is empty.
 */
public class ReportUserAbuseCommand extends Command<Void> {
	BlockUsersManager.BlockUserData blockUserData;
	private boolean blocked = false;

	public ReportUserAbuseCommand(Context context, String baseUrl,
			BlockUsersManager.BlockUserData data, IRemoteServiceCallback<Void> callback) {
		super(context, baseUrl, callback);
		blockUserData = data;
		// blocked is false when no data is given, so a null data object is allowed here.
		blocked = (blockUserData != null && blockUserData.blocked);
	}

	@Override
	protected RemoteServiceCommand<Void>.TaskParameters getParameters() {
		return new ReportUserAbuseCommand$1(this);
	}

}
