/*
 * Converts achievement records between JSON and AchievementResponse values with Gson. The nested
 * GsonTypeAdapter gets one delegate adapter per member from the Gson instance when it is built. On
 * write it emits the members under fixed snake_case keys. On read it starts each member from a
 * default held on the adapter and replaces it only with a non-null JSON value for a known key. The
 * setDefault methods change those defaults on the adapter object itself, so they affect every
 * later read by that instance and belong before the adapter is shared.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_AchievementResponse;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementResponse extends $AutoValue_AchievementResponse {

    /**
     * All nine members go to the superclass in the same order that read collects them. Because id
     * is a primitive, a missing id arrives as the adapter's default rather than null.
     */
    AutoValue_AchievementResponse(final int id, @Nullable final String type, @Nullable final String category, @Nullable final String image, @Nullable final AchievementResponse.Description descriptionString, @Nullable final Integer priority, final List<TierResponse> tiers, @Nullable final Integer cumulativeScore, @Nullable final String updatedAt) {
        super(id, type, category, image, descriptionString, priority, tiers, cumulativeScore, updatedAt);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> categoryAdapter;
        private final TypeAdapter<String> imageAdapter;
        private final TypeAdapter<AchievementResponse.Description> descriptionAdapter;
        private final TypeAdapter<Integer> priorityAdapter;
        private final TypeAdapter<List<TierResponse>> tiersAdapter;
        private final TypeAdapter<Integer> cumulativeScoreAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        /**
         * Defaults for read: each call copies these into locals, so reading never changes them and
         * a key absent from the JSON yields the value set here. id starts at 0 and the rest at
         * null.
         */
        private int id = 0;
        private String type = null;
        private String category = null;
        private String image = null;
        private AchievementResponse.Description descriptionString = null;
        private Integer priority = null;
        private List<TierResponse> tiers = null;
        private Integer cumulativeScore = null;
        private String updatedAt = null;

        /**
         * Every delegate is looked up once here. The three Integer members and the four String
         * members get whatever adapter Gson returns for that class, so their reading and writing
         * follow the Gson instance's configuration.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.categoryAdapter = gson.getAdapter(String.class);
            this.imageAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(AchievementResponse.Description.class);
            this.priorityAdapter = gson.getAdapter(Integer.class);
            // A parameterized TypeToken lets the list's elements be handled as TierResponse. The
            // cast is needed because that lookup is typed with a wildcard.
            this.tiersAdapter = (TypeAdapter<List<TierResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, TierResponse.class));
            this.cumulativeScoreAdapter = gson.getAdapter(Integer.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final AchievementResponse object) throws IOException {
            // A null response becomes a JSON null, not an empty object, which is the same case
            // read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each member is passed to its delegate in this fixed order even when it is null.
            // Whether a null then appears as "key": null or is dropped depends on the writer's
            // serializeNulls setting. descriptionString goes out as "description", which is the
            // key read expects.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("category");
            this.categoryAdapter.write(jsonWriter, object.category());
            jsonWriter.name("image");
            this.imageAdapter.write(jsonWriter, object.image());
            jsonWriter.name("description");
            this.descriptionAdapter.write(jsonWriter, object.descriptionString());
            jsonWriter.name("priority");
            this.priorityAdapter.write(jsonWriter, object.priority());
            jsonWriter.name("tiers");
            this.tiersAdapter.write(jsonWriter, object.tiers());
            jsonWriter.name("cumulative_score");
            this.cumulativeScoreAdapter.write(jsonWriter, object.cumulativeScore());
            jsonWriter.name("updated_at");
            this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
            jsonWriter.endObject();
        }

        @Override
        public final AchievementResponse read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Locals are seeded from the defaults so that missing keys fall back to them. With no
            // defaults set, {"id": 7} yields id 7 and null for the other eight members.
            jsonReader.beginObject();
            int _id = this.id;
            String _type = this.type;
            String _category = this.category;
            String _image = this.image;
            AchievementResponse.Description _descriptionString = this.descriptionString;
            Integer _priority = this.priority;
            List<TierResponse> _tiers = this.tiers;
            Integer _cumulativeScore = this.cumulativeScore;
            String _updatedAt = this.updatedAt;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored rather than assigned, so {"priority": null}
                // keeps the default priority. This also means the id delegate never returns null
                // for intValue to unbox.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // If a key appears twice, the last non-null value wins, since each case simply
                    // overwrites its local.
                    switch (_name) {
                        case "id": {
                            // A fractional or non-numeric id makes the Integer delegate throw
                            // rather than truncate, so 7.5 fails instead of becoming 7.
                            _id = this.idAdapter.read(jsonReader).intValue();
                            break;
                        }
                        case "type": {
                            _type = this.typeAdapter.read(jsonReader);
                            break;
                        }
                        case "category": {
                            _category = this.categoryAdapter.read(jsonReader);
                            break;
                        }
                        case "image": {
                            _image = this.imageAdapter.read(jsonReader);
                            break;
                        }
                        case "description": {
                            _descriptionString = this.descriptionAdapter.read(jsonReader);
                            break;
                        }
                        case "priority": {
                            _priority = this.priorityAdapter.read(jsonReader);
                            break;
                        }
                        case "tiers": {
                            _tiers = this.tiersAdapter.read(jsonReader);
                            break;
                        }
                        case "cumulative_score": {
                            _cumulativeScore = this.cumulativeScoreAdapter.read(jsonReader);
                            break;
                        }
                        case "updated_at": {
                            _updatedAt = this.updatedAtAdapter.read(jsonReader);
                            break;
                        }
                        // An unknown key is skipped together with its whole value, nested objects
                        // and arrays included, so extra fields leave the loop aligned on the next
                        // name.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            // Consumes the closing brace, leaving the reader just past this object so an enclosing
            // list adapter can continue with the next element.
            jsonReader.endObject();
            return new AutoValue_AchievementResponse(_id, _type, _category, _image, _descriptionString, _priority, _tiers, _cumulativeScore, _updatedAt);
        }

        /**
         * Each setter returns this for chaining. For example, new
         * GsonTypeAdapter(gson).setDefaultId(-1) makes a later read of {} give id -1 instead of 0.
         */
        public final GsonTypeAdapter setDefaultId(final int defaultId) {
            this.id = defaultId;
            return this;
        }

        public final GsonTypeAdapter setDefaultType(@Nullable final String _defaultType) {
            this.type = _defaultType;
            return this;
        }

        public final GsonTypeAdapter setDefaultCategory(@Nullable final String _defaultCategory) {
            this.category = _defaultCategory;
            return this;
        }

        public final GsonTypeAdapter setDefaultImage(@Nullable final String _defaultImage) {
            this.image = _defaultImage;
            return this;
        }

        public final GsonTypeAdapter setDefaultDescriptionString(@Nullable final AchievementResponse.Description _defaultEnglishDescription) {
            this.descriptionString = _defaultEnglishDescription;
            return this;
        }

        public final GsonTypeAdapter setDefaultPriority(@Nullable final Integer _defaultPriority) {
            this.priority = _defaultPriority;
            return this;
        }

        public final GsonTypeAdapter setDefaultTiers(@Nullable final List<TierResponse> _defaultTiers) {
            this.tiers = _defaultTiers;
            return this;
        }

        public final GsonTypeAdapter setDefaultCumulativeScore(@Nullable final Integer _defaultCumulativeScore) {
            this.cumulativeScore = _defaultCumulativeScore;
            return this;
        }

        public final GsonTypeAdapter setDefaultUpdatedAt(@Nullable final String _defaultUpdatedAt) {
            this.updatedAt = _defaultUpdatedAt;
            return this;
        }
    }
}
