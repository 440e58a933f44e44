/*
 * Holds the concrete value type for one facepile entry (name, tile letter, picture URL and user
 * id), plus a Gson TypeAdapter for it. The adapter writes the four fields under fixed keys and
 * reads them back in any order. Each field starts from a configurable default, so an absent key
 * keeps that default.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class AutoValue_XPromoFacepileData extends $AutoValue_XPromoFacepileData {

	public AutoValue_XPromoFacepileData(
			String name,
			String tileDisplayLetter,
			String profilePictureUrl,
			long userId) {
		super(name, tileDisplayLetter, profilePictureUrl, userId);
	}

    public final static class GsonTypeAdapter extends TypeAdapter<XPromoFacepileData> {
    	private final TypeAdapter<String> nameAdapter;
    	private final TypeAdapter<String> tileDisplayLetterAdapter;
    	private final TypeAdapter<String> profilePictureUrlAdapter;
    	private final TypeAdapter<Long> userIdAdapter;
    	private String defaultName = null;
    	private String defaultTileDisplayLetter = null;
    	private String defaultProfilePictureUrl = null;
    	/**
    	 * userId falls back to 0 and the three strings to null when the input lacks them.
    	 */
    	private long defaultUserId = 0;

    	/**
    	 * Delegates are fetched from the given Gson once and reused for every call.
    	 */
    	public GsonTypeAdapter(Gson gson) {
    		this.nameAdapter = gson.getAdapter(String.class);
    		this.tileDisplayLetterAdapter = gson.getAdapter(String.class);
    		this.profilePictureUrlAdapter = gson.getAdapter(String.class);
    		this.userIdAdapter = gson.getAdapter(Long.class);
    	}

    	/**
    	 * Setters return this for chaining and change only the results of later reads.
    	 */
    	public final AutoValue_XPromoFacepileData.GsonTypeAdapter setDefaultName(String name) {
    		this.defaultName = name;
    		return this;
    	}

    	public final AutoValue_XPromoFacepileData.GsonTypeAdapter setDefaultTileDisplayLetter(String tileDisplayLetter) {
    		this.defaultTileDisplayLetter = tileDisplayLetter;
    		return this;
    	}

    	public final AutoValue_XPromoFacepileData.GsonTypeAdapter setDefaultProfilePictureUrl(String profilePictureUrl) {
    		this.defaultProfilePictureUrl = profilePictureUrl;
    		return this;
    	}

    	public final AutoValue_XPromoFacepileData.GsonTypeAdapter setDefaultUserId(long userId) {
    		this.defaultUserId = userId;
    		return this;
    	}

    	@Override
    	public final void write(JsonWriter jsonWriter, XPromoFacepileData object) throws IOException {
    		if (object == null) {
    			jsonWriter.nullValue();
    		} else {
    			// All four keys are always written, in this order, and a null field is passed to
    			// its delegate.
    			jsonWriter.beginObject();
    			jsonWriter.name("name");
    			this.nameAdapter.write(jsonWriter, object.name());
    			jsonWriter.name("tileDisplayLetter");
    			this.tileDisplayLetterAdapter.write(jsonWriter, object.tileDisplayLetter());
    			jsonWriter.name("profilePictureUrl");
    			this.profilePictureUrlAdapter.write(jsonWriter, object.profilePictureUrl());
    			jsonWriter.name("userId");
    			this.userIdAdapter.write(jsonWriter, object.userId());
    			jsonWriter.endObject();
    		}
    	}

    	@Override
    	public final XPromoFacepileData read(JsonReader jsonReader) throws IOException {
    		// A JSON null is consumed and returns null, leaving the reader just after that token.
    		if (jsonReader.peek() == JsonToken.NULL) {
    			jsonReader.nextNull();
    			return null;
    		} else {
    			jsonReader.beginObject();
    			String name = this.defaultName;
    			String tileDisplayLetter = this.defaultTileDisplayLetter;
    			String profilePictureUrl = this.defaultProfilePictureUrl;
    			long userId = this.defaultUserId;

    			// For {"userId":5,"name":"A"} the loop sets userId 5 and name A, while
    			// tileDisplayLetter and profilePictureUrl keep their defaults.
    			while (jsonReader.hasNext()) {
    				String _name = jsonReader.nextName();
    				switch (_name) {
    					case "name":
    						name = this.nameAdapter.read(jsonReader);
    						break;
    					case "tileDisplayLetter":
    						tileDisplayLetter = this.tileDisplayLetterAdapter.read(jsonReader);
    						break;
    					case "profilePictureUrl":
    						profilePictureUrl = this.profilePictureUrlAdapter.read(jsonReader);
    						break;
    					case "userId":
    						// userId must be a JSON number, since the delegate's Long result is
    						// unboxed.
    						userId = this.userIdAdapter.read(jsonReader).longValue();
    						break;
    					default:
    						// The value of any other key is skipped, so unknown fields are
    						// tolerated.
    						jsonReader.skipValue();
    				}
    			}

    			jsonReader.endObject();
    			// The object is closed before the value is built, so the reader ends up after this
    			// object.
    			return new AutoValue_XPromoFacepileData(name, tileDisplayLetter, profilePictureUrl, userId);
    		}
    	}
    }
}
