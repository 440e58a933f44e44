/*
 * Converts the sync payload, three lists of milestones and one list of completed milestones, to
 * and from JSON objects with Gson. Each member goes through a list adapter that Gson builds for
 * the element type, so elements are parsed by the XPromoMilestone and XPromoCompletedMilestone
 * adapters that Gson resolves. read starts each list at a settable default (null unless changed)
 * and replaces it only when its key holds a non-null value. It also skips unknown keys and returns
 * null for a JSON null, while write emits all four members in a fixed order.
 */
package com.meldelix.words2.xpromo.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.XPromoMilestoneSyncDataAutoValueBuilders;

import java.io.IOException;
import java.util.List;

/**
 * Any of the four lists may be null; for example, a payload holding only "completedMilestones"
 * yields null for the three milestone lists unless defaults were set.
 */
public final class AutoValue_XPromoMilestoneSyncData extends XPromoMilestoneSyncDataAutoValueBuilders {
  public AutoValue_XPromoMilestoneSyncData(
      @Nullable final List<XPromoMilestone> gamelistMilestones,
      @Nullable final List<XPromoMilestone> noTurnUXMilestones,
      @Nullable final List<XPromoMilestone> afterTurnUXMilestones,
      @Nullable final List<XPromoCompletedMilestone> completedMilestones) {
    super(gamelistMilestones, noTurnUXMilestones, afterTurnUXMilestones, completedMilestones);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<XPromoMilestoneSyncData> {
    private final TypeAdapter<List<XPromoMilestone>> gamelistMilestonesAdapter;
    private final TypeAdapter<List<XPromoMilestone>> noTurnUXMilestonesAdapter;
    private final TypeAdapter<List<XPromoMilestone>> afterTurnUXMilestonesAdapter;
    private final TypeAdapter<List<XPromoCompletedMilestone>> completedMilestonesAdapter;
    private List<XPromoMilestone> defaultGamelistMilestones = null;
    private List<XPromoMilestone> defaultNoTurnUXMilestones = null;
    private List<XPromoMilestone> defaultAfterTurnUXMilestones = null;
    private List<XPromoCompletedMilestone> defaultCompletedMilestones = null;

    /**
     * Parameterized TypeTokens give element-aware list adapters; the casts are unchecked because
     * getAdapter returns wildcard-typed adapters.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gamelistMilestonesAdapter = (TypeAdapter<List<XPromoMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoMilestone.class));
      this.noTurnUXMilestonesAdapter = (TypeAdapter<List<XPromoMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoMilestone.class));
      this.afterTurnUXMilestonesAdapter = (TypeAdapter<List<XPromoMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoMilestone.class));
      this.completedMilestonesAdapter = (TypeAdapter<List<XPromoCompletedMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoCompletedMilestone.class));
    }

    /**
     * Default lists are stored by reference and passed as the same object to every record read
     * without that key.
     */
    public final GsonTypeAdapter setDefaultGamelistMilestones(List<XPromoMilestone> defaultGamelistMilestones) {
      this.defaultGamelistMilestones = defaultGamelistMilestones;
      return this;
    }

    public final GsonTypeAdapter setDefaultNoTurnUXMilestones(List<XPromoMilestone> defaultNoTurnUXMilestones) {
      this.defaultNoTurnUXMilestones = defaultNoTurnUXMilestones;
      return this;
    }

    public final GsonTypeAdapter setDefaultAfterTurnUXMilestones(List<XPromoMilestone> defaultAfterTurnUXMilestones) {
      this.defaultAfterTurnUXMilestones = defaultAfterTurnUXMilestones;
      return this;
    }

    public final GsonTypeAdapter setDefaultCompletedMilestones(List<XPromoCompletedMilestone> defaultCompletedMilestones) {
      this.defaultCompletedMilestones = defaultCompletedMilestones;
      return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, XPromoMilestoneSyncData object) throws IOException {
      // A null payload is written as a JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The String switch in read is case-sensitive, so these names must match its case labels
      // exactly.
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
    public final XPromoMilestoneSyncData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<XPromoMilestone> gamelistMilestones = defaultGamelistMilestones;
      List<XPromoMilestone> noTurnUXMilestones = defaultNoTurnUXMilestones;
      List<XPromoMilestone> afterTurnUXMilestones = defaultAfterTurnUXMilestones;
      List<XPromoCompletedMilestone> completedMilestones = defaultCompletedMilestones;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // "gamelistMilestones": null is consumed and keeps the default instead of setting null;
        // the two differ only once a default has been set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gamelistMilestones": {
            // A present list replaces the default outright; [] yields an empty list rather than
            // the default.
            gamelistMilestones = gamelistMilestonesAdapter.read(jsonReader);
            break;
          }
          case "noTurnUXMilestones": {
            noTurnUXMilestones = noTurnUXMilestonesAdapter.read(jsonReader);
            break;
          }
          case "afterTurnUXMilestones": {
            afterTurnUXMilestones = afterTurnUXMilestonesAdapter.read(jsonReader);
            break;
          }
          case "completedMilestones": {
            completedMilestones = completedMilestonesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An empty object {} yields a payload of the four default lists.
      return new AutoValue_XPromoMilestoneSyncData(gamelistMilestones, noTurnUXMilestones, afterTurnUXMilestones, completedMilestones);
    }
  }
}
