/*
 * Immutable AutoValue model of one mystery box config read from JSON with Gson: a roll type,
 * optional preview ranges and a list of weighted roll entries. Each class exposes a typeAdapter
 * method returning its AutoValue Gson adapter, which the Gson instance doing the parsing has to
 * know about.
 */
package com.meldelix.wwf3.mysterybox.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class MysteryBoxConfigData {
    public static TypeAdapter<MysteryBoxConfigData> typeAdapter(Gson gson) {
        return new AutoValue_MysteryBoxConfigData.GsonTypeAdapter(gson);
    }

    @SerializedName("roll_type")
    public abstract String rollType();

    /**
     * Marked nullable, so configs without roll_preview still parse, and callers must null-check
     * it.
     */
    @Nullable
    @SerializedName("roll_preview")
    public abstract List<PreviewItem> previewItems();

    @SerializedName("roll_data")
    public abstract List<RollItem> rollData();

    @AutoValue
    public abstract static class PreviewItem {
        public static TypeAdapter<PreviewItem> typeAdapter(Gson gson) {
            return new AutoValue_MysteryBoxConfigData_PreviewItem.GsonTypeAdapter(gson);
        }

        public abstract int min();
        public abstract int max();
        public abstract String name();
    }

    @AutoValue
    public abstract static class RollItem {
        public static TypeAdapter<RollItem> typeAdapter(Gson gson) {
            return new AutoValue_MysteryBoxConfigData_RollItem.GsonTypeAdapter(gson);
        }


        /**
         * Each roll entry pairs a package identifier with a quantity and an integer probability;
         * quantity and probability also use their property names as JSON keys.
         */
        public abstract int quantity();
        public abstract int probability();
        @SerializedName("package_identifier")
        public abstract String packageIdentifier();
    }
}
