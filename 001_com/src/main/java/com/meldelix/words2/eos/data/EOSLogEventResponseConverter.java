/*
 * Lets the shared JSON converter base build EOSLogEventResponse, whose constructor records
 * problems as error fields; the base receives this converter's class name and null.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventResponseConverter extends BaseJSONObjectConverter<Void, EOSLogEventResponse> {

    public EOSLogEventResponseConverter() {
        super(EOSLogEventResponseConverter.class.getName(), null);
    }

    @Override
    protected EOSLogEventResponse parse(JSONObject json) throws JSONException {
        return new EOSLogEventResponse(json);
    }
}
