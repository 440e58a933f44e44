/*
 * Posts a map of suggested words plus a locale to the suggested_words endpoint as JSON. Unlike its
 * sibling commands, it builds the request body directly with JSONObject instead of through the
 * application's serializer.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitWordCommand extends Command<Integer> {

	Map<String, String> words;
	String locale;

	private static final String TAG = SubmitWordCommand.class.getSimpleName();

	public SubmitWordCommand(Context context, String authToken, IRemoteServiceCallback<Integer> callback, Map<String, String> words, String locale) {
		super(context, authToken, callback);
		this.words = words;
		this.locale = locale;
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
				return buildServerUrl("suggested_words", null);
			}

			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}

			@Override
			public final String getRequestBody() {
				// Map.toString() does not quote the key/value pairs, so have to use JSONObject
				try {
					JSONObject body = new JSONObject();
					JSONObject wordsObject = new JSONObject(words);
					// The words go in as a string holding their JSON form, not as a nested object.
					// For example, the map {a=b} with locale en yields
					// {"words":"{\"a\":\"b\"}","locale":"en"}.
					body.put("words", wordsObject.toString());
					body.put("locale", locale);
					return body.toString();
				} catch (JSONException ex) {
					// getRequestBody cannot throw the checked JSONException, so the error is
					// rethrown as an unchecked exception that keeps the original cause.
					throw new IllegalArgumentException("Could not serialize Submit Word fields", ex);
				}
			}

			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}

		};
	}
}
