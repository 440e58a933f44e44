/*
 * Builds a Move by taking the nested move object from the input JSON and handing it to the
 * serializer.
 */
package com.meldelix.words2.move.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move>
{

	public MoveConverter(@NonNull ISerializer serializer) {
		super(Move.class.getName(), serializer);
	}

	@Override
	public Move parse(JSONObject input) throws JSONException {
		// Throws JSONException when the move key is absent or not an object.
		return mSerializer.parseMove(input.getJSONObject("move"));
	}
}
