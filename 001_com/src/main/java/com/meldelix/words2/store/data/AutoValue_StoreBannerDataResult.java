/*
 * Represents a store banner response and converts it to and from JSON with Gson. The value class
 * only passes its list of banner entries up to BaseStoreBannerDataResult. GsonTypeAdapter maps
 * that list to the data_v2 key and leaves each element to the list adapter Gson supplies. Reading
 * starts from a settable default and replaces it only with a non-null data_v2 value.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseStoreBannerDataResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_StoreBannerDataResult extends BaseStoreBannerDataResult {
  AutoValue_StoreBannerDataResult(
      final List<StoreBannerDataResult.StoreBannerData> storeBannerData) {
    super(storeBannerData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult> {

    private final TypeAdapter<List<StoreBannerDataResult.StoreBannerData>> storeBannerDataAdapter;
    private List<StoreBannerDataResult.StoreBannerData> defaultStoreBannerData = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(final Gson gson) {
      // A parameterized TypeToken keeps the StoreBannerData element type that List.class alone
      // would lose, which is why the cast is unchecked.
      this.storeBannerDataAdapter = (TypeAdapter<List<StoreBannerDataResult.StoreBannerData>>) gson.getAdapter(TypeToken.getParameterized(List.class, StoreBannerDataResult.StoreBannerData.class));
    }

    public GsonTypeAdapter setDefaultStoreBannerData(List<StoreBannerDataResult.StoreBannerData> defaultStoreBannerData) {
      this.defaultStoreBannerData = defaultStoreBannerData;
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final StoreBannerDataResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data_v2");
      // data_v2 is named even when the list is null; how a null list appears is left to the list
      // adapter and the writer.
      this.storeBannerDataAdapter.write(jsonWriter, object.storeBannerData());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StoreBannerDataResult read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<StoreBannerDataResult.StoreBannerData> storeBannerData = defaultStoreBannerData;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"data_v2": null} and a missing key both leave
        // the default list, which is null unless setDefaultStoreBannerData was called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "data_v2": {
            storeBannerData = this.storeBannerDataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than data_v2 are skipped whole, nested values included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StoreBannerDataResult(storeBannerData);
    }
  }
}
