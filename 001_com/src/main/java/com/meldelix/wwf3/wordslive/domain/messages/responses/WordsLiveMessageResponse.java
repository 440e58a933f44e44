/*
 * Represents a reply message that carries its own message type and the id of the request it
 * answers. toJsonObject builds on the parent's JSON and adds a "responseTo" property, so a
 * subclass overriding it must call super to keep both the parent's fields and this one.
 */
package com.meldelix.wwf3.wordslive.domain.messages.responses;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;

public class WordsLiveMessageResponse extends WordsLiveMessage {

  private final String messageType;
  private final String responseTo;

  public WordsLiveMessageResponse(String messageId, JsonElement payload, String responseTo, String messageType) {
    super(messageId, payload);

    this.messageType = messageType;
    this.responseTo = responseTo;
  }

  @Override
  public String getMessageType() {
    return messageType;
  }

  public String getResponseTo() {
    return responseTo;
  }

  @CallSuper
  @Override
  @NonNull
  public JsonObject toJsonObject() {
    JsonObject jsonObject = super.toJsonObject();
    jsonObject.addProperty("responseTo", responseTo);
    return jsonObject;
  }
}
