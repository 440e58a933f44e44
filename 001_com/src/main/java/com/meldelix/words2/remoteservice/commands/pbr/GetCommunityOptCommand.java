/*
 * Builds a GET request to the community "optIn" method and parses the JSON reply into a
 * CommunityOpt constant. No query parameters are added. The reply's "optIn" string is matched,
 * ignoring case, against each constant's parameter value, the same rule CommunityOptInConverter
 * applies.
 */
package com.meldelix.words2.remoteservice.commands.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wwf3.Words2Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommunityOptCommand extends PBRRemoteServiceCommand<Words2Constants.CommunityOpt> {
    public GetCommunityOptCommand(Context context, String userId, PBRRemoteServiceCallback<Words2Constants.CommunityOpt> callback) {
        super(context, callback, userId);
    }

    @Override
    public TaskParameters getParameters() {
        final TaskParameters parameters;

        String urlString = "https://api.words.example/" + getCommunityPath();

        String method = "optIn";

        // Build the server URL.
        urlString = buildServerUrl(urlString, method, null);

        // Unlike the POST commands here, the response type is JSON, matching what parseJson reads.
        parameters = new TaskParameters("GET", urlString, BodyType.None, null, BodyType.JSON);

        return parameters;
    }

    @Override
    public Words2Constants.CommunityOpt parseJson(JSONObject json) throws JSONException {
        // Throws JSONException when the key is absent.
        String optStatus = json.getString("optIn");

        Words2Constants.CommunityOpt communityOpt = null;

        for (Words2Constants.CommunityOpt communityOptInstance : Words2Constants.CommunityOpt.values()) {
            if (communityOptInstance.getParamValue().equalsIgnoreCase(optStatus)) {
                communityOpt = communityOptInstance;
                break;
            }
        }

        // An unrecognised status fails parsing instead of yielding null.
        if (communityOpt == null) {
            throw new JSONException("INVALID_OPT_STATUS");
        }

        return communityOpt;
    }
}
