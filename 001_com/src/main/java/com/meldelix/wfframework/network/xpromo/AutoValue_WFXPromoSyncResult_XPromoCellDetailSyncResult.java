/*
 * Reads and writes one cross-promotion cell detail as JSON with Gson, mapping ten JSON keys onto
 * the value class's ten constructor arguments. Some keys differ from the field names: xpromo_game
 * fills gameName, name fills milestoneName, profiles fills fbProfilePics, links fills
 * redirectLinks and actionable fills isActionable. Each field has its own delegate adapter from
 * Gson and a default used when its key is absent, which chained setters can change before reading;
 * unknown keys are skipped.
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
 * The adapter's read builds its results by passing the ten values straight to the base class
 * constructor.
 */
final class AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult extends BaseXPromoCellDetailSyncResult {
	AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(String cellType, int gameId, String gameName, String milestoneName, String iconUrl, String title, String caption, List<Long> fbProfilePics, List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks, boolean isActionable) {
		super(cellType, gameId, gameName, milestoneName, iconUrl, title, caption, fbProfilePics, redirectLinks, isActionable);
	}

    public final static class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoCellDetailSyncResult> {
    	private final TypeAdapter<String> cellTypeAdapter;
    	private final TypeAdapter<Integer> gameIdAdapter;
    	private final TypeAdapter<String> gameNameAdapter;
    	private final TypeAdapter<String> milestoneNameAdapter;
    	private final TypeAdapter<String> iconUrlAdapter;
    	private final TypeAdapter<String> titleAdapter;
    	private final TypeAdapter<String> captionAdapter;
    	private final TypeAdapter<java.util.List<Long>> fbProfilePicsAdapter;
    	private final TypeAdapter<java.util.List<WFXPromoSyncResult.XPromoLinkSyncResult>> redirectLinksAdapter;
    	private final TypeAdapter<Boolean> isActionableAdapter;
    	/**
    	 * String defaults start as null, gameId as 0, the two lists as unmodifiable empty lists
    	 * and isActionable as false.
    	 */
    	private String defaultCellType = null;
    	private int defaultGameId = 0;
    	private String defaultGameName = null;
    	private String defaultMilestoneName = null;
    	private String defaultIconUrl = null;
    	private String defaultTitle = null;
    	private String defaultCaption = null;
    	private java.util.List<Long> defaultFbProfilePics = java.util.Collections.emptyList();
    	private java.util.List<WFXPromoSyncResult.XPromoLinkSyncResult> defaultRedirectLinks = java.util.Collections.emptyList();
    	private boolean defaultIsActionable = false;

    	/**
    	 * Each String field gets its own adapter field, all requested from Gson for String; the
    	 * two lists use TypeToken so Gson resolves adapters for their element types, including
    	 * XPromoLinkSyncResult for links.
    	 */
    	public GsonTypeAdapter(Gson gson) {
    		this.cellTypeAdapter = gson.getAdapter(String.class);
    		this.gameIdAdapter = gson.getAdapter(Integer.class);
    		this.gameNameAdapter = gson.getAdapter(String.class);
    		this.milestoneNameAdapter = gson.getAdapter(String.class);
    		this.iconUrlAdapter = gson.getAdapter(String.class);
    		this.titleAdapter = gson.getAdapter(String.class);
    		this.captionAdapter = gson.getAdapter(String.class);
    		this.fbProfilePicsAdapter = gson.getAdapter(new TypeToken<java.util.List<Long>>() {});
    		this.redirectLinksAdapter = gson.getAdapter(new TypeToken<java.util.List<WFXPromoSyncResult.XPromoLinkSyncResult>>() {});
    		this.isActionableAdapter = gson.getAdapter(Boolean.class);
    	}

