/*
 * Concrete coop message plus a Gson TypeAdapter that converts it to and from a JSON object with
 * the keys messageType, topic, event and data. Reading starts each field at a configurable default
 * and overwrites it from matching keys. The four values then go to the constructor, which hands
 * them to its superclass. The default setters return the adapter for chaining and only affect
 * reads that happen after they are called.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopZoomMessage extends $AutoValue_CoopZoomMessage {

  AutoValue_CoopZoomMessage(
      ZoomMessageType messageType,
      String topic,
      CoopZoomEventType eventType,
      JsonObject data) {
    super(messageType, topic, eventType, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopZoomMessage> {
    private final TypeAdapter<ZoomMessageType> messageTypeAdapter;
    private final TypeAdapter<String> topicAdapter;
    private final TypeAdapter<CoopZoomEventType> eventTypeAdapter;
    private final TypeAdapter<JsonObject> dataAdapter;
    /**
     * Fallbacks that read uses when a key is absent or holds JSON null; all start as null.
     */
    private ZoomMessageType defaultMessageType = null;
    private String defaultTopic = null;
    private CoopZoomEventType defaultEventType = null;
    private JsonObject defaultData = null;

    /**
     * One delegate adapter per field is looked up from the given Gson here, so every read and
     * write reuses it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.messageTypeAdapter = gson.getAdapter(ZoomMessageType.class);
      this.topicAdapter = gson.getAdapter(String.class);
      this.eventTypeAdapter = gson.getAdapter(CoopZoomEventType.class);
      this.dataAdapter = gson.getAdapter(JsonObject.class);
    }

    /**
     * Returns this so calls can be chained, as CoopZoomMessage.typeAdapter does.
     */
    public GsonTypeAdapter setDefaultMessageType(ZoomMessageType defaultMessageType) {
      this.defaultMessageType = defaultMessageType;
      return this;
    }

    public GsonTypeAdapter setDefaultTopic(String defaultTopic) {
      this.defaultTopic = defaultTopic;
      return this;
    }

    public GsonTypeAdapter setDefaultEventType(CoopZoomEventType defaultEventType) {
      this.defaultEventType = defaultEventType;
      return this;
    }

    public GsonTypeAdapter setDefaultData(JsonObject defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopZoomMessage object) throws IOException {
      // A null message is written as JSON null, the same form that read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("messageType");
      messageTypeAdapter.write(jsonWriter, object.messageType());
      jsonWriter.name("topic");
      topicAdapter.write(jsonWriter, object.topic());
      // The event type goes under the key event rather than eventType, matching its SerializedName
      // and the key read expects.
      jsonWriter.name("event");
      eventTypeAdapter.write(jsonWriter, object.eventType());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public CoopZoomMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null instead of a message.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ZoomMessageType messageType = this.defaultMessageType;
      String topic = this.defaultTopic;
      CoopZoomEventType eventType = this.defaultEventType;
      JsonObject data = this.defaultData;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null value is consumed and the field keeps its default, so with the COOP
        // default {"messageType":null} still gives COOP.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "messageType": {
            messageType = messageTypeAdapter.read(jsonReader);
            break;
          }
          case "topic": {
            topic = topicAdapter.read(jsonReader);
            break;
          }
          case "event": {
            eventType = eventTypeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // For an unknown key the whole value is skipped, nested objects included, so extra
            // fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopZoomMessage(messageType, topic, eventType, data);
    }
  }
}
