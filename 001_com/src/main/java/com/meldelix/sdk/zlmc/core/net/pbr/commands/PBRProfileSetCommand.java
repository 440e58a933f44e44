/*
 * Sends a PUT that updates profile fields under the network account path and returns the "profile"
 * object of the reply. getParameters serializes the given fields and values with
 * Profile.serializeFields and wraps them under "profile". parseJsonErrors turns a conflict on
 * phone number, username or email into an error code with a localized message.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import org.json.JSONException;
import org.json.JSONObject;

public class PBRProfileSetCommand extends PBRRemoteServiceCommand<JSONObject> {

	private static final String logTag = PBRProfileSetCommand.class.getSimpleName();
	
	protected ProfileField[] fields;
	protected Object[] values;
	
	public PBRProfileSetCommand(final Context context, final PBRRemoteServiceCallback<JSONObject> remoteServiceCallback, String authToken, String networkAccount, ProfileField[] fields, Object[] values) {
		super(context, remoteServiceCallback, authToken);
		// Arrays are stored as given and only serialized when getParameters runs.
		this.fields = fields;
		this.values = values;
	}
	
	@Override
	public TaskParameters getParameters() {
		JSONObject postData = new JSONObject();
		try {
			// Set params must be enclosed in "profile" object
			JSONObject params = Profile.serializeFields(fields,  values);
			postData.put("profile", params);
		} catch (JSONException e) {
			ZLMC.getInstance().getExceptionsManager().handleCaughtException(e);
		}
		
		TaskParameters taskParameters = new TaskParameters("PUT", "https://api.network.example/" +
				this.getNetworkAccountPath() + "profiles", BodyType.JSON, postData.toString(), BodyType.JSON);
		
		return taskParameters;
	}
	
	@Override
	public JSONObject parseJson(JSONObject response) throws JSONException {
		// Throws JSONException if the reply has no "profile" object.
		return response.getJSONObject("profile");
	}
	
	@Override
	public void parseJsonErrors(JSONObject responseData) throws JSONException {
		// Only the first non-null key in this order sets an error, so a reply naming both
		// phone_number and email gives 603; if none is present, no error is set.
		if (!responseData.isNull("phone_number")) {
			setError(603, context.getString(R.string.zn_profile_phone_number_exists));
		} else if (!responseData.isNull("username")) {
			setError(601, context.getString(R.string.zn_profile_username_exists));
		} else if (!responseData.isNull("email")) {
			setError(602, context.getString(R.string.zn_profile_email_exists));
		}
	}
}
