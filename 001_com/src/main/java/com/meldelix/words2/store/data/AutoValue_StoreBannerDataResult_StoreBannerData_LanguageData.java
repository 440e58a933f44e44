/*
 * Represents the language-specific part of a store banner, a single image name, and converts it to
 * and from JSON with Gson under the key image_name. Reading starts from a settable default and
 * replaces it only when image_name is present and not null; any other key is skipped.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseStoreBannerLanguageData;

import java.io.IOException;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends BaseStoreBannerLanguageData {
  AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
      final String imageName) {
    super(imageName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> {

    private final TypeAdapter<String> imageNameAdapter;
    /**
     * Null unless setDefaultImageName is called; read returns it when image_name is missing or
     * null.
     */
    private String defaultImageName = null;

    public GsonTypeAdapter(final Gson gson) {
      this.imageNameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultImageName(String defaultImageName) {
      this.defaultImageName = defaultImageName;
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final StoreBannerDataResult.StoreBannerData.LanguageData object) throws IOException {
      // A null object is written as a JSON null, which read turns back into a null result rather
      // than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image_name");
      this.imageNameAdapter.write(jsonWriter, object.imageName());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public StoreBannerDataResult.StoreBannerData.LanguageData read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String imageName = defaultImageName;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // For example, {"image_name": null, "other": 1} yields an object whose imageName is the
        // default, with the other key skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "image_name": {
            imageName = this.imageNameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(imageName);
    }
  }
}
