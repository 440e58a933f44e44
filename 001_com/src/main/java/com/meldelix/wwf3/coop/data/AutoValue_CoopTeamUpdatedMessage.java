/*
 * Converts CoopTeamUpdatedMessage values to and from JSON with Gson. It maps messageType, party,
 * player and team to the keys event, party, user and team. The GsonTypeAdapter hands each field to
 * the adapter Gson has for that field's type, so the nested party, player and team objects are
 * shaped by those adapters. Reading starts from per-adapter defaults, all null until a setter
 * changes them, and replaces a field only when its key is present with a non-null value.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_CoopTeamUpdatedMessage extends $AutoValue_CoopTeamUpdatedMessage {

  AutoValue_CoopTeamUpdatedMessage(
      final CoopMessageType messageType,
      @Nullable final CoopParty party,
      @Nullable final CoopPlayer player,
      @Nullable final CoopTeam team) {
    super(messageType, party, player, team);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamUpdatedMessage> {
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<CoopPlayer> playerAdapter;
    private final TypeAdapter<CoopTeam> teamAdapter;

    private CoopMessageType defaultMessageType = null;
    private CoopParty defaultParty = null;
    private CoopPlayer defaultPlayer = null;
    private CoopTeam defaultTeam = null;

    /**
     * Delegate adapters are looked up once here and reused for every read and write by this
     * instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
      this.partyAdapter = gson.getAdapter(CoopParty.class);
      this.playerAdapter = gson.getAdapter(CoopPlayer.class);
      this.teamAdapter = gson.getAdapter(CoopTeam.class);
    }

    public GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
      this.defaultMessageType = defaultMessageType;
      return this;
    }

    public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }

    public GsonTypeAdapter setDefaultPlayer(CoopPlayer defaultPlayer) {
      this.defaultPlayer = defaultPlayer;
      return this;
    }

    public GsonTypeAdapter setDefaultTeam(CoopTeam defaultTeam) {
      this.defaultTeam = defaultTeam;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopTeamUpdatedMessage object) throws IOException {
      // A null message is written as a JSON null, matching how read turns a top-level JSON null
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("event");
      messageTypeAdapter.write(jsonWriter, object.messageType());
      jsonWriter.name("party");
      partyAdapter.write(jsonWriter, object.party());
      // The player field is written under the key user, and read accepts that same key for it.
      jsonWriter.name("user");
      playerAdapter.write(jsonWriter, object.player());
      jsonWriter.name("team");
      teamAdapter.write(jsonWriter, object.team());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeamUpdatedMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopMessageType messageType = defaultMessageType;
      CoopParty party = defaultParty;
      CoopPlayer player = defaultPlayer;
      CoopTeam team = defaultTeam;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key keeps that field's default rather than storing what the delegate
        // would return.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "event": {
            messageType = messageTypeAdapter.read(jsonReader);
            break;
          }
          case "party": {
            party = partyAdapter.read(jsonReader);
            break;
          }
          case "user": {
            player = playerAdapter.read(jsonReader);
            break;
          }
          case "team": {
            team = teamAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four mapped ones are consumed and ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamUpdatedMessage(
          messageType,
          party,
          player,
          team);
    }
  }
}
