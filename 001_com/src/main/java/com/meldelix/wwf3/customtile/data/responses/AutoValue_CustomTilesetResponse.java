/*
 * Holds a tileset response value and the Gson type adapter that reads and writes it as a JSON
 * object with snake_case keys. The read method starts every field at its configurable default,
 * then overwrites fields whose key appears with a non-null value. It skips JSON nulls and unknown
 * keys, and then builds one immutable value. The write method emits all thirteen fields under the
 * same keys that read accepts, so a written object reads back to the same field values. Defaults
 * are mutable adapter state: the setters change them for all later reads on that adapter instance.
 */
package com.meldelix.wwf3.customtile.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCustomTilesetResponse;

import java.io.IOException;
import java.util.List;

/**
 * Value class for a tileset response; all state lives in the base class, and this subclass only
 * forwards the thirteen values to its constructor.
 */
public final class AutoValue_CustomTilesetResponse extends BaseCustomTilesetResponse {
  public AutoValue_CustomTilesetResponse(
      String tilesetId,
      String rarity,
      String tileRollGroup,
      int collectionTarget,
      String name,
      @Nullable JsonObject nameLocalizations,
      @Nullable JsonObject dooberNameLocalizations,
      @Nullable String themeColor,
      @Nullable String textColor,
      @Nullable List<String> tileColors,
      @Nullable List<String> tileColorIntervals,
      @Nullable String meldTexture,
      @Nullable String particleTexture) {
    super(tilesetId, rarity, tileRollGroup, collectionTarget, name, nameLocalizations, dooberNameLocalizations, themeColor, textColor, tileColors, tileColorIntervals, meldTexture, particleTexture);
  }

  /**
   * Reads one tileset response per JSON object and writes it back under the same key names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetResponse> {
    /**
     * One delegate adapter per field, looked up once in the constructor and reused for every read
     * and write.
     */
    private final TypeAdapter<String> tilesetIdAdapter;
    private final TypeAdapter<String> rarityAdapter;
    private final TypeAdapter<String> tileRollGroupAdapter;
    private final TypeAdapter<Integer> collectionTargetAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<JsonObject> nameLocalizationsAdapter;
    private final TypeAdapter<JsonObject> dooberNameLocalizationsAdapter;
    private final TypeAdapter<String> themeColorAdapter;
    private final TypeAdapter<String> textColorAdapter;
    private final TypeAdapter<List<String>> tileColorsAdapter;
    private final TypeAdapter<List<String>> tileColorIntervalsAdapter;
    private final TypeAdapter<String> meldTextureAdapter;
    private final TypeAdapter<String> particleTextureAdapter;
    /**
     * Per-field fallbacks used by read when a key is missing or its value is JSON null; all start
     * as null, and the int target starts at 0.
     */
    private String defaultTilesetId = null;
    private String defaultRarity = null;
    private String defaultTileRollGroup = null;
    private int defaultCollectionTarget = 0;
    private String defaultName = null;
    private JsonObject defaultNameLocalizations = null;
    private JsonObject defaultDooberNameLocalizations = null;
    private String defaultThemeColor = null;
    private String defaultTextColor = null;
    private List<String> defaultTileColors = null;
    private List<String> defaultTileColorIntervals = null;
    private String defaultMeldTexture = null;
    private String defaultParticleTexture = null;

