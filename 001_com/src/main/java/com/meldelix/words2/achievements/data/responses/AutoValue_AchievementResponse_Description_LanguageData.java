/*
 * Turns language data to and from AchievementResponse.Description.LanguageData, a pair of strings
 * stored under "singular" and "plural". The nested adapter reads and writes both through Gson's
 * String adapter. It ignores JSON nulls and unknown keys, and fills any string that is missing
 * from defaults held on the adapter instance.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_AchievementResponse_Description_LanguageData;

import java.io.IOException;

final class AutoValue_AchievementResponse_Description_LanguageData extends $AutoValue_AchievementResponse_Description_LanguageData {

    AutoValue_AchievementResponse_Description_LanguageData(final String singularString, final String pluralString) {
        super(singularString, pluralString);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse.Description.LanguageData> {
        private final TypeAdapter<String> singularStringAdapter;
        private final TypeAdapter<String> pluralStringAdapter;
        /**
         * Defaults for read, both null until their setters run. read copies them into locals at
         * its start, so reading never alters them.
         */
        private String singularString = null;
        private String pluralString = null;

        public GsonTypeAdapter(final Gson gson) {
            this.singularStringAdapter = gson.getAdapter(String.class);
            this.pluralStringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final AchievementResponse.Description.LanguageData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // The writer emits "singular" before "plural", but read accepts the two keys in any
            // order.
            jsonWriter.beginObject();
            jsonWriter.name("singular");
            this.singularStringAdapter.write(jsonWriter, object.singularString());
            jsonWriter.name("plural");
            this.pluralStringAdapter.write(jsonWriter, object.pluralString());
            jsonWriter.endObject();
        }

        @Override
        public final AchievementResponse.Description.LanguageData read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String _singularString = this.singularString;
            String _pluralString = this.pluralString;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and skipped. {"singular": null, "plural": "points"}
                // therefore keeps the default singular and sets plural to "points".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "singular": {
                            _singularString = this.singularStringAdapter.read(jsonReader);
                            break;
                        }
                        case "plural": {
                            _pluralString = this.pluralStringAdapter.read(jsonReader);
                            break;
                        }
                        default: {
                            // An unknown key is skipped along with its whole value, so the loop
                            // stays on the next name.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Either string may be null here when the JSON lacked it and no default was set. This
            // adapter does no check before building the value.
            return new AutoValue_AchievementResponse_Description_LanguageData(_singularString, _pluralString);
        }

        /**
         * Chainable setters. Each read takes whatever defaults are current when it starts, so
         * setting them after the adapter is shared changes later results.
         */
        public final GsonTypeAdapter setDefaultSingularString(final String _defaultSingularString) {
            this.singularString = _defaultSingularString;
            return this;
        }

        public final GsonTypeAdapter setDefaultPluralString(final String _defaultPluralString) {
            this.pluralString = _defaultPluralString;
            return this;
        }
    }
}
