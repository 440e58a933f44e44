/*
 * Describes a custom tileset record whose concrete builder comes from
 * BaseCustomTilesetDatabaseModel. Modified copies are made through toBuilder, as withSeen does.
 * Beyond the raw properties, it offers display-name helpers that pick a localized string for the
 * device's UI game language and otherwise fall back to name().
 */
package com.meldelix.words2.customtile.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.BaseCustomTilesetDatabaseModel;

import java.util.List;

@AutoValue
public abstract class CustomTilesetDatabaseModel implements IModelObject {

    /**
     * Each setter pairs with the abstract accessor of the same name, and build returns the
     * finished model.
     */
    public abstract static class Builder {
        public abstract Builder serverId(long id);
        public abstract Builder tilesetId(String tilesetId);
        public abstract Builder name(String name);

        public abstract Builder tileColors(List<String> tileColors);
        public abstract Builder tileColorIntervals(List<String> tileColorIntervals);
        public abstract Builder textColor(String textColor);

        public abstract Builder themeColor(String themeColor);
        public abstract Builder nameLocalizations(JsonObject nameLocalizations);
        public abstract Builder dooberNameLocalizations(JsonObject dooberNameLocalizations);

        public abstract Builder tileRollGroup(String tileRollGroup);
        public abstract Builder rarity(String rarity);

        public abstract Builder meldTexture(String meldTexture);
        public abstract Builder particleTexture(String particleTexture);
        public abstract Builder collectionTarget(int collectionTarget);
        public abstract Builder isSeen(Boolean isSeen);
        public abstract CustomTilesetDatabaseModel build();
    }

    /**
     * Ignores the id it receives and changes no state.
     */
    @Override
    public void setPrimaryKey(int id) {
    }

    public static Builder builder() {
        // Returns the concrete builder from BaseCustomTilesetDatabaseModel, so callers only see
        // the abstract Builder type.
        return new BaseCustomTilesetDatabaseModel.Builder();
    }

    protected abstract Builder toBuilder();

    /**
     * Builds a new model from toBuilder with only isSeen replaced; this method does not modify the
     * receiver.
     */
    public CustomTilesetDatabaseModel withSeen(boolean seen) {
        return toBuilder()
                .isSeen(seen)
                .build();
    }

    @Override
    abstract public long serverId();

    abstract public String tilesetId();

    abstract public String name();

    @Nullable
    abstract public List<String> tileColors();

    @Nullable
    abstract public List<String> tileColorIntervals();

    @Nullable
    abstract public String textColor();

    @Nullable
    abstract public String themeColor();

    @Nullable
    abstract public String meldTexture();

    @Nullable
    abstract public String particleTexture();

    @Nullable
    abstract public JsonObject nameLocalizations();

    public String getDisplayName() {
        // Uses the device UI game language code as the key. For example, with nameLocalizations
        // {"fr":"Bleu"}, a code of fr returns Bleu and any other code returns name(). The matched
        // value is read with getAsString, so it must be a JSON primitive.
        if (nameLocalizations() != null && nameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
            return nameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
        }
        return name();
    }

    @Nullable
    abstract public JsonObject dooberNameLocalizations();

    public String getDooberDisplayName() {
        // Does the same lookup on dooberNameLocalizations, with name() as the fallback when no
        // entry matches.
        if (dooberNameLocalizations() != null && dooberNameLocalizations().has(LocalizationManager.getDeviceUIGameLanguageCode())) {
            return dooberNameLocalizations().get(LocalizationManager.getDeviceUIGameLanguageCode()).getAsString();
        }
        return name();
    }

    @Nullable
    abstract public String tileRollGroup();

    /**
     * A primitive int, so it always has a value, unlike the boxed isSeen below, which may be null.
     */
    abstract public int collectionTarget();

    abstract public String rarity();

    @Nullable
    abstract public Boolean isSeen();
}
