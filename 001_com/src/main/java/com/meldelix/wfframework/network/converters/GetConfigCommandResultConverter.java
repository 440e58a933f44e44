/*
 * Builds a GetConfigCommandResult directly from the response object through that type's
 * constructor.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class GetConfigCommandResultConverter extends BaseJSONObjectConverter<ISerializer, GetConfigCommandResult> {
    /**
     * {@inheritDoc}
     */
    public GetConfigCommandResultConverter() {
        // The serializer type is ISerializer but null is passed, which parse allows because it
        // never reads the serializer.
        super(GetConfigCommandResult.class.getName(), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected GetConfigCommandResult parse(JSONObject response) throws JSONException {
        return new GetConfigCommandResult(response);
    }
}
