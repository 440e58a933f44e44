/*
 * Reads and writes the data part of a grant response, a JSON object with reason, timestamp and
 * coin_products_granted. The nested adapter resolves its list delegate from Gson through a
 * parameterized TypeToken, so each array element goes through the adapter Gson supplies for
 * DailyLoginBonusGrantResponseProductsGranted. Reading starts from the adapter's defaults and
 * replaces each one for which a non-null member is found. It skips unknown keys and builds the
 * value object only after the closing brace.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_DailyLoginBonusGrantResponseData;

import java.io.IOException;
import java.util.List;

 final class AutoValue_DailyLoginBonusGrantResponseData extends $AutoValue_DailyLoginBonusGrantResponseData {

  /**
   * Only reason is marked nullable; the constructor forwards the three values unchanged to the
   * superclass.
   */
  AutoValue_DailyLoginBonusGrantResponseData(
      @Nullable
      final String reason, 
      final long timestamp, 
      final List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
    super(reason, timestamp, coinProductsGranted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponseData> {
    private final TypeAdapter<String> reasonAdapter;
    private final TypeAdapter<Long> timestampAdapter;
    private final TypeAdapter<List<DailyLoginBonusGrantResponseProductsGranted>> coinProductsGrantedAdapter;
    /**
     * These defaults apply when a member is absent or null. With no setter called, a missing list
     * stays null rather than becoming an empty list.
     */
    private String defaultReason = null;
    private long defaultTimestamp = 0L;
    private List<DailyLoginBonusGrantResponseProductsGranted> defaultCoinProductsGranted = null;

    public GsonTypeAdapter(Gson gson) {
      this.reasonAdapter = gson.getAdapter(String.class);
      this.timestampAdapter = gson.getAdapter(Long.class);
      // A List of a specific element type can't be written as a class literal. The element type
      // therefore goes through TypeToken.getParameterized, and the result is cast back to the
      // typed adapter.
      this.coinProductsGrantedAdapter = (TypeAdapter<List<DailyLoginBonusGrantResponseProductsGranted>>) gson.getAdapter(TypeToken.getParameterized(List.class, DailyLoginBonusGrantResponseProductsGranted.class));
    }

    public GsonTypeAdapter setDefaultReason(String reason) {
      this.defaultReason = reason;
      return this;
    }

    public GsonTypeAdapter setDefaultTimestamp(long timestamp) {
      this.defaultTimestamp = timestamp;
      return this;
    }

    /**
     * The list given here is stored as is and handed to the constructor of every value that is
     * read without a non-null coin_products_granted.
     */
    public GsonTypeAdapter setDefaultCoinProductsGranted(List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
      this.defaultCoinProductsGranted = coinProductsGranted;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponseData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("reason");
      reasonAdapter.write(jsonWriter, object.reason());
      jsonWriter.name("timestamp");
      timestampAdapter.write(jsonWriter, object.timestamp());
      jsonWriter.name("coin_products_granted");
      coinProductsGrantedAdapter.write(jsonWriter, object.coinProductsGranted());
      jsonWriter.endObject();
    }

    @Override
    public DailyLoginBonusGrantResponseData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String reason = this.defaultReason;
      long timestamp = this.defaultTimestamp;
      List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted = this.defaultCoinProductsGranted;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped, so {"reason":null,"timestamp":1} keeps the
        // default reason and sets timestamp to 1.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "reason": {
            reason = reasonAdapter.read(jsonReader);
            break;
          }
          case "timestamp": {
            timestamp = timestampAdapter.read(jsonReader);
            break;
          }
          case "coin_products_granted": {
            coinProductsGranted = coinProductsGrantedAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped whole, including nested arrays and objects.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DailyLoginBonusGrantResponseData(
          reason,
          timestamp,
          coinProductsGranted);
    }
  }
}
