/*
 * Maps StreaksInfoDialogOverrideData, which holds seven optional description strings, to and from
 * a JSON object keyed by the short lowercase codes en, gb, de, fr, it, pt and es. The value class
 * passes the seven strings to its superclass unchanged. GsonTypeAdapter handles the JSON, keeping
 * one String adapter and one nullable default per field. read() starts each field from its default
 * and replaces it only when the matching key holds a non-null value, so any field may end up null.
 * The setters change the defaults for every later read on that adapter instance.
 */
package com.meldelix.wwf3.streaks.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_StreaksInfoDialogOverrideData;

import java.io.IOException;

public final class AutoValue_StreaksInfoDialogOverrideData extends $AutoValue_StreaksInfoDialogOverrideData {
  /**
   * Any argument may be null; read() passes null when a key is absent and no default was set for
   * it.
   */
  public AutoValue_StreaksInfoDialogOverrideData(
      @Nullable final String descriptionOverrideEN,
      @Nullable final String descriptionOverrideGB,
      @Nullable final String descriptionOverrideDE,
      @Nullable final String descriptionOverrideFR,
      @Nullable final String descriptionOverrideIT,
      @Nullable final String descriptionOverridePT,
      @Nullable final String descriptionOverrideES) {
    super(descriptionOverrideEN, descriptionOverrideGB, descriptionOverrideDE, descriptionOverrideFR, descriptionOverrideIT, descriptionOverridePT, descriptionOverrideES);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreaksInfoDialogOverrideData> {
    private final TypeAdapter<String> descriptionOverrideENAdapter;
    private final TypeAdapter<String> descriptionOverrideGBAdapter;
    private final TypeAdapter<String> descriptionOverrideDEAdapter;
    private final TypeAdapter<String> descriptionOverrideFRAdapter;
    private final TypeAdapter<String> descriptionOverrideITAdapter;
    private final TypeAdapter<String> descriptionOverridePTAdapter;
    private final TypeAdapter<String> descriptionOverrideESAdapter;
    /**
     * Defaults start as null, so a missing language key gives a null description unless a setter
     * supplied a fallback.
     */
    private String defaultDescriptionOverrideEN = null;
    private String defaultDescriptionOverrideGB = null;
    private String defaultDescriptionOverrideDE = null;
    private String defaultDescriptionOverrideFR = null;
    private String defaultDescriptionOverrideIT = null;
    private String defaultDescriptionOverridePT = null;
    private String defaultDescriptionOverrideES = null;

    public GsonTypeAdapter(Gson gson) {
      this.descriptionOverrideENAdapter = gson.getAdapter(String.class);
      this.descriptionOverrideGBAdapter = gson.getAdapter(String.class);
      this.descriptionOverrideDEAdapter = gson.getAdapter(String.class);
      this.descriptionOverrideFRAdapter = gson.getAdapter(String.class);
      this.descriptionOverrideITAdapter = gson.getAdapter(String.class);
      this.descriptionOverridePTAdapter = gson.getAdapter(String.class);
      this.descriptionOverrideESAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this for chaining. A value set here also applies to keys sent as JSON
     * null, because read() skips those.
     */
    public GsonTypeAdapter setDefaultDescriptionOverrideEN(String defaultDescriptionOverrideEN) {
      this.defaultDescriptionOverrideEN = defaultDescriptionOverrideEN;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideGB(String defaultDescriptionOverrideGB) {
      this.defaultDescriptionOverrideGB = defaultDescriptionOverrideGB;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideDE(String defaultDescriptionOverrideDE) {
      this.defaultDescriptionOverrideDE = defaultDescriptionOverrideDE;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideFR(String defaultDescriptionOverrideFR) {
      this.defaultDescriptionOverrideFR = defaultDescriptionOverrideFR;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideIT(String defaultDescriptionOverrideIT) {
      this.defaultDescriptionOverrideIT = defaultDescriptionOverrideIT;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverridePT(String defaultDescriptionOverridePT) {
      this.defaultDescriptionOverridePT = defaultDescriptionOverridePT;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideES(String defaultDescriptionOverrideES) {
      this.defaultDescriptionOverrideES = defaultDescriptionOverrideES;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, StreaksInfoDialogOverrideData object) throws IOException {
      // A null object is written as a JSON null value, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its string is null, in which case the String adapter emits
      // a null. Whether the key then appears in the output with an explicit null depends on the
      // JsonWriter's serializeNulls setting.
      jsonWriter.beginObject();
      // The JSON key names differ from the accessor names. Renaming a key here needs the same
      // change in the matching case of read(), or written data will no longer read back.
      jsonWriter.name("en");
      this.descriptionOverrideENAdapter.write(jsonWriter, object.descriptionOverrideEN());
      jsonWriter.name("gb");
      this.descriptionOverrideGBAdapter.write(jsonWriter, object.descriptionOverrideGB());
      jsonWriter.name("de");
      this.descriptionOverrideDEAdapter.write(jsonWriter, object.descriptionOverrideDE());
      jsonWriter.name("fr");
      this.descriptionOverrideFRAdapter.write(jsonWriter, object.descriptionOverrideFR());
      jsonWriter.name("it");
      this.descriptionOverrideITAdapter.write(jsonWriter, object.descriptionOverrideIT());
      jsonWriter.name("pt");
      this.descriptionOverridePTAdapter.write(jsonWriter, object.descriptionOverridePT());
      jsonWriter.name("es");
      this.descriptionOverrideESAdapter.write(jsonWriter, object.descriptionOverrideES());
      jsonWriter.endObject();
    }

    @Override
    public StreaksInfoDialogOverrideData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object returns null after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"en":"Hi","de":null,"xx":1} gives EN the value "Hi", leaves DE and the other
      // five fields at their defaults, and skips the xx value.
      String descriptionOverrideEN = this.defaultDescriptionOverrideEN;
      String descriptionOverrideGB = this.defaultDescriptionOverrideGB;
      String descriptionOverrideDE = this.defaultDescriptionOverrideDE;
      String descriptionOverrideFR = this.defaultDescriptionOverrideFR;
      String descriptionOverrideIT = this.defaultDescriptionOverrideIT;
      String descriptionOverridePT = this.defaultDescriptionOverridePT;
      String descriptionOverrideES = this.defaultDescriptionOverrideES;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so an explicit null never overrides a default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case sensitive, so "EN" is treated as an unknown key.
        switch (_name) {
          case "en": {
            descriptionOverrideEN = this.descriptionOverrideENAdapter.read(jsonReader);
            break;
          }
          case "gb": {
            descriptionOverrideGB = this.descriptionOverrideGBAdapter.read(jsonReader);
            break;
          }
          case "de": {
            descriptionOverrideDE = this.descriptionOverrideDEAdapter.read(jsonReader);
            break;
          }
          case "fr": {
            descriptionOverrideFR = this.descriptionOverrideFRAdapter.read(jsonReader);
            break;
          }
          case "it": {
            descriptionOverrideIT = this.descriptionOverrideITAdapter.read(jsonReader);
            break;
          }
          case "pt": {
            descriptionOverridePT = this.descriptionOverridePTAdapter.read(jsonReader);
            break;
          }
          case "es": {
            descriptionOverrideES = this.descriptionOverrideESAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key's value is skipped whole, so the reader stays aligned on the next
            // name.
            jsonReader.skipValue();
          }
        }
      }
      // This consumes the closing brace; the result is built only after the whole object has been
      // read.
      jsonReader.endObject();
      return new AutoValue_StreaksInfoDialogOverrideData(descriptionOverrideEN, descriptionOverrideGB, descriptionOverrideDE, descriptionOverrideFR, descriptionOverrideIT, descriptionOverridePT, descriptionOverrideES);
    }
  }
}
