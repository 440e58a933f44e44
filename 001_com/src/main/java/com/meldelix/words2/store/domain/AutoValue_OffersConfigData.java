/*
 * Converts an offers configuration between JSON and the OffersConfigData value type. The nested
 * GsonTypeAdapter writes a one-key object whose "packages" entry holds the package list, and reads
 * the same shape back. Each list element is handled by whatever adapter the Gson instance supplies
 * for PackageData. Reading starts from a settable default list and builds the result through the
 * package-private constructor, which passes the list to its superclass.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData;

import java.io.IOException;
import java.util.List;

final class AutoValue_OffersConfigData extends $AutoValue_OffersConfigData {
    AutoValue_OffersConfigData(@Nullable List<OffersConfigData.PackageData> packagesData) {
        super(packagesData);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData> {
        private final TypeAdapter<List<OffersConfigData.PackageData>> packagesAdapter;
        /**
         * Starting value for the package list on every read. It is null until
         * setDefaultPackagesData is called, and once set it applies to all later reads through
         * this adapter instance.
         */
        private List<OffersConfigData.PackageData> defaultPackagesData = null;

        public GsonTypeAdapter(Gson gson) {
            // Resolved once per adapter through a parameterized List-of-PackageData token, so each
            // element goes through Gson's PackageData adapter. The cast is unchecked because
            // getAdapter returns an adapter typed by the token's wildcard.
            this.packagesAdapter = (TypeAdapter<List<OffersConfigData.PackageData>>) gson.getAdapter(TypeToken.getParameterized(List.class, OffersConfigData.PackageData.class));
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData offersConfigData) throws IOException {
            if (offersConfigData == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("packages");
            // The key is always written. If the list is null, whether "packages": null appears in
            // the output depends on the writer's serialize-nulls setting.
            this.packagesAdapter.write(jsonWriter, offersConfigData.packagesData());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns a null OffersConfigData, not a value that holds a null
            // list.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<OffersConfigData.PackageData> packagesData = this.defaultPackagesData;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null for any key is consumed and ignored, so {"packages": null}
                // keeps the default list instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The hash test only narrows the match before equals makes the decision. Every
                    // other key is skipped with its whole value, and a repeated "packages" key
                    // replaces the list read earlier.
                    if (nextName.hashCode() == 750867693 && nextName.equals("packages")) {
                        packagesData = this.packagesAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_OffersConfigData(packagesData);
        }

        /**
         * Returns this so the call can be chained after construction. The list is stored as given
         * and is not copied.
         */
        public final GsonTypeAdapter setDefaultPackagesData(List<OffersConfigData.PackageData> defaultPackagesData) {
            this.defaultPackagesData = defaultPackagesData;
            return this;
        }
    }
}
