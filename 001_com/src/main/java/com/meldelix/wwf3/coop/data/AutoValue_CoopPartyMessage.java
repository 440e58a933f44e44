/*
 * Reads and writes a co-op party message as a JSON object with the members party, event and
 * isFromPolling, where event carries the message type. The party member goes through whatever
 * adapter the supplied Gson resolves for CoopParty, so nested parsing follows that adapter's
 * rules. As in the party adapter, absent or null members fall back to per-adapter defaults set
 * through chained setters, and unknown members are skipped.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopPartyMessage extends $AutoValue_CoopPartyMessage {
  AutoValue_CoopPartyMessage(
      CoopParty party,
      CoopMessageType messageType,
      @Nullable Boolean isFromPolling) {
    super(party, messageType, isFromPolling);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopPartyMessage> {
    private final TypeAdapter<CoopParty> partyAdapter;
    private final TypeAdapter<CoopMessageType> messageTypeAdapter;
    private final TypeAdapter<Boolean> isFromPollingAdapter;
    private CoopParty defaultParty = null;
    private CoopMessageType defaultMessageType = null;
    private Boolean defaultIsFromPolling = null;

    public GsonTypeAdapter(Gson gson) {
      this.partyAdapter = gson.getAdapter(CoopParty.class);
      this.messageTypeAdapter = gson.getAdapter(CoopMessageType.class);
      this.isFromPollingAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopPartyMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("party");
      partyAdapter.write(jsonWriter, object.party());
      // The message type is stored under the name event, not messageType, and the case label in
      // read must use the same string.
      jsonWriter.name("event");
      messageTypeAdapter.write(jsonWriter, object.messageType());
      jsonWriter.name("isFromPolling");
      // isFromPolling is a nullable Boolean, so unlike the party's primitive active flag it can be
      // written as null and can stay null after reading.
      isFromPollingAdapter.write(jsonWriter, object.isFromPolling());
      jsonWriter.endObject();
    }

    @Override
    public CoopPartyMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CoopParty party = this.defaultParty;
      CoopMessageType messageType = this.defaultMessageType;
      Boolean isFromPolling = this.defaultIsFromPolling;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member leaves its local at the default, so {"party":null} yields the default
        // party, which is null unless setDefaultParty was called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "party": {
            party = partyAdapter.read(jsonReader);
            break;
          }
          case "event": {
            messageType = messageTypeAdapter.read(jsonReader);
            break;
          }
          case "isFromPolling": {
            isFromPolling = isFromPollingAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // read itself performs no check for a missing party or event, and whatever the locals hold,
      // null included, goes straight to the constructor.
      return new AutoValue_CoopPartyMessage(
          party,
          messageType,
          isFromPolling);
    }

    public GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
      this.defaultParty = defaultParty;
      return this;
    }

    public GsonTypeAdapter setDefaultMessageType(CoopMessageType defaultMessageType) {
      this.defaultMessageType = defaultMessageType;
      return this;
    }

    /**
     * The new default applies only to reads started after this call, because read copies each
     * default into a local when it begins.
     */
    public GsonTypeAdapter setDefaultIsFromPolling(Boolean defaultIsFromPolling) {
      this.defaultIsFromPolling = defaultIsFromPolling;
      return this;
    }
  }
}
