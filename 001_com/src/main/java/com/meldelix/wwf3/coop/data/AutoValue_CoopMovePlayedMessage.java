/*
 * Concrete CoopMovePlayedMessage value class with a Gson adapter that writes and reads four nested
 * objects. The message type goes under "event", and the party, move and team go under "party",
 * "move" and "team". Each nested value is delegated to the adapter Gson supplies for its type, so
 * CoopMove uses its own snake-case keys. The reader starts from defaults that are all null unless
 * set, replaces fields only for non-null known keys and skips the rest.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopMovePlayedMessage extends $AutoValue_CoopMovePlayedMessage {

  AutoValue_CoopMovePlayedMessage(
      CoopMessageType messageType_,
      CoopParty party,
      CoopMove move,
      CoopTeamZoom team) {
    super(messageType_, party, move, team);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopMovePlayedMessage> {
    /**
     * Adapters are looked up once in the constructor and reused for every read and write.
     */
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<CoopMove> moveAdapter;
    private final TypeAdapter<CoopTeamZoom> teamAdapter;
    /**
     * All defaults are null, so a message missing "move" or "team" reads with that field null
     * unless a default is set.
     */
    private CoopMessageType defaultMessageType = null;
    private CoopParty defaultParty = null;
    private CoopMove defaultMove = null;
    private CoopTeamZoom defaultTeam = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
      this.partyAdapter = gson.getAdapter(CoopParty.class);
      this.moveAdapter = gson.getAdapter(CoopMove.class);
      this.teamAdapter = gson.getAdapter(CoopTeamZoom.class);
    }

    public GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
      this.defaultMessageType = defaultMessageType;
      return this;
    }

    public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }

    /**
     * Returns this so several default setters can be chained.
     */
    public GsonTypeAdapter setDefaultMove(CoopMove defaultMove) {
      this.defaultMove = defaultMove;
      return this;
    }

    public GsonTypeAdapter setDefaultTeam(CoopTeamZoom defaultTeam) {
      this.defaultTeam = defaultTeam;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopMovePlayedMessage object) throws IOException {
      // A null message is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The message type is written under "event", not "messageType", and read() looks for the
      // same key.
      jsonWriter.name("event");
      messageTypeAdapter.write(jsonWriter, object.messageType());
      jsonWriter.name("party");
      partyAdapter.write(jsonWriter, object.party());
      jsonWriter.name("move");
      moveAdapter.write(jsonWriter, object.move());
      jsonWriter.name("team");
      teamAdapter.write(jsonWriter, object.team());
      jsonWriter.endObject();
    }

    @Override
    public CoopMovePlayedMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null input yields a null message.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopMessageType messageType = this.defaultMessageType;
      CoopParty party = this.defaultParty;
      CoopMove move = this.defaultMove;
      CoopTeamZoom team = this.defaultTeam;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and leave the field at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Only "event" fills messageType; a "messageType" key would fall through to skipValue.
          case "event": {
            messageType = messageTypeAdapter.read(jsonReader);
            break;
          }
          case "party": {
            party = partyAdapter.read(jsonReader);
            break;
          }
          case "move": {
            move = moveAdapter.read(jsonReader);
            break;
          }
          case "team": {
            team = teamAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, so extra fields in a message do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The read values are handed to the superclass constructor in declaration order.
      return new AutoValue_CoopMovePlayedMessage(messageType, party, move, team);
    }
  }
}