    /**
     * Adapters are fetched from the given Gson once here, so any custom adapters registered on
     * that Gson for String, Integer, JsonObject or List of String are the ones used for these
     * fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.tilesetIdAdapter = gson.getAdapter(String.class);
      this.rarityAdapter = gson.getAdapter(String.class);
      this.tileRollGroupAdapter = gson.getAdapter(String.class);
      this.collectionTargetAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.nameLocalizationsAdapter = gson.getAdapter(JsonObject.class);
      this.dooberNameLocalizationsAdapter = gson.getAdapter(JsonObject.class);
      this.themeColorAdapter = gson.getAdapter(String.class);
      this.textColorAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized yields a wildcard-typed token, so the returned adapter is cast
      // to the List of String adapter type the field needs.
      this.tileColorsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.tileColorIntervalsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.meldTextureAdapter = gson.getAdapter(String.class);
      this.particleTextureAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomTilesetResponse object) throws IOException {
      // A null response is written as a JSON null rather than an empty object, mirroring how read
      // returns null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field name is written, even for null values, in a fixed order from tileset_id to
      // particle_texture; the key strings must stay in step with the case labels in read.
      jsonWriter.beginObject();
      jsonWriter.name("tileset_id");
      tilesetIdAdapter.write(jsonWriter, object.tilesetId());
      jsonWriter.name("rarity");
      rarityAdapter.write(jsonWriter, object.rarity());
      jsonWriter.name("tile_roll_group");
      tileRollGroupAdapter.write(jsonWriter, object.tileRollGroup());
      jsonWriter.name("collection_target");
      // The int collection target is boxed to Integer for the delegate adapter.
      collectionTargetAdapter.write(jsonWriter, object.collectionTarget());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("name_localizations");
      nameLocalizationsAdapter.write(jsonWriter, object.nameLocalizations());
      jsonWriter.name("doober_name_localizations");
      dooberNameLocalizationsAdapter.write(jsonWriter, object.dooberNameLocalizations());
      jsonWriter.name("theme_color");
      themeColorAdapter.write(jsonWriter, object.themeColor());
      jsonWriter.name("text_color");
      textColorAdapter.write(jsonWriter, object.textColor());
      jsonWriter.name("tile_colors");
      tileColorsAdapter.write(jsonWriter, object.tileColors());
      jsonWriter.name("tile_color_intervals");
      tileColorIntervalsAdapter.write(jsonWriter, object.tileColorIntervals());
      jsonWriter.name("meld_texture");
      meldTextureAdapter.write(jsonWriter, object.meldTexture());
      jsonWriter.name("particle_texture");
      particleTextureAdapter.write(jsonWriter, object.particleTexture());
      jsonWriter.endObject();
    }

    @Override
    public CustomTilesetResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response instead of throwing, and the token is
      // consumed so the reader stays positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the adapter's current default, so a key that is absent from the
      // object leaves that default in the result.
      String tilesetId = this.defaultTilesetId;
      String rarity = this.defaultRarity;
      String tileRollGroup = this.defaultTileRollGroup;
      int collectionTarget = this.defaultCollectionTarget;
      String name = this.defaultName;
      JsonObject nameLocalizations = this.defaultNameLocalizations;
      JsonObject dooberNameLocalizations = this.defaultDooberNameLocalizations;
      String themeColor = this.defaultThemeColor;
      String textColor = this.defaultTextColor;
      List<String> tileColors = this.defaultTileColors;
      List<String> tileColorIntervals = this.defaultTileColorIntervals;
      String meldTexture = this.defaultMeldTexture;
      String particleTexture = this.defaultParticleTexture;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field keeps its default rather than
        // becoming null. For example, {"rarity": null} leaves rarity at the default rarity. This
        // also means the Integer read for collection_target below never sees a null token before
        // unboxing to int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        switch (_name) {
          case "tileset_id": {
            tilesetId = this.tilesetIdAdapter.read(jsonReader);
            break;
          }
          case "rarity": {
            rarity = this.rarityAdapter.read(jsonReader);
            break;
          }
          case "tile_roll_group": {
            tileRollGroup = this.tileRollGroupAdapter.read(jsonReader);
            break;
          }
          case "collection_target": {
            // Unboxes the Integer read into the primitive int field.
            collectionTarget = this.collectionTargetAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "name_localizations": {
            nameLocalizations = this.nameLocalizationsAdapter.read(jsonReader);
            break;
          }
          case "doober_name_localizations": {
            dooberNameLocalizations = this.dooberNameLocalizationsAdapter.read(jsonReader);
            break;
          }
          case "theme_color": {
            themeColor = this.themeColorAdapter.read(jsonReader);
            break;
          }
          case "text_color": {
            textColor = this.textColorAdapter.read(jsonReader);
            break;
          }
          case "tile_colors": {
            tileColors = this.tileColorsAdapter.read(jsonReader);
            break;
          }
          case "tile_color_intervals": {
            tileColorIntervals = this.tileColorIntervalsAdapter.read(jsonReader);
            break;
          }
          case "meld_texture": {
            meldTexture = this.meldTextureAdapter.read(jsonReader);
            break;
          }
          case "particle_texture": {
            particleTexture = this.particleTextureAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects and arrays included, so
          // extra server fields do not break parsing. For example, {"tileset_id": "a", "extra":
          // [1, 2]} reads as tileset id "a" with every other field at its default.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closes the object opened above; without it, the reader would be left inside this object
      // for the caller.
      jsonReader.endObject();
      // The response is built only after all keys are consumed, so every field reflects either the
      // last non-null value seen or its default.
      return new AutoValue_CustomTilesetResponse (
          tilesetId,
          rarity,
          tileRollGroup,
          collectionTarget,
          name,
          nameLocalizations,
          dooberNameLocalizations,
          themeColor,
          textColor,
          tileColors,
          tileColorIntervals,
          meldTexture,
          particleTexture);
    }

    /**
     * Each default setter returns this so calls can be chained, and it affects only reads made
     * after it, on this adapter instance.
     */
    public GsonTypeAdapter setDefaultTilesetId(String tilesetId) {
      this.defaultTilesetId = tilesetId;
      return this;
    }

    public GsonTypeAdapter setDefaultRarity(String rarity) {
      this.defaultRarity = rarity;
      return this;
    }

    public GsonTypeAdapter setDefaultTileRollGroup(String tileRollGroup) {
      this.defaultTileRollGroup = tileRollGroup;
      return this;
    }

    /**
     * Default used when collection_target is missing or null; without this call it stays 0.
     */
    public GsonTypeAdapter setDefaultCollectionTarget(int collectionTarget) {
      this.defaultCollectionTarget = collectionTarget;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String name) {
      this.defaultName = name;
      return this;
    }

    public GsonTypeAdapter setDefaultNameLocalizations(JsonObject nameLocalizations) {
      this.defaultNameLocalizations = nameLocalizations;
      return this;
    }

    public GsonTypeAdapter setDefaultDooberNameLocalizations(JsonObject dooberNameLocalizations) {
      this.defaultDooberNameLocalizations = dooberNameLocalizations;
      return this;
    }

    public GsonTypeAdapter setDefaultThemeColor(String themeColor) {
      this.defaultThemeColor = themeColor;
      return this;
    }

    public GsonTypeAdapter setDefaultTextColor(String textColor) {
      this.defaultTextColor = textColor;
      return this;
    }

    /**
     * The list given here is held by reference and used as the value of every response read
     * without tile_colors.
     */
    public GsonTypeAdapter setDefaultTileColors(List<String> tileColors) {
      this.defaultTileColors = tileColors;
      return this;
    }

    public GsonTypeAdapter setDefaultTileColorIntervals(List<String> tileColorIntervals) {
      this.defaultTileColorIntervals = tileColorIntervals;
      return this;
    }

    public GsonTypeAdapter setDefaultMeldTexture(String meldTexture) {
      this.defaultMeldTexture = meldTexture;
      return this;
    }

    public GsonTypeAdapter setDefaultParticleTexture(String particleTexture) {
      this.defaultParticleTexture = particleTexture;
      return this;
    }
  }
}
