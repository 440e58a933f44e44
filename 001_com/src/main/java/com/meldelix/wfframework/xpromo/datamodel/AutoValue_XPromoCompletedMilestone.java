/*
 * Holds the concrete value type for a completed milestone, plus a Gson TypeAdapter that writes it
 * to and reads it from a JSON object. The constructor only forwards all eight fields to the
 * superclass. The adapter fetches one delegate adapter per field from Gson when it is created and
 * can be given per-field defaults through chainable setters. It uses those defaults for any key
 * absent from the JSON being read. Writing and reading use the same eight key names, so the output
 * of write can be fed back to read.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class AutoValue_XPromoCompletedMilestone extends $AutoValue_XPromoCompletedMilestone {

	public AutoValue_XPromoCompletedMilestone(
			long milestoneId,
			long gameId,
			Integer rewardValue, 
			XPromoRewardType rewardType, 
			String title, 
			String caption, 
			String rewardTitle, 
			String rewardCaption) {
		super(milestoneId, gameId, rewardValue, rewardType, title, caption, rewardTitle, rewardCaption);
	}

    /**
     * Must be constructed with the Gson instance whose adapters, for example the one for
     * XPromoRewardType, should handle the field values.
     */
    public final static class GsonTypeAdapter extends TypeAdapter<XPromoCompletedMilestone> {
    	private final TypeAdapter<Long> milestoneIdAdapter;
    	private final TypeAdapter<Long> gameIdAdapter;
    	private final TypeAdapter<Integer> rewardValueAdapter;
    	private final TypeAdapter<XPromoRewardType> rewardTypeAdapter;
    	private final TypeAdapter<String> titleAdapter;
    	private final TypeAdapter<String> captionAdapter;
    	private final TypeAdapter<String> rewardTitleAdapter;
    	private final TypeAdapter<String> rewardCaptionAdapter;
    	/**
    	 * Fallbacks for keys missing from the input: both ids fall back to 0 and every other field
    	 * to null until a setter changes them.
    	 */
    	private long defaultMilestoneId = 0;
    	private long defaultGameId = 0;
    	private Integer defaultRewardValue = null;
    	private XPromoRewardType defaultRewardType = null;
    	private String defaultTitle = null;
    	private String defaultCaption = null;
    	private String defaultRewardTitle = null;
    	private String defaultRewardCaption = null;

    	/**
    	 * Each delegate is looked up once here and reused for every later read and write, not
    	 * resolved again per call.
    	 */
    	public GsonTypeAdapter(Gson gson) {
    		this.milestoneIdAdapter = gson.getAdapter(Long.class);
    		this.gameIdAdapter = gson.getAdapter(Long.class);
    		this.rewardValueAdapter = gson.getAdapter(Integer.class);
    		this.rewardTypeAdapter = gson.getAdapter(XPromoRewardType.class);
    		this.titleAdapter = gson.getAdapter(String.class);
    		this.captionAdapter = gson.getAdapter(String.class);
    		this.rewardTitleAdapter = gson.getAdapter(String.class);
    		this.rewardCaptionAdapter = gson.getAdapter(String.class);
    	}

    	/**
    	 * The default setters return this so several can be chained; a default set here affects
    	 * only reads made afterwards by this adapter instance.
    	 */
    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultMilestoneId(long milestoneId) {
    		this.defaultMilestoneId = milestoneId;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultGameId(long gameId) {
    		this.defaultGameId = gameId;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultRewardValue(Integer rewardValue) {
    		this.defaultRewardValue = rewardValue;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultRewardType(XPromoRewardType rewardType) {
    		this.defaultRewardType = rewardType;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultTitle(String title) {
    		this.defaultTitle = title;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultCaption(String caption) {
    		this.defaultCaption = caption;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultRewardTitle(String rewardTitle) {
    		this.defaultRewardTitle = rewardTitle;
    		return this;
    	}

    	public final AutoValue_XPromoCompletedMilestone.GsonTypeAdapter setDefaultRewardCaption(String rewardCaption) {
    		this.defaultRewardCaption = rewardCaption;
    		return this;
    	}

    	@Override
    	public final void write(JsonWriter jsonWriter, XPromoCompletedMilestone object) throws IOException {
    		// Keys are always written in the same fixed order, and each value, including a null
    		// string, is handed to that field's delegate adapter.
    		if (object == null) {
    			jsonWriter.nullValue();
    		} else {
    			jsonWriter.beginObject();
    			jsonWriter.name("milestoneId");
    			this.milestoneIdAdapter.write(jsonWriter, object.milestoneId());
    			jsonWriter.name("gameId");
    			this.gameIdAdapter.write(jsonWriter, object.gameId());
    			jsonWriter.name("rewardValue");
    			this.rewardValueAdapter.write(jsonWriter, object.rewardValue());
    			jsonWriter.name("rewardType");
    			this.rewardTypeAdapter.write(jsonWriter, object.rewardType());
    			jsonWriter.name("title");
    			this.titleAdapter.write(jsonWriter, object.title());
    			jsonWriter.name("caption");
    			this.captionAdapter.write(jsonWriter, object.caption());
    			jsonWriter.name("rewardTitle");
    			this.rewardTitleAdapter.write(jsonWriter, object.rewardTitle());
    			jsonWriter.name("rewardCaption");
    			this.rewardCaptionAdapter.write(jsonWriter, object.rewardCaption());
    			jsonWriter.endObject();
    		}
    	}

    	@Override
    	public final XPromoCompletedMilestone read(JsonReader jsonReader) throws IOException {
    		// A JSON null yields a null milestone, and the token is consumed so the reader stays
    		// positioned for the caller.
    		if (jsonReader.peek() == JsonToken.NULL) {
    			jsonReader.nextNull();
    			return null;
    		} else {
    			jsonReader.beginObject();
    			// Locals start from the configured defaults, so a key missing from the object
    			// keeps its default; for {"gameId":7} with no setters called, the result has
    			// milestoneId 0, gameId 7 and null for every other field.
    			long milestoneId = this.defaultMilestoneId;
    			long gameId = this.defaultGameId;
    			Integer rewardValue = this.defaultRewardValue;
    			XPromoRewardType rewardType = this.defaultRewardType;
    			String title = this.defaultTitle;
    			String caption = this.defaultCaption;
    			String rewardTitle = this.defaultRewardTitle;
    			String rewardCaption = this.defaultRewardCaption;

    			// Keys may come in any order; if a key repeats, its last value wins.
    			while (jsonReader.hasNext()) {
    				String _name = jsonReader.nextName();
    				switch (_name) {
    					case "milestoneId":
    						// The id value must be a JSON number, because the boxed result from
    						// the delegate is unboxed with longValue.
    						milestoneId = this.milestoneIdAdapter.read(jsonReader).longValue();
    						break;
    					case "gameId":
    						gameId = this.gameIdAdapter.read(jsonReader).longValue();
    						break;
    					case "rewardValue":
    						rewardValue = this.rewardValueAdapter.read(jsonReader);
    						break;
    					case "rewardType":
    						rewardType = this.rewardTypeAdapter.read(jsonReader);
    						break;
    					case "title":
    						title = this.titleAdapter.read(jsonReader);
    						break;
    					case "caption":
    						caption = this.captionAdapter.read(jsonReader);
    						break;
    					case "rewardTitle":
    						rewardTitle = this.rewardTitleAdapter.read(jsonReader);
    						break;
    					case "rewardCaption":
    						rewardCaption = this.rewardCaptionAdapter.read(jsonReader);
    						break;
    					// Unknown keys are skipped whole, including nested objects or arrays, so
    					// extra server fields do not stop the read.
    					default:
    						jsonReader.skipValue();
    				}
    			}

    			// endObject runs after the loop to consume the closing brace before the instance
    			// is built.
    			jsonReader.endObject();
    			return new AutoValue_XPromoCompletedMilestone(milestoneId, gameId, rewardValue, rewardType, title, caption, rewardTitle, rewardCaption);
    		}
    	}
    }
}
