/*
 * Blocks or unblocks a batch of users in one POST and returns the ids the server reports as
 * blocked. The first user's block flag, read at construction, picks the URL ending. The JSON body
 * lists each user with an optional id, name, reason and detail. Exceptions while building the body
 * or reading the reply are reported to the application; the body then falls back to an empty
 * object and the reply to the ids read so far.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.block.BlockUsersManager.BlockReason;
import com.meldelix.wfframework.block.BlockUsersManager.BlockUserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockUsersCommand extends DAPIRemoteServiceCommand<List<Long>> {

    boolean block = false;
	
	List<BlockUserData> blockUsers;
	
	public BlockUsersCommand(Context applicationContext, String sessionKey, List<BlockUserData> users, String screenName, IRemoteServiceCallback<List<Long>> callback) {
		super(applicationContext, sessionKey, screenName, callback);
		
		this.blockUsers = users;
		// A null or empty list means unblock, and a batch is never split: the first entry's flag
		// decides for every user.
		this.block = blockUsers != null && blockUsers.size() > 0 && blockUsers.get(0).block;

	}
	
	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {
			
			@Override
			public String getUrl() {
                StringBuilder sb = new StringBuilder("https://api.gameservice.example/");
                sb.append(BlockUsersCommand.getApiPath());
                sb.append(BlockUsersCommand.this.block ? "block" : "unblock");
				return sb.toString();
			}
			
			@Override
			public BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
			
			@Override
			public BodyType getRequestBodyType() {
				return BodyType.JSON;
			}
			
			@Override
			public String getRequestBody() {
				try {
					JSONObject gwfRequest = new JSONObject();
					JSONArray gwfUsers = new JSONArray();
					
					// A null user list throws here and ends in the catch below, so an empty JSON
					// object is sent.
					int userTotal = blockUsers.size();

					for (int ii = 0; ii < userTotal; ++ii) {
						JSONObject gwfUser = new JSONObject();
						BlockUserData data = blockUsers.get(ii);
						
						// Ids of zero or less are treated as absent and left out of the entry.
						if (data.gwfId > 0) {
							gwfUser.put("gwf_id", data.gwfId);
						}
						
						if (data.name != null) {
							gwfUser.put("name", data.name);
						}
						
						if (data.reason != null) {
							BlockReason reason = data.reason;
							
							StringBuilder reasonString = new StringBuilder();
							
							if (reason.language) {
								reasonString.append("Language|");
							}
							
							if (reason.photo) {
								reasonString.append("Photo|");
							}
							
							if (reason.other) {
								reasonString.append("Other|");
							}
							
							int length = reasonString.length();
							
							if (length > 0) {
								// Drops the trailing separator, so language plus other gives
								// "Language|Other"; with no flag set, no reason field is written.
								reasonString.replace(length-1, length, "");
								gwfUser.put("reason", reasonString.toString());
							}
							
							if (reason.detail != null) {
								gwfUser.put("reason_detail", reason.detail);
							}
						}

						gwfUsers.put(gwfUser);
					}
					
					gwfRequest.put("gwf_users", gwfUsers);
					
					return gwfRequest.toString();
				} catch (Exception e) {
					WFApplication.getInstance().caughtException(e);
				}
				
				return new JSONObject().toString();
			}
			
			@Override
			public String getHttpMethod() {
				return "POST";
			}
		};
	}
	
	@Override
	protected List<Long> parseJson(JSONObject responseJson) throws JSONException {
		List<Long> blockedUsers = new ArrayList<Long>();
		
		try {
			JSONArray gwfUsers = responseJson.getJSONArray("blocked_users");
			int userTotal = gwfUsers.length();
			
			for (int ii = 0; ii < userTotal; ++ii) {
				// If "blocked_users" is missing or an element is not a number, the exception is
				// caught and the ids collected so far are returned.
				blockedUsers.add(gwfUsers.getLong(ii));
			}
		} catch (Exception e) {
			WFApplication.getInstance().caughtException(e);
		}
		return blockedUsers;
	}
}
