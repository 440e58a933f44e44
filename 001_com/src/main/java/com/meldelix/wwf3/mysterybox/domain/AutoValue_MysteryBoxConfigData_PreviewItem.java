/*
 * Holds one preview item of a mystery box config (a name with a max and a min count) and maps it
 * to and from a JSON object with the keys name, max and min. The GsonTypeAdapter reads into locals
 * seeded from its setter defaults, so keys that are absent or null fall back to those defaults.
 * The defaults start as null for name and 0 for both counts.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseMysteryBoxPreviewItem;

import java.io.IOException;

final class AutoValue_MysteryBoxConfigData_PreviewItem extends BaseMysteryBoxPreviewItem {
	AutoValue_MysteryBoxConfigData_PreviewItem(String name, int max, int min) {
		super(name, max, min);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData.PreviewItem> {

		private final TypeAdapter<String> stringAdapter;
		private final TypeAdapter<Integer> maxAdapter;
		private final TypeAdapter<Integer> minAdapter;
		private String name = null;
		private int max = 0;
		private int min = 0;

		public GsonTypeAdapter(Gson gson) {
			this.stringAdapter = gson.getAdapter(String.class);
			// Both counts use the boxed Integer adapter. Values read from it are unboxed into int,
			// and null never reaches that unboxing because null values are consumed before the
			// switch.
			this.maxAdapter = gson.getAdapter(Integer.class);
			this.minAdapter = gson.getAdapter(Integer.class);
		}

		public GsonTypeAdapter setDefaultName(String name) {
			this.name = name;
			return this;
		}

		public GsonTypeAdapter setDefaultMax(int max) {
			this.max = max;
			return this;
		}

		public GsonTypeAdapter setDefaultMin(int min) {
			this.min = min;
			return this;
		}

		@Override
		public void write(JsonWriter jsonWriter, MysteryBoxConfigData.PreviewItem object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			// Written in the order name, max, min; read accepts the keys in any order and any
			// number of times, and the last occurrence wins.
			jsonWriter.beginObject();
			jsonWriter.name("name");
			stringAdapter.write(jsonWriter, object.name());
			jsonWriter.name("max");
			maxAdapter.write(jsonWriter, object.max());
			jsonWriter.name("min");
			minAdapter.write(jsonWriter, object.min());
			jsonWriter.endObject();
		}

		@Override
		public MysteryBoxConfigData.PreviewItem read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			String name = this.name;
			int max = this.max;
			int min = this.min;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A null value is consumed and skipped, so the field keeps its default. For
				// {"max": null, "min": 2} the result has max equal to the configured default (0
				// unless setDefaultMax was called) and min equal to 2.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "name": {
						name = stringAdapter.read(jsonReader);
						continue;
					}
					case "max": {
						max = maxAdapter.read(jsonReader);
						continue;
					}
					case "min": {
						min = minAdapter.read(jsonReader);
						continue;
					}
					// Any other key has its value skipped so that parsing can go on to the next
					// name.
					default: {
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_MysteryBoxConfigData_PreviewItem(name, max, min);
		}
	}
}
