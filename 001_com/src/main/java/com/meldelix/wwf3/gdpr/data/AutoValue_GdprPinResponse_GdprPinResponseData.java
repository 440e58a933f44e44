/*
 * Concrete GdprPinResponseData value handed to GdprPinResponseValue2, together with the Gson
 * adapter for the app_id, player_id and pin keys. read starts each field from a default held on
 * the adapter, overwrites it from each matching non-null key, skips the rest and builds the value
 * once the object closes; write emits all three keys in a fixed order.
 */
package com.meldelix.wwf3.gdpr.data;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.GdprPinResponseValue2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_GdprPinResponse_GdprPinResponseData extends GdprPinResponseValue2 {
  public AutoValue_GdprPinResponse_GdprPinResponseData(
      final long appId,
      final long playerId,
      @Nullable final String pin) {
    super(appId, playerId, pin);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GdprPinResponse.GdprPinResponseData> {
    /**
     * One delegate per field, resolved from Gson once when the adapter is constructed.
     */
    public final TypeAdapter<Long> appIdAdapter;
    public final TypeAdapter<Long> playerIdAdapter;
    public final TypeAdapter<String> pinAdapter;
    /**
     * Both ids fall back to 0 and the pin to null unless the setters change them.
     */
    public long defaultAppId = 0L;
    public long defaultPlayerId = 0L;
    public String defaultPin = null;

    public GsonTypeAdapter(final Gson gson) {
      this.appIdAdapter = gson.getAdapter(Long.class);
      this.playerIdAdapter = gson.getAdapter(Long.class);
      this.pinAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAppId(final long defaultAppId) {
      this.defaultAppId = defaultAppId;
      return this;
    }

    public GsonTypeAdapter setDefaultPlayerId(final long defaultPlayerId) {
      this.defaultPlayerId = defaultPlayerId;
      return this;
    }

    public GsonTypeAdapter setDefaultPin(final String defaultPin) {
      this.defaultPin = defaultPin;
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final GdprPinResponse.GdprPinResponseData object)
        throws IOException {
      // Null becomes JSON null; read maps it back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("app_id");
      appIdAdapter.write(jsonWriter, object.appId());
      jsonWriter.name("player_id");
      playerIdAdapter.write(jsonWriter, object.playerId());
      jsonWriter.name("pin");
      pinAdapter.write(jsonWriter, object.pin());
      jsonWriter.endObject();
    }

    @Override
    public GdprPinResponse.GdprPinResponseData read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the value is neither null nor an object, for example a bare string.
      jsonReader.beginObject();
      long appId = defaultAppId;
      long playerId = defaultPlayerId;
      String pin = defaultPin;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is skipped, so {"player_id": null} leaves playerId at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "app_id": {
            // Unboxed from Long; a JSON number outside the long range makes this read throw.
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
            // Unknown keys and their nested values are skipped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"app_id":7,"pin":"1234"} yields appId 7, playerId 0 and pin 1234.
      return new AutoValue_GdprPinResponse_GdprPinResponseData(
          appId,
          playerId,
          pin
      );
    }
  }
}
