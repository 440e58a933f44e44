/*
 * Converts the config part of a package entry, an object with a single "en" key, to and from the
 * PackageConfig value. The English block under "en" is passed to Gson's LocalizedPackageDataEN
 * adapter. On read, any other key is skipped, and the "en" block falls back to a settable default
 * when it is missing or null.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData_PackageData_PackageConfig;

import java.io.IOException;

final class AutoValue_OffersConfigData_PackageData_PackageConfig extends $AutoValue_OffersConfigData_PackageData_PackageConfig {
    AutoValue_OffersConfigData_PackageData_PackageConfig(@Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) {
        super(localizedPackageDataEN);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig> {
        private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN> localizedPackageDataENAdapter;
        /**
         * Used as the starting value of the English block on every read until
         * setDefaultLocalizedPackageDataEN replaces it. It starts as null.
         */
        private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN defaultLocalizedPackageDataEN = null;

        public GsonTypeAdapter(Gson gson) {
            this.localizedPackageDataENAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig packageConfig) throws IOException {
            // A null config is written as JSON null. Otherwise the "en" key is always emitted,
            // even when its value is null.
            if (packageConfig == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("en");
            this.localizedPackageDataENAdapter.write(jsonWriter, packageConfig.localizedPackageDataEN());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData.PackageData.PackageConfig read(JsonReader jsonReader) throws IOException {
            // JSON null for the whole config returns null, which the PackageData reader then
            // stores as its config.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN = this.defaultLocalizedPackageDataEN;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit "en": null is consumed and ignored, so the default remains.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The hash check only filters before equals. Keys other than "en" are skipped,
                    // which means other language keys in the JSON are dropped on read.
                    if (nextName.hashCode() == 3241 && nextName.equals("en")) {
                        localizedPackageDataEN = this.localizedPackageDataENAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // An empty object {} still produces a PackageConfig, whose English block is the
            // default, null unless it was set.
            return new AutoValue_OffersConfigData_PackageData_PackageConfig(localizedPackageDataEN);
        }

        /**
         * Returns this for chaining. The value is stored by reference.
         */
        public final GsonTypeAdapter setDefaultLocalizedPackageDataEN(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN defaultLocalizedPackageDataEN) {
            this.defaultLocalizedPackageDataEN = defaultLocalizedPackageDataEN;
            return this;
        }
    }
}
