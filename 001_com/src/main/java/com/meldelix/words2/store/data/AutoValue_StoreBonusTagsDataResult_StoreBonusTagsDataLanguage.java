/*
 * Converts the per-locale store tag strings between JSON and value objects through a Gson
 * TypeAdapter. The value class only forwards its seven nullable locale entries to its base
 * constructor, and GsonTypeAdapter does the work. write emits one JSON object keyed en, gb, de,
 * fr, it, pt and es, handing each entry to the TagsLocaleData adapter fetched from the supplied
 * Gson. read reverses this, starting every entry from a default held on the adapter. Those
 * defaults are mutable state on the adapter instance, so a setDefault call changes every later
 * read through that same instance.
 */
package com.meldelix.words2.store.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.StoreBonusTagsDataLanguageBase;

import java.io.IOException;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage extends StoreBonusTagsDataLanguageBase {
  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT,
      @Nullable StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES) {
    super(
        storeTagStringsLocaleEN,
        storeTagStringsLocaleGB,
        storeTagStringsLocaleDE,
        storeTagStringsLocaleFR,
        storeTagStringsLocaleIT,
        storeTagStringsLocalePT,
        storeTagStringsLocaleES);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage> {
    /**
     * One adapter per locale key, all requested from the same Gson for the same TagsLocaleData
     * class. Whatever adapter that Gson resolves for TagsLocaleData therefore encodes and decodes
     * every locale entry.
     */
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleEN;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleGB;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleDE;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleFR;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleIT;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocalePT;
    private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> adapterLocaleES;
    /**
     * These are the fallbacks that read starts each locale from, and they stay null unless a
     * setDefault method is called. A value set here goes by reference into every object read
     * afterwards, so one TagsLocaleData instance can end up shared by many results.
     */
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleEN = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleGB = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleDE = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleFR = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleIT = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocalePT = null;
    private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultLocaleES = null;

    /**
     * Resolves the seven delegate adapters once, at construction, so write and read do no lookups
     * of their own.
     */
    public GsonTypeAdapter(Gson gson) {
      this.adapterLocaleEN = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocaleGB = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocaleDE = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocaleFR = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocaleIT = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocalePT = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
      this.adapterLocaleES = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    }

    /**
     * A null value becomes JSON null. Otherwise keys are written in the fixed order en, gb, de,
     * fr, it, pt, es. A null locale entry is still handed to its delegate; when that delegate
     * writes JSON null, the writer's serializeNulls setting decides whether the pair is kept or
     * dropped.
     */
    @Override
    public final void write(JsonWriter jsonWriter, StoreBonusTagsDataResult.StoreBonusTagsDataLanguage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("en");
      adapterLocaleEN.write(jsonWriter, object.storeTagStringsLocaleEN());
      jsonWriter.name("gb");
      adapterLocaleGB.write(jsonWriter, object.storeTagStringsLocaleGB());
      jsonWriter.name("de");
      adapterLocaleDE.write(jsonWriter, object.storeTagStringsLocaleDE());
      jsonWriter.name("fr");
      adapterLocaleFR.write(jsonWriter, object.storeTagStringsLocaleFR());
      jsonWriter.name("it");
      adapterLocaleIT.write(jsonWriter, object.storeTagStringsLocaleIT());
      jsonWriter.name("pt");
      adapterLocalePT.write(jsonWriter, object.storeTagStringsLocalePT());
      jsonWriter.name("es");
      adapterLocaleES.write(jsonWriter, object.storeTagStringsLocaleES());
      jsonWriter.endObject();
    }

    @Override
    public final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields a null result, not an object whose entries are all
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than an object at this point, such as an array or a string, makes
      // beginObject throw IllegalStateException.
      jsonReader.beginObject();
      // Each entry begins at its default, so a key absent from the JSON keeps that default. For {}
      // all seven entries come back as their defaults, which are null unless set.
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN = this.defaultLocaleEN;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB = this.defaultLocaleGB;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE = this.defaultLocaleDE;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR = this.defaultLocaleFR;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT = this.defaultLocaleIT;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT = this.defaultLocalePT;
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES = this.defaultLocaleES;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with an explicit null value is consumed and skipped. So {"de": null} leaves the DE
        // entry at defaultLocaleDE instead of clearing it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and are case-sensitive. If a key repeats, the later value overwrites
        // the earlier one.
        switch (_name) {
          case "en": {
            storeTagStringsLocaleEN = adapterLocaleEN.read(jsonReader);
            break;
          }
          case "gb": {
            storeTagStringsLocaleGB = adapterLocaleGB.read(jsonReader);
            break;
          }
          case "de": {
            storeTagStringsLocaleDE = adapterLocaleDE.read(jsonReader);
            break;
          }
          case "fr": {
            storeTagStringsLocaleFR = adapterLocaleFR.read(jsonReader);
            break;
          }
          case "it": {
            storeTagStringsLocaleIT = adapterLocaleIT.read(jsonReader);
            break;
          }
          case "pt": {
            storeTagStringsLocalePT = adapterLocalePT.read(jsonReader);
            break;
          }
          case "es": {
            storeTagStringsLocaleES = adapterLocaleES.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped whole, nested objects and arrays included. Extra locales
          // such as "nl" are ignored without error.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the enclosing reader is positioned at the next token of the
      // parent document.
      jsonReader.endObject();
      // Example: {"en":{...},"xx":1,"fr":null} gives EN from the delegate, and FR plus the other
      // five at their defaults; "xx" is discarded.
      return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(
          storeTagStringsLocaleEN,
          storeTagStringsLocaleGB,
          storeTagStringsLocaleDE,
          storeTagStringsLocaleFR,
          storeTagStringsLocaleIT,
          storeTagStringsLocalePT,
          storeTagStringsLocaleES);
    }

    /**
     * Each setter stores the fallback for one locale and returns this for chaining. It affects
     * only reads made after the call, never objects already returned.
     */
    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleEN(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN) {
      this.defaultLocaleEN = storeTagStringsLocaleEN;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleGB(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB) {
      this.defaultLocaleGB = storeTagStringsLocaleGB;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleDE(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE) {
      this.defaultLocaleDE = storeTagStringsLocaleDE;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleFR(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR) {
      this.defaultLocaleFR = storeTagStringsLocaleFR;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleIT(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT) {
      this.defaultLocaleIT = storeTagStringsLocaleIT;
      return this;
    }

    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocalePT(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT) {
      this.defaultLocalePT = storeTagStringsLocalePT;
      return this;
    }

    /**
     * The last of the seven setters. Passing null here restores the starting behaviour, where a
     * missing or null es key reads as null.
     */
    public final AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage.GsonTypeAdapter setDefaultStoreTagStringsLocaleES(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES) {
      this.defaultLocaleES = storeTagStringsLocaleES;
      return this;
    }
  }
}
