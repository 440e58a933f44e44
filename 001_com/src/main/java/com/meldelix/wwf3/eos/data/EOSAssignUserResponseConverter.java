/*
 * Plugs EOSAssignUserResponse parsing into the network layer's JSON converter base, with Void as
 * the first type argument.
 */
package com.meldelix.wwf3.eos.data;
import com.meldelix.words2.eos.data.EOSAssignUserResponse;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserResponseConverter extends BaseJSONObjectConverter<Void, EOSAssignUserResponse> {
    public EOSAssignUserResponseConverter() {
        super(EOSAssignUserResponse.class.getName(), null);
    }

    @Override
    public EOSAssignUserResponse parse(JSONObject json) throws JSONException {
        // All checks happen in the response constructor; a null json gives a response whose error
        // is NO_JSON_TO_PARSE.
        return new EOSAssignUserResponse(json);
    }
}
