/*
 * Describes the update request for UpdateGameDataCommand: a PUT whose URL names the game, and a
 * JSON body that wraps the command's map. For example, game id 42 gives "games/42.json".
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateGameDataTaskParameters extends RemoteServiceCommand<Game>.TaskParameters {
	   final UpdateGameDataCommand command;

	   UpdateGameDataTaskParameters(UpdateGameDataCommand command) {
	      // The parameters belong to the command that issues the request
	      command.super();
	      this.command = command;
	   }

	   @Override
	   public final String getHttpMethod() {
	      return "PUT";
	   }

	   @Override
	   public final String getUrl() {
	      return command.buildServerUrl("games/" + command.gameId + ".json", null);
	   }

	   @Override
	   public final BodyType getRequestBodyType() {
	      return BodyType.JSON;
	   }

	   @Override
	   public final String getRequestBody() {
	      JSONObject body = new JSONObject();
	      JSONObject gameData = new JSONObject();
	      try {
	         // Each map entry becomes a string field, so {"a":"1"} yields {"game_data":{"a":"1"}}.
	         for (Map.Entry<String, String> entry : command.gameData.entrySet()) {
	            gameData.put(entry.getKey(), entry.getValue());
	         }
	         body.put("game_data", gameData);
	      } catch (JSONException e) {
	         WFApplication.getInstance().caughtException(e);
	      }
	      return body.toString();
	   }

	   @Override
	   public final BodyType getResponseBodyType() {
	      return BodyType.JSON;
	   }
	}
