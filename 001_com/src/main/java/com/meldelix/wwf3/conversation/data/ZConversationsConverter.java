/*
 * Converts a JSON object into a map of conversations keyed by string by delegating to the
 * serializer's parseConversations; the base class receives a key formatted from the Map and String
 * class names.
 */
package com.meldelix.wwf3.conversation.data;
import com.meldelix.words2.conversation.data.Conversation;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationsConverter  extends BaseJSONObjectConverter<ISerializer, Map<String, Conversation>> {

  public ZConversationsConverter(ISerializer serializer) {
    super(String.format("%s::%s", Map.class.getName(), String.class.getName()), serializer);
  }

  @Override
  public Map<String, Conversation> parse(JSONObject root) throws JSONException {
    return mSerializer.parseConversations(root);
  }
}
