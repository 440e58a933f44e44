/*
 * Wraps a JSON response object as an EOSLogEventResponse by passing it whole to that type's
 * constructor; the serializer type is Void and null is supplied, since parse uses none.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventResponseConverter extends BaseJSONObjectConverter<Void, EOSLogEventResponse> {
    /**
     * {@inheritDoc}
     */
    public EOSLogEventResponseConverter() {
        super(EOSLogEventResponseConverter.class.getName(), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected EOSLogEventResponse parse(final JSONObject response) throws JSONException {
        return new EOSLogEventResponse(response);
    }
}
