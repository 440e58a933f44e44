/*
 * Reads and writes a banner's nested language data, a JSON object whose only known key is
 * image_name. read falls back to a configurable default image name when that key is missing and
 * ignores every other key. write always emits the single image_name entry for a non-null value.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> {
  private final TypeAdapter<String> imageNameAdapter;

  /**
   * Default for a missing image_name. Change it with setDefaultImageName, which returns the
   * adapter for chaining.
   */
  private String defaultImageName = null;

  public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(Gson gson) {
    this.imageNameAdapter = gson.getAdapter(String.class);
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter setDefaultImageName(String defaultImageName) {
    this.defaultImageName = defaultImageName;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult.StoreBannerData.LanguageData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("image_name");
    imageNameAdapter.write(jsonWriter, object.imageName());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult.StoreBannerData.LanguageData read(JsonReader jsonReader) throws IOException {
    // A JSON null is consumed and returns null instead of an object holding the default.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // For example, {"other":1} skips the unknown key and keeps the default, which is null unless
    // replaced.
    String imageName = this.defaultImageName;
    while (jsonReader.hasNext()) {
      switch (jsonReader.nextName()) {
        case "image_name":
          {
            imageName = imageNameAdapter.read(jsonReader);
            break;
          }
        default:
          {
            jsonReader.skipValue();
          }
      }
    }
    jsonReader.endObject();
    return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
        imageName);
  }
}
