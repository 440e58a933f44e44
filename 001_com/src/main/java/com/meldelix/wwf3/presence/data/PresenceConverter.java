/*
 * Turns a JSON object into a map from long keys to Long values by handing it to the serializer's
 * parsePresence. The key passed to the base class joins the two class names with "::", giving
 * "androidx.collection.LongSparseArray::java.lang.Long".
 */
package com.meldelix.wwf3.presence.data;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenceConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<Long>> {
  public PresenceConverter(@NonNull final ISerializer serializer) {
    super(String.format("%s::%s", LongSparseArray.class.getName(), Long.class.getName()),
        serializer);
  }

  @Override
  public LongSparseArray<Long> parse(JSONObject jsonObject) throws JSONException {
    return mSerializer.parsePresence(jsonObject);
  }
}
