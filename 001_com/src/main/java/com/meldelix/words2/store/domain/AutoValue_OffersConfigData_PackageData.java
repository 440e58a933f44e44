/*
 * Maps one package entry between a JSON object and the PackageData value, which holds an
 * identifier, a version, start and end date strings, and a nested config. Both directions use the
 * snake_case keys package_identifier, version, start_date, end_date and config, so written output
 * can be read back. Scalar keys go through Gson's String and Integer adapters, and config is
 * delegated to the PackageConfig adapter. Each field starts from a per-adapter default that can be
 * changed through the chained setters.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData_PackageData;

import java.io.IOException;

final class AutoValue_OffersConfigData_PackageData extends $AutoValue_OffersConfigData_PackageData {
    AutoValue_OffersConfigData_PackageData(@Nullable String packageIdentifier, @Nullable Integer version, @Nullable String startDate, @Nullable String endDate, @Nullable OffersConfigData.PackageData.PackageConfig packageConfig) {
        super(packageIdentifier, version, startDate, endDate, packageConfig);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData> {
        private final TypeAdapter<String> packageIdentifierAdapter;
        private final TypeAdapter<Integer> versionAdapter;
        private final TypeAdapter<String> startDateAdapter;
        private final TypeAdapter<String> endDateAdapter;
        private final TypeAdapter<OffersConfigData.PackageData.PackageConfig> packageConfigAdapter;
        /**
         * Every read starts from these five defaults, which are null unless a setter changed them.
         * A key that is absent from the JSON, or that is explicitly null, leaves its default in
         * the result.
         */
        private String defaultPackageIdentifier = null;
        private Integer defaultVersion = null;
        private String defaultStartDate = null;
        private String defaultEndDate = null;
        private OffersConfigData.PackageData.PackageConfig defaultPackageConfig = null;

        /**
         * The three date and identifier adapters are all the same String adapter from Gson,
         * fetched separately. The date fields stay plain strings, so no date parsing or format
         * check happens here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.packageIdentifierAdapter = gson.getAdapter(String.class);
            this.versionAdapter = gson.getAdapter(Integer.class);
            this.startDateAdapter = gson.getAdapter(String.class);
            this.endDateAdapter = gson.getAdapter(String.class);
            this.packageConfigAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData packageData) throws IOException {
            // A null package is written as JSON null rather than as an object of nulls.
            if (packageData == null) {
                jsonWriter.nullValue();
                return;
            }
            // All five keys are written in a fixed order whether or not their values are null. The
            // reader does not depend on that order.
            jsonWriter.beginObject();
            jsonWriter.name("package_identifier");
            this.packageIdentifierAdapter.write(jsonWriter, packageData.packageIdentifier());
            jsonWriter.name("version");
            this.versionAdapter.write(jsonWriter, packageData.version());
            jsonWriter.name("start_date");
            this.startDateAdapter.write(jsonWriter, packageData.startDate());
            jsonWriter.name("end_date");
            this.endDateAdapter.write(jsonWriter, packageData.endDate());
            jsonWriter.name("config");
            this.packageConfigAdapter.write(jsonWriter, packageData.packageConfig());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData.PackageData read(JsonReader jsonReader) throws IOException {
            // JSON null in place of the object returns null. That makes null entries inside the
            // outer "packages" array come back as null list elements.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Snapshot of the defaults is taken when reading begins, so changing a default
            // afterwards does not affect an object already being read.
            String packageIdentifier = this.defaultPackageIdentifier;
            Integer version = this.defaultVersion;
            String startDate = this.defaultStartDate;
            String endDate = this.defaultEndDate;
            OffersConfigData.PackageData.PackageConfig packageConfig = this.defaultPackageConfig;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed without assigning, so {"version": null} yields the
                // default version, not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "package_identifier":
                            packageIdentifier = this.packageIdentifierAdapter.read(jsonReader);
                            break;
                        case "version":
                            // Reads through Gson's Integer adapter. A value that is not a number,
                            // such as "v2", makes that adapter throw, and the whole read fails.
                            version = this.versionAdapter.read(jsonReader);
                            break;
                        case "start_date":
                            startDate = this.startDateAdapter.read(jsonReader);
                            break;
                        case "end_date":
                            endDate = this.endDateAdapter.read(jsonReader);
                            break;
                        case "config":
                            packageConfig = this.packageConfigAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped along with any nested value. A repeated
                            // known key simply overwrites the earlier value.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // No field is required: an empty object {} produces a PackageData with every field set
            // to its default.
            return new AutoValue_OffersConfigData_PackageData(packageIdentifier, version, startDate, endDate, packageConfig);
        }

        /**
         * Each setter stores its value by reference and returns this, so several defaults can be
         * set in one chain before reading.
         */
        public final GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
            this.defaultPackageIdentifier = defaultPackageIdentifier;
            return this;
        }

        public final GsonTypeAdapter setDefaultVersion(Integer defaultVersion) {
            this.defaultVersion = defaultVersion;
            return this;
        }

        public final GsonTypeAdapter setDefaultStartDate(String defaultStartDate) {
            this.defaultStartDate = defaultStartDate;
            return this;
        }

        public final GsonTypeAdapter setDefaultEndDate(String defaultEndDate) {
            this.defaultEndDate = defaultEndDate;
            return this;
        }

        public final GsonTypeAdapter setDefaultPackageConfig(OffersConfigData.PackageData.PackageConfig defaultPackageConfig) {
            this.defaultPackageConfig = defaultPackageConfig;
            return this;
        }
    }
}
