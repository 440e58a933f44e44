/*
 * Holds the concrete milestone sync value and a Gson TypeAdapter that converts it to and from a
 * JSON object with four list fields. The constructor passes the lists straight to
 * BaseXPromoMilestoneSyncData. write() emits the four keys in a fixed order. read() starts from
 * per-adapter defaults and overwrites each one whose key appears in the input. The optional
 * default setters must be called before read() for a missing key to get anything other than null.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

/**
 * Concrete value class that read() builds and that XPromoMilestoneSyncData.typeAdapter hands out
 * the adapter for.
 */
public final class AutoValue_XPromoMilestoneSyncData extends BaseXPromoMilestoneSyncData {

  /**
   * The argument order must match the order read() uses when it calls this constructor, because
   * three of the parameters share the same list type and a swap would still compile.
   */
  public AutoValue_XPromoMilestoneSyncData(List<XPromoMilestone> gamelistMilestones, List<XPromoMilestone> noTurnUXMilestones, List<XPromoMilestone> afterTurnUXMilestones, List<XPromoCompletedMilestone> completedMilestones) {
    super(gamelistMilestones, noTurnUXMilestones, afterTurnUXMilestones, completedMilestones);
  }

    /**
     * One instance serves one Gson; it holds an element adapter per field plus the fallback value
     * for each field.
     */
    public final static class GsonTypeAdapter extends TypeAdapter<XPromoMilestoneSyncData> {
      private final TypeAdapter<List<XPromoMilestone>> gamelistMilestonesAdapter;
      private final TypeAdapter<List<XPromoMilestone>> noTurnUXMilestonesAdapter;
      private final TypeAdapter<List<XPromoMilestone>> afterTurnUXMilestonesAdapter;
      private final TypeAdapter<List<XPromoCompletedMilestone>> completedMilestonesAdapter;

      /**
       * Fallbacks used by read() when a key is absent from the input; all start as null, so an
       * absent key yields a null list unless a setter below replaced it.
       */
      private List<XPromoMilestone> defaultGamelistMilestones = null;
      private List<XPromoMilestone> defaultNoTurnUXMilestones = null;
      private List<XPromoMilestone> defaultAfterTurnUXMilestones = null;
      private List<XPromoCompletedMilestone> defaultCompletedMilestones = null;

      public GsonTypeAdapter(Gson gson) {
        this.gamelistMilestonesAdapter = gson.getAdapter(new TypeToken<List<XPromoMilestone>>() { });
        this.noTurnUXMilestonesAdapter = gson.getAdapter(new TypeToken<List<XPromoMilestone>>() { });
        this.afterTurnUXMilestonesAdapter = gson.getAdapter(new TypeToken<List<XPromoMilestone>>() { });
        this.completedMilestonesAdapter = gson.getAdapter(new TypeToken<List<XPromoCompletedMilestone>>() { });
      }

      /**
       * Returns this so the setters can be chained; the value is copied into a local at the start
       * of each later read() call, so it does not change a result already returned.
       */
      public AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter setDefaultGamelistMilestones(List<XPromoMilestone> defaultGamelistMilestones) {
        this.defaultGamelistMilestones = defaultGamelistMilestones;
        return this;
      }

      public AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter setDefaultNoTurnUXMilestones(List<XPromoMilestone> defaultNoTurnUXMilestones) {
        this.defaultNoTurnUXMilestones = defaultNoTurnUXMilestones;
        return this;
      }

      public AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter setDefaultAfterTurnUXMilestones(List<XPromoMilestone> defaultAfterTurnUXMilestones) {
        this.defaultAfterTurnUXMilestones = defaultAfterTurnUXMilestones;
        return this;
      }

      public AutoValue_XPromoMilestoneSyncData.GsonTypeAdapter setDefaultCompletedMilestones(List<XPromoCompletedMilestone> defaultCompletedMilestones) {
        this.defaultCompletedMilestones = defaultCompletedMilestones;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, XPromoMilestoneSyncData object) throws IOException {
        // A null object becomes a JSON null rather than an empty object, which read() turns back
        // into null.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        // These key strings must stay identical to the case labels in read(), or a round trip
        // loses that field and falls back to its default.
        jsonWriter.beginObject();
        jsonWriter.name("gamelistMilestones");
        gamelistMilestonesAdapter.write(jsonWriter, object.gamelistMilestones());
        jsonWriter.name("noTurnUXMilestones");
        noTurnUXMilestonesAdapter.write(jsonWriter, object.noTurnUXMilestones());
        jsonWriter.name("afterTurnUXMilestones");
        afterTurnUXMilestonesAdapter.write(jsonWriter, object.afterTurnUXMilestones());
        jsonWriter.name("completedMilestones");
        completedMilestonesAdapter.write(jsonWriter, object.completedMilestones());
        jsonWriter.endObject();
      }

      @Override
      @SuppressWarnings("unchecked")
      public XPromoMilestoneSyncData read(JsonReader jsonReader) throws IOException {
        // Consumes the null token so the reader moves past it, mirroring the null branch in
        // write().
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // Example: for input {"completedMilestones":[]}, the three milestone lists keep their
        // defaults (null unless set) and completedMilestones becomes an empty list.
        List<XPromoMilestone> gamelistMilestones = this.defaultGamelistMilestones;
        List<XPromoMilestone> noTurnUXMilestones = this.defaultNoTurnUXMilestones;
        List<XPromoMilestone> afterTurnUXMilestones = this.defaultAfterTurnUXMilestones;
        List<XPromoCompletedMilestone> completedMilestones = this.defaultCompletedMilestones;
        // If a key repeats, each occurrence is read and the last one wins.
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          switch (_name) {
            case "gamelistMilestones": {
              gamelistMilestones = gamelistMilestonesAdapter.read(jsonReader);
              // continue moves to the next key and skips the default branch, which would otherwise
              // discard a value that has already been consumed.
              continue;
            }
            case "noTurnUXMilestones": {
              noTurnUXMilestones = noTurnUXMilestonesAdapter.read(jsonReader);
              continue;
            }
            case "afterTurnUXMilestones": {
              afterTurnUXMilestones = afterTurnUXMilestonesAdapter.read(jsonReader);
              continue;
            }
            case "completedMilestones": {
              completedMilestones = completedMilestonesAdapter.read(jsonReader);
              continue;
            }
            // Unknown keys have their whole value, nested objects included, skipped so the reader
            // stays aligned on the next name.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        // Reached only after hasNext() returns false, so the closing brace is the next token.
        jsonReader.endObject();
        return new AutoValue_XPromoMilestoneSyncData(gamelistMilestones, noTurnUXMilestones, afterTurnUXMilestones, completedMilestones);
      }
    }
}
