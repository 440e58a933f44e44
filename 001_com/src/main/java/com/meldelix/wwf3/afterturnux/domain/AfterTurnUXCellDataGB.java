/*
 * Describes one cell of the after-turn list as an immutable value with eleven JSON-mapped
 * properties. A cell is made either by parsing JSON through the adapter from typeAdapter, or
 * through builder(), which starts from a BaseAfterTurnUXCellDataGB.Builder already filled with
 * values. The adapter writes its JSON keys as fixed strings rather than reading these
 * @SerializedName annotations, so a key changed here must also be changed in the adapter.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseAfterTurnUXCellDataGB;

// Single cell element of the W3 After Turn UX cell data list
@AutoValue
public abstract class AfterTurnUXCellDataGB {
    /**
     * Each call creates a new adapter, so defaults set on one adapter through its setDefault
     * methods do not carry over to adapters from other calls.
     */
    public static TypeAdapter<AfterTurnUXCellDataGB> typeAdapter(Gson gson) {
        return new AutoValue_AfterTurnUXCellDataGB.GsonTypeAdapter(gson);
    }


    @SerializedName("cell_template")
    public abstract String cellTemplateType();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("subtitle")
    public abstract String subtitle();

    @SerializedName("image_url")
    public abstract String imageUrl();

    @SerializedName("image_path")
    public abstract String imagePath();

    @SerializedName("link")
    public abstract String link();

    @SerializedName("button_type")
    public abstract String buttonType();

    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("is_motd")
    public abstract boolean isMotd();

    @SerializedName("index")
    public abstract int index();

    @SerializedName("taxonomy_cell_source")
    public abstract String taxonomyCellSource();

    /**
     * Presets every property: template "basic", button "play", user id and index 0, isMotd false,
     * and empty strings for the rest. The JSON path differs: a string key missing from the input
     * comes out null unless the adapter's defaults were changed.
     */
    public static Builder builder() {
        return new BaseAfterTurnUXCellDataGB.Builder()
                .cellTemplateType("basic")
                .title("")
                .subtitle("")
                .imageUrl("")
                .imagePath("")
                .link("")
                .buttonType("play")
                .userId(0L)
                .isMotd(false)
                .index(0)
                .taxonomyCellSource("");
    }

    public abstract static class Builder {
        public abstract Builder cellTemplateType(String cellTemplateType);

        public abstract Builder title(String title);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder imagePath(String imagePath);

        public abstract Builder link(String link);

        public abstract Builder buttonType(String buttonType);

        public abstract Builder userId(long userId);

        public abstract Builder isMotd(boolean isMotd);

        public abstract Builder index(int index);

        public abstract Builder taxonomyCellSource(String taxonomyCellSource);

        public abstract AfterTurnUXCellDataGB build();
    }
}
