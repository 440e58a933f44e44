/*
 * Holds the top-level cross-promo sync result, two lists, and converts it to and from JSON with
 * Gson. The nested GsonTypeAdapter writes the lists under the keys "ui_touchpoints" and
 * "completed_milestones" and hands each list to a Gson list adapter, which looks up the element
 * adapter for the nested result type. On read, each field starts at a per-adapter default that the
 * chained setters can change, and only keys present with non-null values replace it.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCellDetailSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult;
import com.meldelix.wwf2.free.$AutoValue_WFXPromoSyncResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFXPromoSyncResult extends $AutoValue_WFXPromoSyncResult {
  AutoValue_WFXPromoSyncResult(
      List<XPromoCellDetailSyncResult> cellDetails,
      List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
    super(cellDetails, completedMilestoneSyncResults);
  }

  /**
   * Holds one list adapter per field, resolved once in the constructor, plus mutable defaults;
   * changing a default affects every later read by this adapter instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult> {
    private final TypeAdapter<List<XPromoCellDetailSyncResult>> cellDetailsAdapter;
    private final TypeAdapter<List<XPromoCompletedMilestoneSyncResult>> completedMilestonesAdapter;
    private List<XPromoCellDetailSyncResult> defaultCellDetails = null;
    private List<XPromoCompletedMilestoneSyncResult> defaultCompletedMilestoneSyncResults = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.cellDetailsAdapter =
          gson.getAdapter(
              (TypeToken<List<XPromoCellDetailSyncResult>>)
                  TypeToken.getParameterized(List.class, XPromoCellDetailSyncResult.class));
      this.completedMilestonesAdapter =
          gson.getAdapter(
              (TypeToken<List<XPromoCompletedMilestoneSyncResult>>)
                  TypeToken.getParameterized(
                      List.class, XPromoCompletedMilestoneSyncResult.class));
    }

    public GsonTypeAdapter setDefaultCellDetails(List<XPromoCellDetailSyncResult> cellDetails) {
      this.defaultCellDetails = cellDetails;
      return this;
    }

    public GsonTypeAdapter setDefaultCompletedMilestoneSyncResults(
        List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
      this.defaultCompletedMilestoneSyncResults = completedMilestoneSyncResults;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WFXPromoSyncResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in the same order every time, ui_touchpoints first; a null list is passed
      // to the list adapter rather than being left out.
      jsonWriter.beginObject();
      jsonWriter.name("ui_touchpoints");
      cellDetailsAdapter.write(jsonWriter, object.cellDetails());
      jsonWriter.name("completed_milestones");
      completedMilestonesAdapter.write(jsonWriter, object.completedMilestoneSyncResults());
      jsonWriter.endObject();
    }

    @Override
    public WFXPromoSyncResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals at the start of each read, so a default set with a setter
      // applies only to reads that start afterwards.
      List<XPromoCellDetailSyncResult> cellDetails = this.defaultCellDetails;
      List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults =
          this.defaultCompletedMilestoneSyncResults;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so the field keeps its default: for
        // {"ui_touchpoints": null} the result's cellDetails is whatever setDefaultCellDetails last
        // stored, or null if it was never called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        int fieldIndex = -1;
        // The hash switch only narrows the candidates; the equals check confirms the exact key, so
        // any other name leaves fieldIndex at -1.
        switch (name.hashCode()) {
          case 2127544247:
            if (name.equals("ui_touchpoints")) {
              fieldIndex = 0;
            }
            break;
          case 1584539511:
            if (name.equals("completed_milestones")) {
              fieldIndex = 1;
            }
            break;
        }
        switch (fieldIndex) {
          case 0: {
            cellDetails = cellDetailsAdapter.read(jsonReader);
            break;
          }
          case 1: {
            completedMilestoneSyncResults = completedMilestonesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys, and keys that matched no case, are skipped whole, nested objects
          // included, so extra server fields do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_WFXPromoSyncResult(
          cellDetails, completedMilestoneSyncResults);
    }
  }
}
