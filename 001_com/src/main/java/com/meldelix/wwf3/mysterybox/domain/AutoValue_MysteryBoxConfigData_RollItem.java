/*
 * Holds one roll entry of a mystery box config (a package identifier, a probability and a
 * quantity) and maps it to and from a JSON object with the keys package_identifier, probability
 * and quantity. The GsonTypeAdapter writes the three values in that order. It reads them in any
 * order into locals that start from its setter defaults, then builds a new instance from them.
 * Keys that are absent, null or unknown never change a value that has already been set.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseMysteryBoxRollItem;

import java.io.IOException;

final class AutoValue_MysteryBoxConfigData_RollItem extends BaseMysteryBoxRollItem {
	AutoValue_MysteryBoxConfigData_RollItem(String packageIdentifier, int probability, int quantity) {
		super(packageIdentifier, probability, quantity);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<MysteryBoxConfigData.RollItem> {

		private final TypeAdapter<String> stringAdapter;
		/**
		 * Two separate Integer adapters are kept, one for each count, and both come from the same
		 * Gson lookup for Integer.
		 */
		private final TypeAdapter<Integer> probabilityAdapter;
		private final TypeAdapter<Integer> quantityAdapter;
		/**
		 * Defaults used for missing keys are a null identifier and 0 for probability and quantity,
		 * until a setter replaces them.
		 */
		private String packageIdentifier = null;
		private int probability = 0;
		private int quantity = 0;

		public GsonTypeAdapter(Gson gson) {
			this.stringAdapter = gson.getAdapter(String.class);
			this.probabilityAdapter = gson.getAdapter(Integer.class);
			this.quantityAdapter = gson.getAdapter(Integer.class);
		}

		public GsonTypeAdapter setDefaultPackageIdentifier(String packageIdentifier) {
			this.packageIdentifier = packageIdentifier;
			return this;
		}

		public GsonTypeAdapter setDefaultProbability(int probability) {
			this.probability = probability;
			return this;
		}

		public GsonTypeAdapter setDefaultQuantity(int quantity) {
			this.quantity = quantity;
			return this;
		}

		@Override
		public void write(JsonWriter jsonWriter, MysteryBoxConfigData.RollItem object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("package_identifier");
			stringAdapter.write(jsonWriter, object.packageIdentifier());
			jsonWriter.name("probability");
			// probability and quantity are boxed to Integer so that they can be passed to the
			// Integer adapters.
			probabilityAdapter.write(jsonWriter, object.probability());
			jsonWriter.name("quantity");
			quantityAdapter.write(jsonWriter, object.quantity());
			jsonWriter.endObject();
		}

		@Override
		public MysteryBoxConfigData.RollItem read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			// Locals start from the defaults, so an input of {} gives the defaults unchanged: a
			// null identifier, probability 0 and quantity 0 unless setters were called.
			String packageIdentifier = this.packageIdentifier;
			int probability = this.probability;
			int quantity = this.quantity;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A JSON null is consumed without assignment. This also keeps the unboxing of
				// probability and quantity from ever receiving null.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
					case "package_identifier": {
						packageIdentifier = stringAdapter.read(jsonReader);
						continue;
					}
					case "probability": {
						probability = probabilityAdapter.read(jsonReader);
						continue;
					}
					case "quantity": {
						quantity = quantityAdapter.read(jsonReader);
						continue;
					}
					// Unrecognised keys have their values skipped, so the reader stays positioned
					// on the next name.
					default: {
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_MysteryBoxConfigData_RollItem(packageIdentifier, probability, quantity);
		}
	}
}
