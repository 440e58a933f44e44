/*
 * Converts StoreBannerDataResult to and from JSON with Gson, mapping its banner list to a single
 * "data" key. The list adapter is looked up once in the constructor through the TypeToken
 * subclass. Both read and write hand the whole list to that adapter.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class AutoValue_StoreBannerDataResult$GsonTypeAdapter
    extends TypeAdapter<StoreBannerDataResult> {
  private final TypeAdapter<List<StoreBannerDataResult.StoreBannerData>> storeBannerDataAdapter;

  /**
   * Used when "data" is missing. setDefaultStoreBannerData replaces it and returns this for
   * chaining.
   */
  private List<StoreBannerDataResult.StoreBannerData> defaultStoreBannerData =
      Collections.emptyList();

  public AutoValue_StoreBannerDataResult$GsonTypeAdapter(Gson gson) {
    this.storeBannerDataAdapter =
        gson.getAdapter(new AutoValue_StoreBannerDataResult$GsonTypeAdapter$1(this));
  }

  public AutoValue_StoreBannerDataResult$GsonTypeAdapter setDefaultStoreBannerData(
      List<StoreBannerDataResult.StoreBannerData> defaultStoreBannerData) {
    this.defaultStoreBannerData = defaultStoreBannerData;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("data");
    storeBannerDataAdapter.write(jsonWriter, object.storeBannerData());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult read(JsonReader jsonReader) throws IOException {
    // A JSON null is consumed and yields a null result, not an object with defaults.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Starting from the default lets input without "data" still build a result. For example, {}
    // gives an empty list, while "data": null gives a null list from the list adapter.
    List<StoreBannerDataResult.StoreBannerData> storeBannerData = this.defaultStoreBannerData;
    while (jsonReader.hasNext()) {
      switch (jsonReader.nextName()) {
        case "data":
          {
            storeBannerData = storeBannerDataAdapter.read(jsonReader);
            break;
          }
        default:
          {
            // Unknown keys are skipped whole, nested values included. If "data" is repeated, the
            // last value wins.
            jsonReader.skipValue();
          }
      }
    }
    jsonReader.endObject();
    return new AutoValue_StoreBannerDataResult(storeBannerData);
  }
}
