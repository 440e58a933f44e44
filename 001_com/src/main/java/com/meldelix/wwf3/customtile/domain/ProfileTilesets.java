/*
 * Immutable AutoValue model of a profile's tilesets, split into owned, in-progress rare and
 * in-progress common lists plus a display toggle flag. Each entry is a ProfileTileset carrying its
 * id and name, roll group and rarity, collection counts, progress, and owned, equipped and
 * favorite state. Values are made only through the builders, whose generated implementations are
 * the AutoValue_ classes. Changes to a tileset come back as new copies made via toBuilder rather
 * than by mutation.
 */
package com.meldelix.wwf3.customtile.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AutoValue_ProfileTilesets;
import com.meldelix.wwf2.free.AutoValue_ProfileTilesets_ProfileTileset;
import com.meldelix.wwf3.R;

import java.util.Date;
import java.util.List;

@AutoValue
public abstract class ProfileTilesets {

    @AutoValue
    public static abstract class ProfileTileset {
        public abstract String tilesetId();
        public abstract String name();
        public abstract TilesetRollGroup rollGroup();
        public abstract TilesetRarity rarity();
        public abstract int collectedValue();
        public abstract int collectionTarget();
        public abstract float progress();
        public abstract boolean owned();
        public abstract boolean equipped();
        public abstract boolean favorite();
        public abstract long completedAt();

        /**
         * Sentinel entry with id "-1" and counts of -1. favorite is not set here, but builder()
         * already defaults it to false, so build() does not fail AutoValue's required-property
         * check.
         */
        public static ProfileTileset placeholder = builder()
                .tilesetId("-1")
                .name("")
                .rollGroup(TilesetRollGroup.COMMON)
                .rarity(TilesetRarity.COMMON)
                .collectedValue(-1)
                .collectionTarget(-1)
                .progress(0f)
                .owned(false)
                .equipped(false)
                .completedAt(0)
                .build();

        /**
         * Created once, when ProfileTileset is first initialised. Its name is read from
         * application resources and completedAt is the clock time at that moment, so both stay
         * fixed for the life of the process. Words2Application.getInstance() must return a usable
         * application by then.
         */
        public static ProfileTileset defaultTileset = builder()
                .tilesetId("default")
                .name(Words2Application.getInstance().getResources().getString(R.string.customtile_default_tileset_name))
                .rollGroup(TilesetRollGroup.NONE)
                .rarity(TilesetRarity.DEFAULT)
                .collectedValue(1)
                .collectionTarget(1)
                .progress(0f)
                .owned(true)
                .equipped(false)
                .completedAt(new Date().getTime())
                .build();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder tilesetId(String tilesetId);
            public abstract Builder name(String name);
            public abstract Builder rollGroup(TilesetRollGroup rollGroup);
            public abstract Builder rarity(TilesetRarity rarity);
            public abstract Builder collectedValue(int collectedValue);
            public abstract Builder collectionTarget(int collectionTarget);
            public abstract Builder progress(float progress);
            public abstract Builder owned(boolean owned);
            public abstract Builder equipped(boolean equipped);
            public abstract Builder favorite(boolean favorite);
            public abstract Builder completedAt(long completedAt);
            public abstract ProfileTileset build();
        }

        public abstract ProfileTileset.Builder toBuilder();

        /**
         * Returns a copy that differs only in equipped. The receiver is unchanged, so callers must
         * keep the returned value.
         */
        public ProfileTileset withEquipped(boolean isEquipped) {
            return toBuilder().equipped(isEquipped).build();
        }

        /**
         * Same copy-on-change pattern as withEquipped: for example, withFavorite(true) on the
         * placeholder yields a new entry with id "-1" and favorite true.
         */
        public ProfileTileset withFavorite(boolean isFavorite) {
            return toBuilder().favorite(isFavorite).build();
        }

        /**
         * Pre-sets favorite to false so callers that never mention it, like the two static entries
         * above, still satisfy AutoValue's requirement that every property be set before build().
         */
        public static ProfileTileset.Builder builder() {
            return new AutoValue_ProfileTilesets_ProfileTileset.Builder().favorite(false);
        }
    }

    /**
     * Unlike ProfileTileset.builder(), this applies no defaults, so all four properties must be
     * set before build() or it throws.
     */
    public static ProfileTilesets.Builder builder() {
        return new AutoValue_ProfileTilesets.Builder();
    }
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder ownedTilesets(List<ProfileTileset> ownedTilesets);
        public abstract Builder inProgressRareTilesets(List<ProfileTileset> inProgressRareTilesets);
        public abstract Builder inProgressCommonTilesets(List<ProfileTileset> inProgressCommonTilesets);
        public abstract Builder displayToggleOn(boolean displayToggleOn);

        public abstract ProfileTilesets build();
    }

    public abstract List<ProfileTileset> ownedTilesets();
    public abstract List<ProfileTileset> inProgressRareTilesets();
    public abstract List<ProfileTileset> inProgressCommonTilesets();
    public abstract boolean displayToggleOn();
}
