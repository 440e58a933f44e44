/*
 * Converts the store block of the English config between JSON and the ConfigStore value, which
 * holds five strings: header, title, icon_image, badge_text and animation_overlay. Writing emits
 * all five keys in that order through Gson's String adapter, and reading accepts them in any
 * order. Each field starts from a per-adapter default that the chained setters can change. Unknown
 * keys are skipped, and a null or missing key keeps the field's default.
 */
package com.meldelix.words2.store.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore;

import java.io.IOException;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore extends $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore {
    AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore(@Nullable String header, @Nullable String title, @Nullable String iconImage, @Nullable String badgeText, @Nullable String animationOverlay) {
        super(header, title, iconImage, badgeText, animationOverlay);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore> {
        private final TypeAdapter<String> headerAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> iconImageAdapter;
        private final TypeAdapter<String> badgeTextAdapter;
        private final TypeAdapter<String> animationOverlayAdapter;
        /**
         * The five defaults are null until set. They seed every later read on this adapter
         * instance.
         */
        private String defaultHeader = null;
        private String defaultTitle = null;
        private String defaultIconImage = null;
        private String defaultBadgeText = null;
        private String defaultAnimationOverlay = null;

        /**
         * Five separate fields all hold the String adapter from Gson, so each key is converted the
         * same way.
         */
        public GsonTypeAdapter(Gson gson) {
            this.headerAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.iconImageAdapter = gson.getAdapter(String.class);
            this.badgeTextAdapter = gson.getAdapter(String.class);
            this.animationOverlayAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) throws IOException {
            // A null store config is written as JSON null.
            if (configStore == null) {
                jsonWriter.nullValue();
                return;
            }
            // The key order here is fixed, but the reader matches by name, so output with keys in
            // a different order still reads back the same.
            jsonWriter.beginObject();
            jsonWriter.name("header");
            this.headerAdapter.write(jsonWriter, configStore.header());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, configStore.title());
            jsonWriter.name("icon_image");
            this.iconImageAdapter.write(jsonWriter, configStore.iconImage());
            jsonWriter.name("badge_text");
            this.badgeTextAdapter.write(jsonWriter, configStore.badgeText());
            jsonWriter.name("animation_overlay");
            this.animationOverlayAdapter.write(jsonWriter, configStore.animationOverlay());
            jsonWriter.endObject();
        }

        @Override
        public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals at the start of each object. An absent key therefore
            // ends with its default, for example null badge text when nothing was set.
            String header = this.defaultHeader;
            String title = this.defaultTitle;
            String iconImage = this.defaultIconImage;
            String badgeText = this.defaultBadgeText;
            String animationOverlay = this.defaultAnimationOverlay;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"icon_image": null} keeps the
                // default icon image.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each matched key reads its string through the String adapter. A repeated key
                    // overwrites the value read earlier.
                    switch (nextName) {
                        case "header":
                            header = this.headerAdapter.read(jsonReader);
                            break;
                        case "title":
                            title = this.titleAdapter.read(jsonReader);
                            break;
                        case "icon_image":
                            iconImage = this.iconImageAdapter.read(jsonReader);
                            break;
                        case "badge_text":
                            badgeText = this.badgeTextAdapter.read(jsonReader);
                            break;
                        case "animation_overlay":
                            animationOverlay = this.animationOverlayAdapter.read(jsonReader);
                            break;
                        default:
                            // Unrecognized keys are skipped together with any nested value, so
                            // extra fields in the JSON do not cause a failure.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // No key is required: {} yields a ConfigStore made entirely of defaults.
            return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore(header, title, iconImage, badgeText, animationOverlay);
        }

        /**
         * Each setter stores its value and returns this, so several defaults can be set in one
         * expression before the adapter is used.
         */
        public final GsonTypeAdapter setDefaultHeader(String defaultHeader) {
            this.defaultHeader = defaultHeader;
            return this;
        }

        public final GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public final GsonTypeAdapter setDefaultIconImage(String defaultIconImage) {
            this.defaultIconImage = defaultIconImage;
            return this;
        }

        public final GsonTypeAdapter setDefaultBadgeText(String defaultBadgeText) {
            this.defaultBadgeText = defaultBadgeText;
            return this;
        }

        public final GsonTypeAdapter setDefaultAnimationOverlay(String defaultAnimationOverlay) {
            this.defaultAnimationOverlay = defaultAnimationOverlay;
            return this;
        }
    }
}
