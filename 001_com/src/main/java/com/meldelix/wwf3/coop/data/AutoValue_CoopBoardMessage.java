/*
 * Concrete CoopBoardMessage value class with a Gson adapter for the keys "messageType", "board",
 * "party" and "assignedBoardId". The writer always emits all four keys in that order. The reader
 * starts from per-adapter defaults and replaces a field only when its key appears with a non-null
 * value, skipping unknown keys. Defaults are changed through the chained setters and are read
 * again on each read call.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopBoardMessage extends $AutoValue_CoopBoardMessage {

  AutoValue_CoopBoardMessage(
      CoopMessageType messageType,
      final JsonObject board,
      @Nullable CoopParty party,
      long assignedBoardId) {
    super(messageType, board, party, assignedBoardId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopBoardMessage> {
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<JsonObject> boardAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<Long> assignedBoardIdAdapter;
    /**
     * Fallback values used when a key is missing or null in the input; assignedBoardId falls back
     * to 0 because it is a primitive.
     */
    private CoopMessageType defaultMessageType = null;
    private JsonObject defaultBoard = null;
    private CoopParty defaultParty = null;
    private long defaultAssignedBoardId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
      this.boardAdapter = gson.getAdapter(JsonObject.class);
      this.partyAdapter = gson.getAdapter(CoopParty.class);
      this.assignedBoardIdAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
      this.defaultMessageType = defaultMessageType;
      return this;
    }

    public GsonTypeAdapter setDefaultBoard(JsonObject defaultBoard) {
      this.defaultBoard = defaultBoard;
      return this;
    }

    public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }

    public GsonTypeAdapter setDefaultAssignedBoardId(long defaultAssignedBoardId) {
      this.defaultAssignedBoardId = defaultAssignedBoardId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopBoardMessage object) throws IOException {
      // A null message is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("messageType");
      messageTypeAdapter.write(jsonWriter, object.messageType());
      jsonWriter.name("board");
      boardAdapter.write(jsonWriter, object.board());
      jsonWriter.name("party");
      partyAdapter.write(jsonWriter, object.party());
      jsonWriter.name("assignedBoardId");
      // The primitive assignedBoardId is boxed to Long for the adapter.
      assignedBoardIdAdapter.write(jsonWriter, object.assignedBoardId());
      jsonWriter.endObject();
    }

    @Override
    public CoopBoardMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null message, not as one filled with
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopMessageType messageType = this.defaultMessageType;
      JsonObject board = this.defaultBoard;
      CoopParty party = this.defaultParty;
      long assignedBoardId = this.defaultAssignedBoardId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and ignored, so for "party": null the field keeps
        // defaultParty.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "messageType": {
            messageType = messageTypeAdapter.read(jsonReader);
            break;
          }
          case "board": {
            board = boardAdapter.read(jsonReader);
            break;
          }
          case "party": {
            party = partyAdapter.read(jsonReader);
            break;
          }
          case "assignedBoardId": {
            // The Long from the adapter is unboxed into the primitive local.
            assignedBoardId = assignedBoardIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested objects and arrays included, so extra server
            // fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopBoardMessage(messageType, board, party, assignedBoardId);
    }
  }
}
