/*
 * Plugs EOSLogEventResponse parsing into the network layer's JSON converter base, with Void as the
 * first type argument.
 */
package com.meldelix.wwf3.eos.data;
import com.meldelix.words2.eos.data.EOSLogEventResponse;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventResponseConverter extends BaseJSONObjectConverter<Void, EOSLogEventResponse> {
    public EOSLogEventResponseConverter() {
        super(EOSLogEventResponseConverter.class.getName(), null);
    }

    @Override
    public EOSLogEventResponse parse(JSONObject json) throws JSONException {
        // Parsing and error mapping happen entirely in the response constructor.
        return new EOSLogEventResponse(json);
    }
}
