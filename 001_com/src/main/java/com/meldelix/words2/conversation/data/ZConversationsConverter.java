/*
 * Parses a response that maps conversation ids to conversations by passing it to the serializer.
 * The key given to the base class is built from the Map and String class names,
 * java.util.Map::java.lang.String.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationsConverter extends BaseJSONObjectConverter<ISerializer, Map<String, Conversation>> {

  public ZConversationsConverter(ISerializer serializer) {
    super(String.format("%s::%s", Map.class.getName(), String.class.getName()), serializer);
  }

  @Override
  protected Map<String, Conversation> parse(JSONObject object) throws JSONException {
    return mSerializer.parseConversations(object);
  }
}
