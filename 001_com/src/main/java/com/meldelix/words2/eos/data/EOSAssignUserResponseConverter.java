/*
 * Lets the shared JSON converter base produce EOSAssignUserResponse; parse hands the whole object
 * to the response constructor, which records problems as error fields.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserResponseConverter extends BaseJSONObjectConverter<Void, EOSAssignUserResponse> {

    public EOSAssignUserResponseConverter() {
        super(EOSAssignUserResponse.class.getName(), null);
    }

    @Override
    protected EOSAssignUserResponse parse(JSONObject json) throws JSONException {
        return new EOSAssignUserResponse(json);
    }
}
