/*
 * Parses a Move by taking the nested "move" object and handing it to the serializer given at
 * construction, after registering Move's class name with the base converter; getJSONObject throws
 * JSONException when "move" is missing or is not an object.
 */
package com.meldelix.wwf3.move.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move> {
  public MoveConverter(@NonNull final ISerializer serializer) {
    super(Move.class.getName(), serializer);
  }

  @Override
  public Move parse(final JSONObject obj) throws JSONException {
    return mSerializer.parseMove(obj.getJSONObject("move"));
  }
}
