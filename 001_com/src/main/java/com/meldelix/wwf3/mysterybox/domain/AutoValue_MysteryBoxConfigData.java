/*
 * Holds the mystery box configuration (a roll type, an optional list of preview items and a list
 * of roll items) on top of BaseMysteryBoxConfigData, and converts it to and from JSON with Gson.
 * The nested GsonTypeAdapter writes the three values under the keys roll_type, roll_preview and
 * roll_data. It reads them back into a new instance and hands each list to the adapter that the
 * given Gson supplies for a List of PreviewItem or RollItem. Defaults set through its setters fill
 * in any key that is absent or null in the input.
 */
package com.meldelix.wwf3.mysterybox.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseMysteryBoxConfigData;

import java.io.IOException;
import java.util.List;

final class AutoValue_MysteryBoxConfigData extends BaseMysteryBoxConfigData {
	AutoValue_MysteryBoxConfigData(String rollType, @Nullable List<MysteryBoxConfigData.PreviewItem> previewItems, List<MysteryBoxConfigData.RollItem> rollData) {
		super(rollType, previewItems, rollData);
	}

	/**
	 * The three default fields are copied into locals at the start of every read, so a setter call
	 * changes the result of each later parse done by this adapter instance. Each setter returns
	 * this, so defaults can be chained right after construction.
	 */
	public static final class GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData> {

		private final TypeAdapter<String> stringAdapter;
		private final TypeAdapter<List<MysteryBoxConfigData.PreviewItem>> previewItemsAdapter;
		private final TypeAdapter<List<MysteryBoxConfigData.RollItem>> rollDataAdapter;
		private String rollType = null;
		private List<MysteryBoxConfigData.PreviewItem> previewItems = null;
		private List<MysteryBoxConfigData.RollItem> rollData = null;

		public GsonTypeAdapter(Gson gson) {
			this.stringAdapter = gson.getAdapter(String.class);
			// TypeToken.getParameterized builds the List of PreviewItem type at runtime, and
			// getAdapter then returns a wildcard-typed adapter. The cast gives it the concrete
			// list type that the fields need.
			this.previewItemsAdapter = (TypeAdapter<List<MysteryBoxConfigData.PreviewItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MysteryBoxConfigData.PreviewItem.class));
			this.rollDataAdapter = (TypeAdapter<List<MysteryBoxConfigData.RollItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MysteryBoxConfigData.RollItem.class));
		}

		public GsonTypeAdapter setDefaultRollType(String rollType) {
			this.rollType = rollType;
			return this;
		}

		public GsonTypeAdapter setDefaultPreviewItems(List<MysteryBoxConfigData.PreviewItem> previewItems) {
			this.previewItems = previewItems;
			return this;
		}

		public GsonTypeAdapter setDefaultRollData(List<MysteryBoxConfigData.RollItem> rollData) {
			this.rollData = rollData;
			return this;
		}

		@Override
		public void write(JsonWriter jsonWriter, MysteryBoxConfigData object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			// Keys are written in a fixed order (roll_type, roll_preview, roll_data), but read
			// accepts them in any order.
			jsonWriter.beginObject();
			jsonWriter.name("roll_type");
			stringAdapter.write(jsonWriter, object.rollType());
			jsonWriter.name("roll_preview");
			previewItemsAdapter.write(jsonWriter, object.previewItems());
			jsonWriter.name("roll_data");
			rollDataAdapter.write(jsonWriter, object.rollData());
			jsonWriter.endObject();
		}

		@Override
		public MysteryBoxConfigData read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Each value starts from its configured default, so a key missing from the JSON keeps
			// that default; with no setters called, all three are null.
			String rollType = this.rollType;
			List<MysteryBoxConfigData.PreviewItem> previewItems = this.previewItems;
			List<MysteryBoxConfigData.RollItem> rollData = this.rollData;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A JSON null for any key is consumed and ignored instead of overwriting the
				// value. For example, {"roll_type": null} yields the default roll type, not null.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "roll_type": {
						rollType = stringAdapter.read(jsonReader);
						continue;
					}
					case "roll_preview": {
						previewItems = previewItemsAdapter.read(jsonReader);
						continue;
					}
					case "roll_data": {
						rollData = rollDataAdapter.read(jsonReader);
						continue;
					}
					// Unknown keys have their whole value skipped, nested objects included, so
					// extra fields in the input do not stop parsing.
					default: {
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_MysteryBoxConfigData(rollType, previewItems, rollData);
		}
	}
}
