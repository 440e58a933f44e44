/*
 * Turns a JSON object's "optIn" string into the matching CommunityOpt constant, using the shared
 * JSON object converter with no serializer. The value is compared, ignoring case, with each
 * constant's parameter value.
 */
package com.meldelix.words2.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wwf3.Words2Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityOptInConverter extends BaseJSONObjectConverter<Void, Words2Constants.CommunityOpt> {
    public CommunityOptInConverter() {
        super(Words2Constants.CommunityOpt.class.getName(), null);
    }

    @Override
    public Words2Constants.CommunityOpt parse(JSONObject obj) throws JSONException {
        // getString throws JSONException when the "optIn" key is absent, so a missing key fails
        // the same way as an unknown value.
        String optStatus = obj.getString("optIn");

        Words2Constants.CommunityOpt communityOpt = null;

        for (Words2Constants.CommunityOpt communityOptInstance : Words2Constants.CommunityOpt.values()) {
            if (communityOptInstance.getParamValue().equalsIgnoreCase(optStatus)) {
                communityOpt = communityOptInstance;
                break;
            }
        }

        // No constant matched, so parsing fails with an exception rather than returning null.
        if (communityOpt == null) {
            throw new JSONException("INVALID_OPT_STATUS");
        }

        return communityOpt;
    }
}
