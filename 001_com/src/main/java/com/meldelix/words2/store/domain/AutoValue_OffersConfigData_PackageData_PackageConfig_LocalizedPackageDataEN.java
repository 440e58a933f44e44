/*
 * Converts the English block of a package config between JSON and the LocalizedPackageDataEN
 * value, which holds a feature-carousel part and a store part. Writing always emits
 * config_feature_carousel and then config_store, each through the matching adapter from Gson.
 * Reading matches each key in two steps, first mapping the name to a field index and then reading
 * that field. Missing or null keys keep the per-adapter defaults.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN;

import java.io.IOException;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN extends $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN {
    AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(@Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel, @Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) {
        super(configFeatureCarousel, configStore);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN> {
        /**
         * The two sub-adapters come from the Gson instance, so nested carousel and store objects
         * are read and written by the adapters it resolves for those types.
         */
        private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel> configFeatureCarouselAdapter;
        private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore> configStoreAdapter;
        private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel defaultConfigFeatureCarousel = null;
        /**
         * Both defaults start null and seed every read until their setters change them.
         */
        private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore defaultConfigStore = null;

        public GsonTypeAdapter(Gson gson) {
            this.configFeatureCarouselAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.class);
            this.configStoreAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) throws IOException {
            // A null English block is written as JSON null instead of an object.
            if (localizedPackageDataEN == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("config_feature_carousel");
            this.configFeatureCarouselAdapter.write(jsonWriter, localizedPackageDataEN.configFeatureCarousel());
            jsonWriter.name("config_store");
            this.configStoreAdapter.write(jsonWriter, localizedPackageDataEN.configStore());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals are seeded from the defaults at the start of each object, so an absent key
            // leaves the default in the result.
            OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel = this.defaultConfigFeatureCarousel;
            OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore = this.defaultConfigStore;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Null values are consumed and ignored, so "config_store": null keeps the default
                // store config.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Minus one marks an unrecognized key. It stays unchanged unless both the hash
                    // case and the equals check pass.
                    int fieldIndex = -1;
                    // The hash switch only picks a candidate. The equals check inside each case
                    // makes the decision, so a different name that happens to share a hash stays
                    // at index -1.
                    switch (nextName.hashCode()) {
                        case 1319606246:
                            if (nextName.equals("config_feature_carousel")) {
                                fieldIndex = 0;
                                // This break and the one just below both leave the hash switch.
                                // The only difference between the two paths is whether fieldIndex
                                // was set.
                                break;
                            }
                            break;
                        case 542369188:
                            if (nextName.equals("config_store")) {
                                fieldIndex = 1;
                                break;
                            }
                            break;
                    }
                    // The second switch reads the value for the chosen field. For example,
                    // "config_store" maps to index 1 and is read through the store adapter.
                    switch (fieldIndex) {
                        case 0:
                            configFeatureCarousel = this.configFeatureCarouselAdapter.read(jsonReader);
                            break;
                        case 1:
                            configStore = this.configStoreAdapter.read(jsonReader);
                            break;
                        default:
                            // Keys left at -1 have their whole value skipped, including nested
                            // objects, so unknown keys never break the read.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Both fields may still be null here if the JSON lacked them and no defaults were set.
            return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(configFeatureCarousel, configStore);
        }

        /**
         * Returns this so both defaults can be set in a single chain. The value is stored by
         * reference.
         */
        public final GsonTypeAdapter setDefaultConfigFeatureCarousel(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel defaultConfigFeatureCarousel) {
            this.defaultConfigFeatureCarousel = defaultConfigFeatureCarousel;
            return this;
        }

        public final GsonTypeAdapter setDefaultConfigStore(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore defaultConfigStore) {
            this.defaultConfigStore = defaultConfigStore;
            return this;
        }
    }
}
