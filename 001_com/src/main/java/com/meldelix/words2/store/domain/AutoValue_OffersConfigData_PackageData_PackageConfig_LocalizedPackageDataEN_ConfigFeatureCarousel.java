/*
 * Maps the feature-carousel block between JSON and the ConfigFeatureCarousel value, which has four
 * strings: header, title, subtitle and background_image. Writing emits all four keys in that order
 * through Gson's String adapter. Reading chooses a field by comparing the key's hash and then
 * confirming with equals, and skips unknown keys. Each field starts from a settable default, and a
 * missing or null key leaves that default in place.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel;

import java.io.IOException;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel extends $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel {
    AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(@Nullable String header, @Nullable String title, @Nullable String subtitle, @Nullable String backgroundImage) {
        super(header, title, subtitle, backgroundImage);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel> {
        private final TypeAdapter<String> headerAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> subtitleAdapter;
        private final TypeAdapter<String> backgroundImageAdapter;
        /**
         * The four defaults are null until set. They supply the value of any field the incoming
         * JSON omits or sends as null.
         */
        private String defaultHeader = null;
        private String defaultTitle = null;
        private String defaultSubtitle = null;
        private String defaultBackgroundImage = null;

        /**
         * All four adapters are Gson's String adapter. A value that is not a string is read the
         * way that adapter reads it, and a nested object fails the read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.headerAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.subtitleAdapter = gson.getAdapter(String.class);
            this.backgroundImageAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel) throws IOException {
            // A null carousel is written as JSON null.
            if (configFeatureCarousel == null) {
                jsonWriter.nullValue();
                return;
            }
            // All keys are written even when their values are null. Whether null entries actually
            // appear depends on the writer's serialize-nulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("header");
            this.headerAdapter.write(jsonWriter, configFeatureCarousel.header());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, configFeatureCarousel.title());
            jsonWriter.name("subtitle");
            this.subtitleAdapter.write(jsonWriter, configFeatureCarousel.subtitle());
            jsonWriter.name("background_image");
            this.backgroundImageAdapter.write(jsonWriter, configFeatureCarousel.backgroundImage());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object returns null to the LocalizedPackageDataEN
            // reader.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals once per object, so setter calls made during a read
            // do not affect it.
            String header = this.defaultHeader;
            String title = this.defaultTitle;
            String subtitle = this.defaultSubtitle;
            String backgroundImage = this.defaultBackgroundImage;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null is consumed without assigning, so {"title": null} keeps the
                // default title.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Minus one stands for an unknown key. It is changed only when both the hash
                    // test and the equals check match.
                    int fieldIndex = -1;
                    int hashCode = nextName.hashCode();
                    // The nested tests check one hash at a time. The first three hash tests lead
                    // to equals checks for subtitle, header and title in the else branches, and
                    // background_image is checked last. For example, for "title" the first two
                    // tests do not match, the third matches, and equals("title") sets index 1.
                    if (hashCode != -2060497896) {
                        if (hashCode != -1221270899) {
                            if (hashCode != 110371416) {
                                if (hashCode == 2042251018 && nextName.equals("background_image")) {
                                    fieldIndex = 3;
                                }
                            } else if (nextName.equals("title")) {
                                fieldIndex = 1;
                            }
                        } else if (nextName.equals("header")) {
                            fieldIndex = 0;
                        }
                    } else if (nextName.equals("subtitle")) {
                        fieldIndex = 2;
                    }
                    // Indices 0 to 2 read header, title and subtitle. Any value other than 3,
                    // including -1, is skipped, so background_image is handled only by the final
                    // else.
                    if (fieldIndex == 0) {
                        header = this.headerAdapter.read(jsonReader);
                    } else if (fieldIndex == 1) {
                        title = this.titleAdapter.read(jsonReader);
                    } else if (fieldIndex == 2) {
                        subtitle = this.subtitleAdapter.read(jsonReader);
                    } else if (fieldIndex != 3) {
                        jsonReader.skipValue();
                    } else {
                        backgroundImage = this.backgroundImageAdapter.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // An empty object {} gives a carousel whose four strings are all defaults.
            return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(header, title, subtitle, backgroundImage);
        }

        /**
         * Each setter stores its string and returns this, so all four defaults can be set in one
         * chain.
         */
        public final GsonTypeAdapter setDefaultHeader(String defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public final GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
            this.defaultSubtitle = defaultSubtitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultBackgroundImage(String defaultBackgroundImage) {
            this.defaultBackgroundImage = defaultBackgroundImage;
            return this;
        }
    }
}
