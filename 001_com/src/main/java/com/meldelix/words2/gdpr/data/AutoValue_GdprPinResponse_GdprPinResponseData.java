/*
 * Concrete pin payload (app id, player id and optional pin) plus its Gson adapter. The constructor
 * hands the three values to BaseGdprPinResponseData. read starts each field from its default and
 * overwrites it from the keys app_id, player_id and pin, skipping unknown keys and explicit nulls.
 * write emits the same keys in the same order. The delegate adapters are fetched once from the
 * given Gson and reused.
 */
package com.meldelix.words2.gdpr.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseGdprPinResponseData;

import java.io.IOException;

final class AutoValue_GdprPinResponse_GdprPinResponseData extends BaseGdprPinResponseData {

  AutoValue_GdprPinResponse_GdprPinResponseData(
      long appId,
      long playerId,
      @Nullable String pin) {
    super(appId, playerId, pin);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GdprPinResponse.GdprPinResponseData> {
    /**
     * Both ids use gson.getAdapter(Long.class); the pin uses the String adapter.
     */
    private final TypeAdapter<Long> appIdAdapter;
    private final TypeAdapter<Long> playerIdAdapter;
    private final TypeAdapter<String> pinAdapter;
    /**
     * A missing id reads as 0 and a missing pin as null unless the setters change these.
     */
    private long defaultAppId = 0L;
    private long defaultPlayerId = 0L;
    private String defaultPin = null;

    public GsonTypeAdapter(Gson gson) {
      this.appIdAdapter = gson.getAdapter(Long.class);
      this.playerIdAdapter = gson.getAdapter(Long.class);
      this.pinAdapter = gson.getAdapter(String.class);
    }

    public final GsonTypeAdapter setDefaultAppId(long defaultAppId) {
      this.defaultAppId = defaultAppId;
      return this;
    }

    public final GsonTypeAdapter setDefaultPlayerId(long defaultPlayerId) {
      this.defaultPlayerId = defaultPlayerId;
      return this;
    }

    public final GsonTypeAdapter setDefaultPin(String defaultPin) {
      this.defaultPin = defaultPin;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, GdprPinResponse.GdprPinResponseData object) throws IOException {
      // A null payload is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in the order app_id, player_id, pin.
      jsonWriter.name("app_id");
      appIdAdapter.write(jsonWriter, object.appId());
      jsonWriter.name("player_id");
      playerIdAdapter.write(jsonWriter, object.playerId());
      jsonWriter.name("pin");
      pinAdapter.write(jsonWriter, object.pin());
      jsonWriter.endObject();
    }

    @Override
    public final GdprPinResponse.GdprPinResponseData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null instead of an object holding defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long appId = this.defaultAppId;
      long playerId = this.defaultPlayerId;
      String pin = this.defaultPin;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls keep the default: {"app_id":7,"pin":null} reads as appId 7, playerId 0
        // and pin null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "app_id": {
            // The Long result is unboxed; nulls were skipped before this point.
            appId = appIdAdapter.read(jsonReader);
            break;
          }
          case "player_id": {
            playerId = playerIdAdapter.read(jsonReader);
            break;
          }
          case "pin": {
            pin = pinAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key's value is skipped in full so parsing can continue.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Builds a new payload from the collected values once the object has been fully consumed.
      return new AutoValue_GdprPinResponse_GdprPinResponseData(
          appId,
          playerId,
          pin);
    }
  }

}
