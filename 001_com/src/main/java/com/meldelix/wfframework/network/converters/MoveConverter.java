/*
 * Parses a move response, whose data sits under a move key, into a Move through the serializer.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move> {
    public MoveConverter(@NonNull ISerializer serializer) {
        super(Move.class.getName(), serializer);
    }

    @Override
    protected Move parse(JSONObject response) throws JSONException {
        // getJSONObject throws JSONException when move is absent or not an object, so such a
        // response fails conversion.
        return serializer.parseMove(response.getJSONObject("move"));
    }
}
