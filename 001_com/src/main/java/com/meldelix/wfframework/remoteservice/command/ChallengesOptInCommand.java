/*
 * Opts the user into one challenge type with a PUT to challenges/opt_in. It sends the type's
 * server key as the challenge_type query parameter and no body. parseJson passes the JSON reply to
 * the callback unchanged.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengesOptInCommand extends Command<JSONObject> {

	ChallengeType challengeType;

	public ChallengesOptInCommand(Context applicationContext, ChallengeType challengeType, String sessionKey, IRemoteServiceCallback<JSONObject> callback) {
		super(applicationContext, sessionKey, callback);
		this.challengeType = challengeType;
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public String getHttpMethod() {
				return "PUT";
			}

			@Override
			public String getUrl() {
				Map<String, String> params = new HashMap<String, String>();
				// The challenge type is read only when the URL is built, not at construction, so a
				// null type fails only at this point.
				params.put("challenge_type", challengeType.getServerKey());
				return buildServerUrl("challenges/opt_in", params);
			}

			@Override
			public BodyType getRequestBodyType() {
				return BodyType.None;
			}

			@Override
			public String getRequestBody() {
				return null;
			}

			@Override
			public BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
		};
	}

	@Override protected JSONObject parseJson(JSONObject responseJson) throws JSONException {
		return responseJson;
	}
}
