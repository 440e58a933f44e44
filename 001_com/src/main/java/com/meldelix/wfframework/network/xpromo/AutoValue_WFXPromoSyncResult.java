/*
 * Reads and writes the cross-promotion sync result as JSON with Gson, turning an object with
 * ui_touchpoints and completed_milestones arrays into the two lists held by the value class. Each
 * list is handed to a Gson adapter for its element type, so nested cell details and milestones go
 * through their own adapters. Missing keys fall back to defaults that callers may change through
 * chained setters before reading, and unknown keys are skipped.
 */
package com.meldelix.wfframework.network.xpromo;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

/**
 * The adapter's read builds its results through this constructor, which passes both lists to the
 * base class.
 */
final class AutoValue_WFXPromoSyncResult extends BaseXPromoSyncResult {
	AutoValue_WFXPromoSyncResult(List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails, List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestonesSyncResults) {
		super(cellDetails, completedMilestonesSyncResults);
	}

    public final static class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult> {
    	private final TypeAdapter<java.util.List<WFXPromoSyncResult.XPromoCellDetailSyncResult>> cellDetailsAdapter;
    	private final TypeAdapter<java.util.List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult>> completedMilestonesAdapter;
    	/**
    	 * Both defaults start as empty lists from Collections.emptyList, which reject
    	 * modification, and stand in for any key absent from the input.
    	 */
    	private java.util.List<WFXPromoSyncResult.XPromoCellDetailSyncResult> defaultCellDetails = java.util.Collections.emptyList();
    	private java.util.List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> defaultCompletedMilestoneSyncResults = java.util.Collections.emptyList();

    	public GsonTypeAdapter(Gson gson) {
    		this.cellDetailsAdapter = gson.getAdapter(new TypeToken<java.util.List<WFXPromoSyncResult.XPromoCellDetailSyncResult>>() {});
    		this.completedMilestonesAdapter = gson.getAdapter(new TypeToken<java.util.List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult>>() {});
    	}

    	/**
    	 * Setters return the adapter itself so defaults can be chained; read copies the current
    	 * defaults at the start of each object, so set them before reading.
    	 */
    	public AutoValue_WFXPromoSyncResult.GsonTypeAdapter setDefaultCellDetails(java.util.List<WFXPromoSyncResult.XPromoCellDetailSyncResult> defaultCellDetails) {
    		this.defaultCellDetails = defaultCellDetails;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult.GsonTypeAdapter setDefaultCompletedMilestoneSyncResults(java.util.List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> defaultCompletedMilestoneSyncResults) {
    		this.defaultCompletedMilestoneSyncResults = defaultCompletedMilestoneSyncResults;
    		return this;
    	}

    	@Override
    	public void write(JsonWriter jsonWriter, WFXPromoSyncResult object) throws IOException {
    		// A null result is written as JSON null rather than as an empty object.
    		if (object == null) {
    			jsonWriter.nullValue();
    			return;
    		}
    		// Both keys are always written; a null list is written as null, and the writer's null
    		// setting decides whether that pair appears.
    		jsonWriter.beginObject();
    		jsonWriter.name("ui_touchpoints");
    		cellDetailsAdapter.write(jsonWriter, object.cellDetails());
    		jsonWriter.name("completed_milestones");
    		completedMilestonesAdapter.write(jsonWriter, object.completedMilestoneSyncResults());
    		jsonWriter.endObject();
    	}

    	@Override
    	public WFXPromoSyncResult read(JsonReader jsonReader) throws IOException {
    		// A JSON null is consumed, not just peeked, so the reader moves past it before null is
    		// returned.
    		if (jsonReader.peek() == JsonToken.NULL) {
    			jsonReader.nextNull();
    			return null;
    		}
    		jsonReader.beginObject();
    		java.util.List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails = defaultCellDetails;
    		java.util.List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestonesSyncResults = defaultCompletedMilestoneSyncResults;
    		while (jsonReader.hasNext()) {
    			String _name = jsonReader.nextName();
    			// If a key occurs twice, the later value replaces the earlier one. For example, an
    			// object holding only completed_milestones yields the default cell details plus
    			// the parsed milestones.
    			switch (_name) {
    				case "ui_touchpoints": {
    					cellDetails = cellDetailsAdapter.read(jsonReader);
    					continue;
    				}
    				case "completed_milestones": {
    					completedMilestonesSyncResults = completedMilestonesAdapter.read(jsonReader);
    					continue;
    				}
    				// An unknown key has its whole value skipped, nested arrays or objects
    				// included, so extra fields do not break parsing.
    				default: {
    					jsonReader.skipValue();
    				}
    			}
    		}
    		jsonReader.endObject();
    		// An explicit JSON null for a key replaces that key's default with null rather than
    		// keeping the default.
    		return new AutoValue_WFXPromoSyncResult(cellDetails, completedMilestonesSyncResults);
    	}
    }
}
