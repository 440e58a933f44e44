/*
 * Wraps a JSON response object as an EOSAssignUserResponse by passing it whole to that type's
 * constructor; no serializer is needed, so the base is given null.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserResponseConverter extends BaseJSONObjectConverter<Void, EOSAssignUserResponse> {
    /**
     * {@inheritDoc}
     */
    public EOSAssignUserResponseConverter() {
        super(EOSAssignUserResponse.class.getName(), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected EOSAssignUserResponse parse(final JSONObject response) throws JSONException {
        return new EOSAssignUserResponse(response);
    }
}
