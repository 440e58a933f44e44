/*
 * Fetches chosen profile fields for a set of user ids with a GET and parses the reply into Profile
 * objects. The constructor turns the requested ProfileField values into their keys once, and
 * getParameters joins ids and keys with getCSVOfValues into two query parameters under the network
 * account path. parseJson hands the reply to parseProfilesResponse, which skips entries it cannot
 * read instead of failing the whole call.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PBRProfileGetCommand extends PBRRemoteServiceCommand<List<Profile>> {

	private static final String logTag = PBRProfileGetCommand.class.getSimpleName();
	
	protected String[] zids;
	protected String[] fieldKeys;
	
	public PBRProfileGetCommand(final Context context, final PBRRemoteServiceCallback<List<Profile>> remoteServiceCallback, String authToken, String[] zids, ProfileField[] fields) {
		super(context, remoteServiceCallback, authToken);
		this.zids = zids;
		// fields must be non-null; fieldKeys keeps the same order as fields.
		fieldKeys = new String[fields.length];
		for (int i=0; i < fieldKeys.length; i++) {
			fieldKeys[i] = fields[i].getKey();
		}
	}
	
	@Override
	public TaskParameters getParameters() {
		String path = getNetworkAccountPath();
		
		List<BasicNameValuePair> query = new ArrayList<BasicNameValuePair>();
		query.add(new BasicNameValuePair("zids", getCSVOfValues(zids)));
		query.add(new BasicNameValuePair("fields", getCSVOfValues(fieldKeys)));
		// Both values are URL-encoded as UTF-8 before being appended after "profiles?".
		String queryString = URLEncodedUtils.format(query, "UTF-8");
		
		TaskParameters taskParameters = new TaskParameters("GET", "https://api.network.example/" +
																										path + "profiles?" + queryString, BodyType.None, null, BodyType.JSON);
		
		return taskParameters;
	}
	
	@Override
	public List<Profile> parseJson(JSONObject response) throws JSONException {
	    return parseProfilesResponse(response);
	}
	
	/**
	 * Returns an empty list when "profiles" is absent. A key that does not parse as a long, e.g.
	 * "abc", is logged and skipped, and a value that is not a JSON object is skipped silently.
	 */
	public List<Profile> parseProfilesResponse(JSONObject profileResponse) {
		List<Profile> results = new ArrayList<Profile>();
		// Response should have "profiles" section, containing map of ZID --> Profile data
		JSONObject profiles = profileResponse.optJSONObject("profiles");
		if (profiles != null) {
			Iterator<String> keys = profiles.keys();
			while (keys.hasNext()) {
				String zid = (String)keys.next();
				try {
					JSONObject profileData = profiles.getJSONObject(zid);
				
					if (profileData != null) {
						try {
							Profile profile = Profile.deserialize(Long.valueOf(zid), profileData);
							// The key is passed as a long to deserialize and also stored as the
							// original string.
							profile.setZid(zid);
							results.add(profile);
						} catch (NumberFormatException nfe) {
							Log.e(logTag, "Invalid ZID: " + nfe.getMessage());
						}
					}
				} catch (JSONException e) {
					// Catch exception on individual record, keep processing remaining ZIDs
				}
			}
		}
		return results;
	}

}
