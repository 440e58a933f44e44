/*
 * Wraps a single list of achievements stored under the key "achievements" and converts it to and
 * from AchievementsResponse. Each element passes through the adapter Gson returns for
 * AchievementResponse, and the list's default comes from the adapter instance.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_AchievementsResponse;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementsResponse extends $AutoValue_AchievementsResponse {

    AutoValue_AchievementsResponse(final List<AchievementResponse> achievements) {
        super(achievements);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementsResponse> {
        private final TypeAdapter<List<AchievementResponse>> achievementsAdapter;
        private List<AchievementResponse> achievements = null;

        public GsonTypeAdapter(final Gson gson) {
            // A parameterized TypeToken gives the list adapter its element type. The unchecked
            // cast narrows the wildcard result.
            this.achievementsAdapter = (TypeAdapter<List<AchievementResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, AchievementResponse.class));
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final AchievementsResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("achievements");
            this.achievementsAdapter.write(jsonWriter, object.achievements());
            jsonWriter.endObject();
        }

        @Override
        public final AchievementsResponse read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Starts from the default list, which is null unless setDefaultAchievements was
            // called. A missing key or {"achievements": null} both keep that default, while
            // {"achievements": []} yields an empty list.
            jsonReader.beginObject();
            List<AchievementResponse> _achievements = this.achievements;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else if (_name.equals("achievements")) {
                    _achievements = this.achievementsAdapter.read(jsonReader);
                } else {
                    // Any other key is skipped together with its value.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // An object without a usable "achievements" key still builds a wrapper rather than
            // returning null.
            return new AutoValue_AchievementsResponse(_achievements);
        }

        public final GsonTypeAdapter setDefaultAchievements(final List<AchievementResponse> _defaultAchievements) {
            this.achievements = _defaultAchievements;
            return this;
        }
    }
}
