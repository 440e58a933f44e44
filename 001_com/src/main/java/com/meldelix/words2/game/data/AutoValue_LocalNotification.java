/*
 * Converts LocalNotification values to and from a five-key JSON object for Gson, using the same
 * scheme as the GameData adapter: delegate adapters taken from the Gson instance, a write that
 * emits every key in fixed order, and a read that starts each property from a settable default and
 * replaces it with any non-null value found under its key.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

final class AutoValue_LocalNotification extends $AutoValue_LocalNotification {

    /**
     * Only launchUri is marked nullable, yet read passes null for any property whose key is absent
     * or null unless a default was set for it.
     */
    AutoValue_LocalNotification(
            String notificationText,
            String baseUri,
            Map<String, String> uriParams,
            String zTrackNotificationCategory,
            @Nullable String launchUri) {
        super(notificationText, baseUri, uriParams, zTrackNotificationCategory, launchUri);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LocalNotification> {
        private final TypeAdapter<String> notificationTextAdapter;
        private final TypeAdapter<String> baseUriAdapter;
        private final TypeAdapter<Map<String, String>> uriParamsAdapter;
        private final TypeAdapter<String> zTrackNotificationCategoryAdapter;
        private final TypeAdapter<String> launchUriAdapter;
        private String defaultNotificationText = null;
        private String defaultBaseUri = null;
        private Map<String, String> defaultUriParams = null;
        private String defaultZTrackNotificationCategory = null;
        private String defaultLaunchUri = null;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.notificationTextAdapter = gson.getAdapter(String.class);
            this.baseUriAdapter = gson.getAdapter(String.class);
            // getParameterized yields an untyped TypeToken, hence the unchecked cast; this adapter
            // reads action_params as an object mapping keys to String values.
            this.uriParamsAdapter = (TypeAdapter<Map<String, String>>) gson
                    .getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
            this.zTrackNotificationCategoryAdapter = gson.getAdapter(String.class);
            this.launchUriAdapter = gson.getAdapter(String.class);
        }

        /**
         * A null LocalNotification becomes JSON null; otherwise all five keys are written, each
         * null property handed to its delegate as is.
         */
        @Override
        public final void write(JsonWriter writer, LocalNotification object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Keys differ from property names (notificationText as alert, baseUri as url,
            // uriParams as action_params) and must stay in step with the case labels in read.
            writer.name("alert");
            notificationTextAdapter.write(writer, object.notificationText());
            writer.name("url");
            baseUriAdapter.write(writer, object.baseUri());
            writer.name("action_params");
            uriParamsAdapter.write(writer, object.uriParams());
            writer.name("ztrack_notification_category");
            zTrackNotificationCategoryAdapter.write(writer, object.zTrackNotificationCategory());
            // launchUri is the one camelCase key, written and read under the same spelling.
            writer.name("launchUri");
            launchUriAdapter.write(writer, object.launchUri());
            writer.endObject();
        }

        /**
         * Returns null for JSON null; otherwise builds one LocalNotification from a single object,
         * keeping each default when its key is missing.
         */
        @Override
        public final LocalNotification read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String notificationText__value = this.defaultNotificationText;
            String baseUri__value = this.defaultBaseUri;
            Map<String, String> uriParams__value = this.defaultUriParams;
            String zTrackNotificationCategory__value = this.defaultZTrackNotificationCategory;
            String launchUri__value = this.defaultLaunchUri;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is skipped before the switch, so it cannot clear a default; e.g.
                // {"url": null} leaves baseUri at defaultBaseUri.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "alert": {
                        notificationText__value = this.notificationTextAdapter.read(reader);
                        break;
                    }
                    case "url": {
                        baseUri__value = this.baseUriAdapter.read(reader);
                        break;
                    }
                    case "action_params": {
                        uriParams__value = this.uriParamsAdapter.read(reader);
                        break;
                    }
                    case "ztrack_notification_category": {
                        zTrackNotificationCategory__value = this.zTrackNotificationCategoryAdapter
                                .read(reader);
                        break;
                    }
                    case "launchUri": {
                        launchUri__value = this.launchUriAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped with their nested values; a repeated known key
                    // keeps its last value.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_LocalNotification(notificationText__value, baseUri__value,
                    uriParams__value, zTrackNotificationCategory__value, launchUri__value);
        }

        /**
         * Fluent setters change the defaults for later reads only and return this for chaining;
         * the Map default is kept by reference.
         */
        public final GsonTypeAdapter setDefaultNotificationText(String object) {
            this.defaultNotificationText = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultBaseUri(String object) {
            this.defaultBaseUri = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultUriParams(Map<String, String> object) {
            this.defaultUriParams = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultZTrackNotificationCategory(String object) {
            this.defaultZTrackNotificationCategory = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultLaunchUri(String object) {
            this.defaultLaunchUri = object;
            return this;
        }
    }
}
