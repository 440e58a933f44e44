/*
 * Submits a played move to the server as a JSON POST to the moves endpoint and turns the reply
 * into a Move. The constructor captures the move's fields and the query map. The anonymous
 * TaskParameters from getParameters builds the URL from that map and the body from those fields
 * through the application's serializer. The reply's "move" object is handed to parseJson, and
 * translateServerErrorCode reports a server 412 as InvalidMove while leaving every other code to
 * the superclass.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMoveCommand extends Command<Move> {

	final int startRow;
	final int startColumn;
	final int direction;
	final int tileCount;
	final int moveScore;
	final String wordText;
	final long moveId;
	final int turnNumber;
	final int bonusPoints;
	final int remainingTiles;
	
	/**
	 * Query parameters for the URL. The field is not final because the constructor replaces a null
	 * argument with a fresh map.
	 */
	Map<String,String> requestParams;

	public SendMoveCommand(Context context, String authToken, int startRow, int startColumn, int direction, int tileCount, int moveScore, String wordText, long moveId, int turnNumber, int bonusPoints, int remaingTiles, Map<String,String> requestParams, IRemoteServiceCallback<Move> callback) {
		super(context, authToken, callback);
		this.startRow = startRow;
		this.startColumn = startColumn;
		this.direction = direction;
		this.tileCount = tileCount;
		this.moveScore = moveScore;
		this.wordText = wordText;
		this.moveId = moveId;
		this.turnNumber = turnNumber;
		this.bonusPoints = bonusPoints;
		this.remainingTiles = remaingTiles;
		
		// The caller's map is kept by reference, so the platform entry added below also appears in
		// the caller's map, and any existing platform value there is overwritten.
		this.requestParams = requestParams;
		if(this.requestParams == null) {
			this.requestParams = new HashMap<String, String>();
		}
		this.requestParams.put("platform", "android");
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public final String getHttpMethod() {
				return "POST";
			}

			@Override
			public final String getUrl() {
				// Reads requestParams when the URL is built, so the query carries platform=android
				// alongside whatever the caller passed.
				return buildServerUrl("moves", requestParams);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public final String getRequestBody() {
				return WFApplication.getInstance().getSerializer().serializeMoveFields(startRow, startColumn, direction, tileCount, moveScore, wordText, moveId, turnNumber, bonusPoints, remainingTiles);
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
		};
	}

	@Override
	protected Move parseJson(JSONObject responseObj) throws JSONException {
		// getJSONObject throws JSONException when the reply has no "move" object, so such a reply
		// fails the parse instead of producing a null Move.
		JSONObject moveObject = responseObj.getJSONObject("move");

		return WFApplication.getInstance().getSerializer().parseMove(moveObject);

	}

	@Override
	protected RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {

		switch (serverErrorCode) {
		// 412 is HTTP Precondition Failed, which this command reports as a rejected move.
		case 412:
			return RemoteServiceErrorCode.InvalidMove;

		default:
			return super.translateServerErrorCode(serverErrorCode);
		}
	}

}
