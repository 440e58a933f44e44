/*
 * Turns a single conversation JSON object into a Conversation by handing it to the injected
 * serializer. The key given to the base class is the Conversation class name.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationConverter extends BaseJSONObjectConverter<ISerializer, Conversation> {

  public ZConversationConverter(ISerializer serializer) {
    super(Conversation.class.getName(), serializer);
  }

  @Override
  protected Conversation parse(JSONObject object) throws JSONException {
    return mSerializer.parseConversation(object);
  }
}