    	/**
    	 * Each setter replaces one default and returns the adapter for chaining; read copies the
    	 * defaults once per object, so a change affects only later reads.
    	 */
    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultCellType(String defaultCellType) {
    		this.defaultCellType = defaultCellType;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultGameId(int defaultGameId) {
    		this.defaultGameId = defaultGameId;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultGameName(String defaultGameName) {
    		this.defaultGameName = defaultGameName;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultMilestoneName(String defaultMilestoneName) {
    		this.defaultMilestoneName = defaultMilestoneName;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultIconUrl(String defaultIconUrl) {
    		this.defaultIconUrl = defaultIconUrl;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultTitle(String defaultTitle) {
    		this.defaultTitle = defaultTitle;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultCaption(String defaultCaption) {
    		this.defaultCaption = defaultCaption;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultFbProfilePics(java.util.List<Long> defaultFbProfilePics) {
    		this.defaultFbProfilePics = defaultFbProfilePics;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultRedirectLinks(java.util.List<WFXPromoSyncResult.XPromoLinkSyncResult> defaultRedirectLinks) {
    		this.defaultRedirectLinks = defaultRedirectLinks;
    		return this;
    	}

    	public AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter setDefaultIsActionable(boolean defaultIsActionable) {
    		this.defaultIsActionable = defaultIsActionable;
    		return this;
    	}

    	/**
    	 * A null object becomes JSON null; otherwise all ten keys are written in a fixed order,
    	 * whichever of them were present when the object was read.
    	 */
    	@Override
    	public void write(JsonWriter jsonWriter, WFXPromoSyncResult.XPromoCellDetailSyncResult object) throws IOException {
    		if (object == null) {
    			jsonWriter.nullValue();
    			return;
    		}
    		jsonWriter.beginObject();
    		jsonWriter.name("cell_type");
    		cellTypeAdapter.write(jsonWriter, object.cellType());
    		jsonWriter.name("game_id");
    		// gameId and isActionable are primitives, boxed to Integer and Boolean for their
    		// adapters, so they are never written as null.
    		gameIdAdapter.write(jsonWriter, object.gameId());
    		jsonWriter.name("xpromo_game");
    		gameNameAdapter.write(jsonWriter, object.gameName());
    		jsonWriter.name("name");
    		milestoneNameAdapter.write(jsonWriter, object.milestoneName());
    		jsonWriter.name("icon_url");
    		iconUrlAdapter.write(jsonWriter, object.iconUrl());
    		jsonWriter.name("title");
    		titleAdapter.write(jsonWriter, object.title());
    		jsonWriter.name("caption");
    		captionAdapter.write(jsonWriter, object.caption());
    		jsonWriter.name("profiles");
    		fbProfilePicsAdapter.write(jsonWriter, object.fbProfilePics());
    		jsonWriter.name("links");
    		redirectLinksAdapter.write(jsonWriter, object.redirectLinks());
    		jsonWriter.name("actionable");
    		isActionableAdapter.write(jsonWriter, object.isActionable());
    		jsonWriter.endObject();
    	}

    	@Override
    	public WFXPromoSyncResult.XPromoCellDetailSyncResult read(JsonReader jsonReader) throws IOException {
    		// A JSON null is consumed so the reader moves past it, and read returns null rather
    		// than an object filled with defaults.
    		if (jsonReader.peek() == JsonToken.NULL) {
    			jsonReader.nextNull();
    			return null;
    		}
    		jsonReader.beginObject();
    		// Every local starts at its default, so a key missing from the input keeps that value.
    		// For example, input with only game_id 7 and title Hi yields gameId 7 and title Hi,
    		// null for the other strings, empty profiles and links, and isActionable false.
    		String cellType = defaultCellType;
    		int gameId = defaultGameId;
    		String gameName = defaultGameName;
    		String milestoneName = defaultMilestoneName;
    		String iconUrl = defaultIconUrl;
    		String title = defaultTitle;
    		String caption = defaultCaption;
    		java.util.List<Long> fbProfilePics = defaultFbProfilePics;
    		java.util.List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks = defaultRedirectLinks;
    		boolean isActionable = defaultIsActionable;
    		// Keys may come in any order; each recognized key reads its value with the matching
    		// adapter and continues the loop, and a repeated key overwrites the earlier value.
    		while (jsonReader.hasNext()) {
    			String _name = jsonReader.nextName();
    			switch (_name) {
    				case "cell_type": {
    					cellType = cellTypeAdapter.read(jsonReader);
    					continue;
    				}
    				case "game_id": {
    					gameId = gameIdAdapter.read(jsonReader);
    					continue;
    				}
    				case "xpromo_game": {
    					gameName = gameNameAdapter.read(jsonReader);
    					continue;
    				}
    				case "name": {
    					milestoneName = milestoneNameAdapter.read(jsonReader);
    					continue;
    				}
    				case "icon_url": {
    					iconUrl = iconUrlAdapter.read(jsonReader);
    					continue;
    				}
    				case "title": {
    					title = titleAdapter.read(jsonReader);
    					continue;
    				}
    				case "caption": {
    					caption = captionAdapter.read(jsonReader);
    					continue;
    				}
    				case "profiles": {
    					fbProfilePics = fbProfilePicsAdapter.read(jsonReader);
    					continue;
    				}
    				case "links": {
    					redirectLinks = redirectLinksAdapter.read(jsonReader);
    					continue;
    				}
    				case "actionable": {
    					isActionable = isActionableAdapter.read(jsonReader);
    					continue;
    				}
    				// Any other key has its value skipped, nested content included, leaving the
    				// reader at the next name or at the closing brace.
    				default: {
    					jsonReader.skipValue();
    				}
    			}
    		}
    		jsonReader.endObject();
    		// Values go to the constructor by position. Several adjacent arguments are all
    		// Strings, so a swapped pair would still compile and would silently mix up fields;
    		// keep this order matched to the key mapping above.
    		return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(cellType, gameId, gameName, milestoneName, iconUrl, title, caption, fbProfilePics, redirectLinks, isActionable);
    	}
    }
}
