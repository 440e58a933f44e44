/*
 * Describes the JSON shape of the offers configuration as nested AutoValue types. The top level is
 * a list of packages, each with an identifier, start and end date strings, a version and an "en"
 * block holding carousel and store texts and images. Each level exposes a static typeAdapter that
 * returns the generated Gson adapter. Every property is nullable, so readers must null-check at
 * each step down the tree.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the offers configuration, mapping the JSON to a type safe class.
 */
@AutoValue
public abstract class OffersConfigData {

    /**
     * Gson cannot instantiate an abstract class, so it reads and writes this type through the
     * generated adapter returned here. The same pattern repeats on each nested type.
     */
    public static TypeAdapter<OffersConfigData> typeAdapter(Gson gson) {
        return new AutoValue_OffersConfigData.GsonTypeAdapter(gson);
    }

    /**
     * Null when the "packages" key is absent, so callers must not assume an empty list.
     */
    @SerializedName("packages")
    @Nullable
    public abstract List<PackageData> packagesData();

    @AutoValue
    public static abstract class PackageData {

        public static TypeAdapter<PackageData> typeAdapter(Gson gson) {
            return new AutoValue_OffersConfigData_PackageData.GsonTypeAdapter(gson);
        }

        @SerializedName("package_identifier")
        @Nullable
        public abstract String packageIdentifier();

        /**
         * Dates are kept as raw strings. No format is enforced or parsed here.
         */
        @SerializedName("start_date")
        @Nullable
        public abstract String startDate();

        @SerializedName("end_date")
        @Nullable
        public abstract String endDate();

        /**
         * Boxed Integer, so a missing version reads as null rather than 0.
         */
        @SerializedName("version")
        @Nullable
        public abstract Integer version();

        @SerializedName("config")
        @Nullable
        public abstract PackageConfig packageConfig();

        @AutoValue
        public static abstract class PackageConfig {

            public static TypeAdapter<PackageConfig> typeAdapter(Gson gson) {
                return new AutoValue_OffersConfigData_PackageData_PackageConfig.GsonTypeAdapter(gson);
            }

            /**
             * Only an "en" key is mapped. A store badge is therefore reached through
             * packagesData().get(i).packageConfig().localizedPackageDataEN().configStore().badgeText().
             */
            @SerializedName("en")
            @Nullable
            public abstract LocalizedPackageDataEN localizedPackageDataEN();

            @AutoValue
            public static abstract class LocalizedPackageDataEN {

                public static TypeAdapter<LocalizedPackageDataEN> typeAdapter(Gson gson) {
                    return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN.GsonTypeAdapter(gson);
                }

                @SerializedName("config_feature_carousel")
                @Nullable
                public abstract ConfigFeatureCarousel configFeatureCarousel();

                @SerializedName("config_store")
                @Nullable
                public abstract ConfigStore configStore();

                /**
                 * header and title appear both here and in ConfigStore, but they are separate
                 * values read from different JSON objects.
                 */
                @AutoValue
                public static abstract class ConfigFeatureCarousel {

                    public static TypeAdapter<ConfigFeatureCarousel> typeAdapter(Gson gson) {
                        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel.GsonTypeAdapter(gson);
                    }

                    @SerializedName("header")
                    @Nullable
                    public abstract String header();

                    @SerializedName("title")
                    @Nullable
                    public abstract String title();

                    @SerializedName("subtitle")
                    @Nullable
                    public abstract String subtitle();

                    @SerializedName("background_image")
                    @Nullable
                    public abstract String backgroundImage();

                }

                @AutoValue
                public static abstract class ConfigStore {

                    public static TypeAdapter<ConfigStore> typeAdapter(Gson gson) {
                        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore.GsonTypeAdapter(gson);
                    }

                    @SerializedName("badge_text")
                    @Nullable
                    public abstract String badgeText();

                    @SerializedName("header")
                    @Nullable
                    public abstract String header();

                    @SerializedName("title")
                    @Nullable
                    public abstract String title();

                    /**
                     * Image and overlay values are plain strings, and this model does not check
                     * their form.
                     */
                    @SerializedName("icon_image")
                    @Nullable
                    public abstract String iconImage();

                    @SerializedName("animation_overlay")
                    @Nullable
                    public abstract String animationOverlay();

                }
            }
        }
    }
}
