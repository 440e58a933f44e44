/*
 * Converts facepile entries (a name, a display letter, a picture URL and a user id) to and from
 * JSON objects with Gson. The outer class passes its four values to its superclass, and the nested
 * adapter writes all four members in a fixed order and reads them back in any order. Reading
 * starts each field at a settable default and keeps it when the key is missing or null. It also
 * skips unknown keys and returns null for a JSON null.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.FacepileBuilders;

import java.io.IOException;

/**
 * Concrete type that read builds; null strings are passed to the superclass as given.
 */
public final class AutoValue_XPromoFacepileData extends FacepileBuilders {
  public AutoValue_XPromoFacepileData(
      final String name,
      final String tileDisplayLetter,
      final String profilePictureUrl,
      final long userId) {
    super(name, tileDisplayLetter, profilePictureUrl, userId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<XPromoFacepileData> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> tileDisplayLetterAdapter;
    private final TypeAdapter<String> profilePictureUrlAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private String defaultName = null;
    private String defaultTileDisplayLetter = null;
    private String defaultProfilePictureUrl = null;
    /**
     * An entry with no usable "userId" member reads back with id 0 unless setDefaultUserId changed
     * this default.
     */
    private long defaultUserId = 0L;

    /**
     * The three text fields each get a String adapter, and userId gets the Long adapter, whose
     * result is unboxed into the long field.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.tileDisplayLetterAdapter = gson.getAdapter(String.class);
      this.profilePictureUrlAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
    }

    public final GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public final GsonTypeAdapter setDefaultTileDisplayLetter(String defaultTileDisplayLetter) {
      this.defaultTileDisplayLetter = defaultTileDisplayLetter;
      return this;
    }

    public final GsonTypeAdapter setDefaultProfilePictureUrl(String defaultProfilePictureUrl) {
      this.defaultProfilePictureUrl = defaultProfilePictureUrl;
      return this;
    }

    public final GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, XPromoFacepileData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Key names here must match the case labels in read, since read recognises only these exact
      // names.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("tileDisplayLetter");
      tileDisplayLetterAdapter.write(jsonWriter, object.tileDisplayLetter());
      jsonWriter.name("profilePictureUrl");
      profilePictureUrlAdapter.write(jsonWriter, object.profilePictureUrl());
      jsonWriter.name("userId");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.endObject();
    }

    @Override
    public final XPromoFacepileData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String tileDisplayLetter = defaultTileDisplayLetter;
      String profilePictureUrl = defaultProfilePictureUrl;
      long userId = defaultUserId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // "userId": null is consumed and ignored, which leaves the default instead of failing when
        // null is unboxed into the long field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "tileDisplayLetter": {
            tileDisplayLetter = tileDisplayLetterAdapter.read(jsonReader);
            break;
          }
          case "profilePictureUrl": {
            profilePictureUrl = profilePictureUrlAdapter.read(jsonReader);
            break;
          }
          case "userId": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An empty object yields an entry built only from defaults.
      return new AutoValue_XPromoFacepileData(name, tileDisplayLetter, profilePictureUrl, userId);
    }
  }
}
