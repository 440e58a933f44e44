/*
 * Converts a JSON object into the words2 Conversation type by delegating to the serializer given
 * to the base class, passing that class's fully qualified name to the base constructor.
 */
package com.meldelix.wwf3.conversation.data;
import com.meldelix.words2.conversation.data.Conversation;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationConverter extends BaseJSONObjectConverter<ISerializer, Conversation>
{
  public ZConversationConverter(ISerializer serializer)
  {
    super(Conversation.class.getName(), serializer);
  }

  @Override
  public Conversation parse(JSONObject root) throws JSONException
  {
    return mSerializer.parseConversation(root);
  }
}
