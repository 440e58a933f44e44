/*
 * Holds the concrete value type for a cross-promotion milestone, plus a Gson TypeAdapter that
 * writes it as a JSON object with twelve keys. The constructor forwards every field, including the
 * facepile list, to the superclass. The adapter resolves one delegate per field from Gson when it
 * is built and lets callers set per-field defaults through chained setters. It writes all keys in
 * a fixed order and reads them in any order, falling back to the defaults for absent keys. The
 * caption travels under the JSON key subtitle: write takes it from caption(), and read passes it
 * into the constructor's subtitle slot.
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

public final class AutoValue_XPromoMilestone extends $AutoValue_XPromoMilestone {

	/**
	 * All twelve values are passed positionally to the superclass, so reordering parameters here
	 * must be matched there; subtitle receives what read finds under the key subtitle.
	 */
	public AutoValue_XPromoMilestone(
			long gameId,
			String gameName, 
			String milestoneName, 
			String iconUrl, 
			String title, 
			String subtitle, 
			XPromoCellType cellType, 
			String packageName, 
			String deepLinkUrl, 
			XPromoMilestone.MilestoneState milestoneState, 
			int totalFacepileUserCount, 
			List<XPromoFacepileData> facepileUsers) {
		super(gameId, gameName, milestoneName, iconUrl, title, subtitle, cellType, packageName, deepLinkUrl, milestoneState, totalFacepileUserCount, facepileUsers);
	}

    /**
     * Must be built with the Gson instance whose adapters should handle the enum and list fields;
     * one adapter instance serves any number of reads and writes.
     */
    public final static class GsonTypeAdapter extends TypeAdapter<XPromoMilestone> {
    	private final TypeAdapter<Long> gameIdAdapter;
    	private final TypeAdapter<String> gameNameAdapter;
    	private final TypeAdapter<String> milestoneNameAdapter;
    	private final TypeAdapter<String> iconUrlAdapter;
    	private final TypeAdapter<String> titleAdapter;
    	private final TypeAdapter<String> subtitleAdapter;
    	private final TypeAdapter<XPromoCellType> cellTypeAdapter;
    	private final TypeAdapter<String> packageNameAdapter;
    	private final TypeAdapter<String> deepLinkUrlAdapter;
    	private final TypeAdapter<XPromoMilestone.MilestoneState> milestoneStateAdapter;
    	private final TypeAdapter<Integer> totalFacepileUserCountAdapter;
    	private final TypeAdapter<List<XPromoFacepileData>> facepileUsersAdapter;
    	/**
    	 * Defaults used when a key is absent: 0 for gameId and totalFacepileUserCount, and null
    	 * for every other field, including the facepile list.
    	 */
    	private long defaultGameId = 0;
    	private String defaultGameName = null;
    	private String defaultMilestoneName = null;
    	private String defaultIconUrl = null;
    	private String defaultTitle = null;
    	private String defaultSubtitle = null;
    	private XPromoCellType defaultCellType = null;
    	private String defaultPackageName = null;
    	private String defaultDeepLinkUrl = null;
    	private XPromoMilestone.MilestoneState defaultMilestoneState = null;
    	private int defaultTotalFacepileUserCount = 0;
    	private List<XPromoFacepileData> defaultFacepileUsers = null;

    	/**
    	 * Delegates are resolved once and reused for each read or write; cellType and
    	 * milestoneState are handled by whatever adapters Gson has for those types.
    	 */
    	public GsonTypeAdapter(Gson gson) {
    		this.gameIdAdapter = gson.getAdapter(Long.class);
    		this.gameNameAdapter = gson.getAdapter(String.class);
    		this.milestoneNameAdapter = gson.getAdapter(String.class);
    		this.iconUrlAdapter = gson.getAdapter(String.class);
    		this.titleAdapter = gson.getAdapter(String.class);
    		this.subtitleAdapter = gson.getAdapter(String.class);
    		this.cellTypeAdapter = gson.getAdapter(XPromoCellType.class);
    		this.packageNameAdapter = gson.getAdapter(String.class);
    		this.deepLinkUrlAdapter = gson.getAdapter(String.class);
    		this.milestoneStateAdapter = gson.getAdapter(XPromoMilestone.MilestoneState.class);
    		this.totalFacepileUserCountAdapter = gson.getAdapter(Integer.class);
    		// The list delegate comes from a TypeToken so Gson knows the element type
    		// XPromoFacepileData, which a plain List class literal would lose to erasure.
    		this.facepileUsersAdapter = gson.getAdapter((new TypeToken<List<XPromoFacepileData>>() {}));
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultGameId(long gameId) {
    		this.defaultGameId = gameId;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultGameName(String gameName) {
    		this.defaultGameName = gameName;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultMilestoneName(String milestoneName) {
    		this.defaultMilestoneName = milestoneName;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultIconUrl(String iconUrl) {
    		this.defaultIconUrl = iconUrl;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultTitle(String title) {
    		this.defaultTitle = title;
    		return this;
    	}

    	/**
    	 * Sets the default for the subtitle slot, the same field that is written from caption()
    	 * under the key subtitle.
    	 */
    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultCaption(String caption) {
    		this.defaultSubtitle = caption;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultCellType(XPromoCellType cellType) {
    		this.defaultCellType = cellType;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultPackageName(String packageName) {
    		this.defaultPackageName = packageName;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultDeepLinkUrl(String deepLinkUrl) {
    		this.defaultDeepLinkUrl = deepLinkUrl;
    		return this;
    	}

    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultMilestoneState(XPromoMilestone.MilestoneState milestoneState) {
    		this.defaultMilestoneState = milestoneState;
    		return this;
    	}

    	/**
    	 * The count default is a plain int and is used only when the key totalFacepileUserCount is
    	 * missing.
    	 */
    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultTotalFacepileUserCount(int totalFacepileUserCount) {
    		this.defaultTotalFacepileUserCount = totalFacepileUserCount;
    		return this;
    	}

    	/**
    	 * The given list is stored as is and used for every read that lacks the facepileUsers key.
    	 */
    	public final AutoValue_XPromoMilestone.GsonTypeAdapter setDefaultFacepileUsers(List<XPromoFacepileData> facepileUsers) {
    		this.defaultFacepileUsers = facepileUsers;
    		return this;
    	}

    	@Override
    	public final void write(JsonWriter jsonWriter, XPromoMilestone object) throws IOException {
    		if (object == null) {
    			jsonWriter.nullValue();
    		} else {
    			// Keys go out in constructor order, with the caption value written under the key
    			// subtitle so that read can map it back.
    			jsonWriter.beginObject();
    			jsonWriter.name("gameId");
    			this.gameIdAdapter.write(jsonWriter, object.gameId());
    			jsonWriter.name("gameName");
    			this.gameNameAdapter.write(jsonWriter, object.gameName());
    			jsonWriter.name("milestoneName");
    			this.milestoneNameAdapter.write(jsonWriter, object.milestoneName());
    			jsonWriter.name("iconUrl");
    			this.iconUrlAdapter.write(jsonWriter, object.iconUrl());
    			jsonWriter.name("title");
    			this.titleAdapter.write(jsonWriter, object.title());
    			jsonWriter.name("subtitle");
    			this.subtitleAdapter.write(jsonWriter, object.caption());
    			jsonWriter.name("cellType");
    			this.cellTypeAdapter.write(jsonWriter, object.cellType());
    			jsonWriter.name("packageName");
    			this.packageNameAdapter.write(jsonWriter, object.packageName());
    			jsonWriter.name("deepLinkUrl");
    			this.deepLinkUrlAdapter.write(jsonWriter, object.deepLinkUrl());
    			jsonWriter.name("milestoneState");
    			this.milestoneStateAdapter.write(jsonWriter, object.milestoneState());
    			jsonWriter.name("totalFacepileUserCount");
    			this.totalFacepileUserCountAdapter.write(jsonWriter, object.totalFacepileUserCount());
    			jsonWriter.name("facepileUsers");
    			// The list is written through the TypeToken delegate, which writes each element
    			// with the adapter Gson has for XPromoFacepileData.
    			this.facepileUsersAdapter.write(jsonWriter, object.facepileUsers());
    			jsonWriter.endObject();
    		}
    	}

    	@Override
    	public final XPromoMilestone read(JsonReader jsonReader) throws IOException {
    		// A JSON null is consumed and yields a null milestone.
    		if (jsonReader.peek() == JsonToken.NULL) {
    			jsonReader.nextNull();
    			return null;
    		} else {
    			jsonReader.beginObject();
    			// Every local starts at its default, so for {"gameId":3,"subtitle":"S"} the result
    			// has gameId 3, subtitle S, and the count and all other fields at their defaults.
    			long gameId = this.defaultGameId;
    			String gameName = this.defaultGameName;
    			String milestoneName = this.defaultMilestoneName;
    			String iconUrl = this.defaultIconUrl;
    			String title = this.defaultTitle;
    			String subtitle = this.defaultSubtitle;
    			XPromoCellType cellType = this.defaultCellType;
    			String packageName = this.defaultPackageName;
    			String deepLinkUrl = this.defaultDeepLinkUrl;
    			XPromoMilestone.MilestoneState milestoneState = this.defaultMilestoneState;
    			int totalFacepileUserCount = this.defaultTotalFacepileUserCount;
    			List<XPromoFacepileData> facepileUsers = this.defaultFacepileUsers;

    			while (jsonReader.hasNext()) {
    				String _name = jsonReader.nextName();
    				// Keys can arrive in any order, and a repeated key keeps its last value.
    				switch (_name) {
    					case "gameId":
    						// gameId and totalFacepileUserCount are unboxed from their delegates,
    						// so both must be JSON numbers.
    						gameId = this.gameIdAdapter.read(jsonReader).longValue();
    						break;
    					case "gameName":
    						gameName = this.gameNameAdapter.read(jsonReader);
    						break;
    					case "milestoneName":
    						milestoneName = this.milestoneNameAdapter.read(jsonReader);
    						break;
    					case "iconUrl":
    						iconUrl = this.iconUrlAdapter.read(jsonReader);
    						break;
    					case "title":
    						title = this.titleAdapter.read(jsonReader);
    						break;
    					case "subtitle":
    						// The subtitle key fills the constructor's subtitle slot, matching how
    						// write stores caption().
    						subtitle = this.subtitleAdapter.read(jsonReader);
    						break;
    					case "cellType":
    						cellType = this.cellTypeAdapter.read(jsonReader);
    						break;
    					case "packageName":
    						packageName = this.packageNameAdapter.read(jsonReader);
    						break;
    					case "deepLinkUrl":
    						deepLinkUrl = this.deepLinkUrlAdapter.read(jsonReader);
    						break;
    					case "milestoneState":
    						milestoneState = this.milestoneStateAdapter.read(jsonReader);
    						break;
    					case "totalFacepileUserCount":
    						totalFacepileUserCount = this.totalFacepileUserCountAdapter.read(jsonReader).intValue();
    						break;
    					case "facepileUsers":
    						facepileUsers = this.facepileUsersAdapter.read(jsonReader);
    						break;
    					default:
    						// Unknown keys are skipped along with their whole value.
    						jsonReader.skipValue();
    				}
    			}

    			// The closing brace is consumed before building, leaving the reader after this
    			// object.
    			jsonReader.endObject();
    			return new AutoValue_XPromoMilestone(gameId, gameName, milestoneName, iconUrl, title, subtitle, cellType, packageName, deepLinkUrl, milestoneState, totalFacepileUserCount, facepileUsers);
    		}
    	}
    }
}
