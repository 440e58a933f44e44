/*
 * Maps a description object to and from AchievementResponse.Description, whose only member is
 * English language data under the key "en". The nested adapter hands that member to whatever
 * adapter Gson has for LanguageData. When "en" is missing or null, it falls back to a default that
 * can be set on the adapter.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_AchievementResponse_Description;

import java.io.IOException;

final class AutoValue_AchievementResponse_Description extends $AutoValue_AchievementResponse_Description {

    AutoValue_AchievementResponse_Description(final AchievementResponse.Description.LanguageData english) {
        super(english);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse.Description> {
        private final TypeAdapter<AchievementResponse.Description.LanguageData> englishLanguageDataAdapter;
        /**
         * Used whenever the JSON has no non-null "en". It stays null until
         * setDefaultEnglishLanguageData runs and applies to every later read on this adapter.
         */
        private AchievementResponse.Description.LanguageData englishLanguageData = null;

        public GsonTypeAdapter(final Gson gson) {
            this.englishLanguageDataAdapter = gson.getAdapter(AchievementResponse.Description.LanguageData.class);
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final AchievementResponse.Description object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("en");
            this.englishLanguageDataAdapter.write(jsonWriter, object.englishLanguageData());
            jsonWriter.endObject();
        }

        @Override
        public final AchievementResponse.Description read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Any key other than "en" is skipped with its value. A null "en" leaves the default in
            // place, so {"en": null, "x": 1} gives the default language data.
            jsonReader.beginObject();
            AchievementResponse.Description.LanguageData _english = this.englishLanguageData;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else if (_name.equals("en")) {
                    _english = this.englishLanguageDataAdapter.read(jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Even {} produces a Description holding the default rather than null; only a JSON
            // null makes read return null.
            return new AutoValue_AchievementResponse_Description(_english);
        }

        public final GsonTypeAdapter setDefaultEnglishLanguageData(final AchievementResponse.Description.LanguageData _defaultEnglishLanguageData) {
            this.englishLanguageData = _defaultEnglishLanguageData;
            return this;
        }
    }
}
