/*
 * Describes the sync request for a SyncCommand: a GET to the games endpoint with no request body
 * and a JSON reply. getUrl copies the command's fields into a query-parameter map and passes it to
 * the command's buildServerUrl. Some parameters are added only when a feature flag is active or
 * when a value is present.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.HashMap;
import java.util.Map;

final class SyncTaskParameters extends RemoteServiceCommand<RemoteServiceSyncResult>.TaskParameters {
	   final SyncCommand command;

	   SyncTaskParameters(SyncCommand command) {
	      // The parameters belong to the command that issues the request
	      command.super();
	      this.command = command;
	   }

	   @Override
	   public final String getHttpMethod() {
	      return "GET";
	   }

	   @Override
	   public final String getUrl() {
	      Map<String, String> params = new HashMap<String, String>();
	      params.put("game_type", command.gameType);
	      params.put("include_invitations", "true");
	      params.put("get_current_user", "true");
	      // games_since is sent as ISO 8601 text, while the move and chat markers are sent as
	      // plain numbers through String.valueOf.
	      params.put("games_since", DateUtils.dateToISO8601(command.gamesSince));
	      params.put("moves_since", String.valueOf(command.movesSince));
	      params.put("chat_messages_since", String.valueOf(command.chatMessagesSince));
	      long lastReadSeconds;
	      String lastReadValue;
	      // last_read_chats_since is sent only while the "wwf_sync_chat" feature is active. It is
	      // in whole seconds, and integer division truncates: a date at 1,999 ms sends "1". A null
	      // date sends "0".
	      if(Toybox.getFeatureManager().isActive("wwf_sync_chat")) {
	         Map<String, String> target = params;
	         String key = "last_read_chats_since";
	         if(command.lastReadChatsSince == null) {
	            lastReadSeconds = 0L;
	         } else {
	            lastReadSeconds = command.lastReadChatsSince.getTime() / 1000L;
	         }

	         lastReadValue = String.valueOf(lastReadSeconds);
	         target.put(key, lastReadValue);
	      }

	      // A negative observe value leaves the parameter out, but 0 is still sent.
	      if(command.observe >= 0L) {
	         params.put("observe", String.valueOf(command.observe));
	      }

	      // The parameter is added only when the list has entries, with the ids joined by the
	      // command's listOfIdsToString using ",".
	      if(!ListUtils.isEmpty(command.presenceUserIds)) {
	         params.put("presence_user_ids", command.listOfIdsToString(command.presenceUserIds, ","));
	      }

	      params.put("include_item_data", "true");
	      return command.buildServerUrl("games", params);
	   }

	   @Override
	   public final BodyType getRequestBodyType() {
	      return BodyType.None;
	   }

	   @Override
	   public final String getRequestBody() {
	      return null;
	   }

	   @Override
	   public final BodyType getResponseBodyType() {
	      return BodyType.JSON;
	   }
	}
