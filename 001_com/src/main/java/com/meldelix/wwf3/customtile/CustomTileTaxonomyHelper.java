/*
 * Turns custom-tileset user actions, first-run tutorial steps and session statistics into
 * analytics events, each passed to the TaxonomyUseCase supplied at construction. Each public
 * method builds one Words2ZTrackEvent with a fixed counter, kingdom and phylum, fills the lower
 * fields (class, family, genus, value) from its arguments, then calls execute exactly once.
 * Booleans become fixed word pairs and ints become decimal strings, so the receiving side sees
 * only text. The injected use case is the only state, so the methods need no call order.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class CustomTileTaxonomyHelper implements Words2AnalyticsConstants {

    /**
     * Set once by the constructor and shared by every track method; a null here only fails when a
     * track method calls execute.
     */
    private TaxonomyUseCase useCase;

    @Inject
    public CustomTileTaxonomyHelper(TaxonomyUseCase useCase) {
        this.useCase = useCase;
    }

    /* * * * * * * * * * *
     * Inventory Picker  *
     * * * * * * * * * * */

    public void trackEquipTilesetFromReward(boolean active, String tileset) {
        // Picks class from the flag and puts the tileset id in family, e.g. (false, "x") gives
        // flows / reward_dialog / tile_sets / turn_off / x.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("reward_dialog")
                .phylum("tile_sets")
                .clazz(active ? "turn_on" : "turn_off")
                .family(tileset)
                .build();

        this.useCase.execute(event);
    }

    /**
     * Differs from trackInventoryViewed only in its class, "clicked" rather than "viewed", which
     * is what tells the two events apart downstream.
     */
    public void trackInventoryClicked() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("clicked")
                .build();

        this.useCase.execute(event);
    }

    public void trackInventoryViewed() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("viewed")
                .build();

        this.useCase.execute(event);
    }

    /**
     * Same class and family pattern as the reward equip event, but under profiles / inventory, so
     * the two toggle sources stay separable.
     */
    public void trackToggleTilesetInventory(boolean active, String tileset) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz(active ? "turn_on" : "turn_off")
                .family(tileset)
                .build();

        this.useCase.execute(event);
    }

    public void trackTapTilesetInventory(String tileset) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("tap")
                .family(tileset)
                .build();

        this.useCase.execute(event);
    }

    /**
     * Both ints are sent unchecked as decimal strings, e.g. rollGroup 2 and isFavorite 1 give
     * genus "2" and value "1"; any int, negative included, passes through.
     */
    public void trackFavoritesTilesetInventory(String tileset, int rollGroup, int isFavorite) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("favorite")
                .family(tileset)
                .genus(String.valueOf(rollGroup))
                .value(String.valueOf(isFavorite))
                .build();

        this.useCase.execute(event);
    }

    public void trackTapInfoButtonInventory(String tileset) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("info")
                .family(tileset)
                .build();

        this.useCase.execute(event);
    }

    /**
     * The constant "clicked" sits in family here, one level lower than in trackInventoryClicked,
     * where it is the class.
     */
    public void trackTapSettingsButtonInventory() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("profiles")
                .phylum("inventory")
                .clazz("settings_button")
                .family("clicked")
                .build();

        this.useCase.execute(event);
    }

    /**
     * The switch state goes in genus as "on" or "off", below a fixed "clicked" class and
     * "tile_universal_switch" family.
     */
    public void trackToggleTilesetSettings(boolean active) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("tile_universal_switch")
                .genus(active ? "on" : "off")
                .build();

        this.useCase.execute(event);
    }

    /* * * * * * * * * *
     * First Time Flow *
     * * * * * * * * * */

    public void trackInitialTilesFTUE() {
        // The tutorial events set only counter, kingdom and phylum; the phylum alone names the
        // step.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tiles_ftue")
                .phylum("introduction")
                .build();

        this.useCase.execute(event);
    }

    public void trackInventoryTilesFTUE() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tiles_ftue")
                .phylum("inventory")
                .build();

        this.useCase.execute(event);
    }

    public void trackFavoritingTilesFTUE() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tiles_ftue")
                .phylum("favoriting")
                .build();

        this.useCase.execute(event);
    }

    /* * * * * * * * * *
     * Session Stats   *
     * * * * * * * * * */
    public void trackSessionStarts(boolean powerUpUnlocked, boolean custom, String tileset) {
        // Three independent inputs map to three levels, e.g. (true, false, "x") gives unlocked /
        // off / x under session_stats / tile_sets / feature_stats.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("session_stats")
                .kingdom("tile_sets")
                .phylum("feature_stats")
                .clazz(powerUpUnlocked ? "unlocked" : "locked")
                .family(custom ? "on" : "off")
                .genus(tileset)
                .build();

        this.useCase.execute(event);
    }

    public void trackSessionStartsPerRarity(boolean common, int rarityGroupCount, int powerUpSession) {
        // A false flag selects "rare"; both counts become strings, so (false, 3, 5) gives phylum
        // "rare", class "3", family "5".
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("session_stats")
                .kingdom("tile_sets")
                .phylum(common ? "common" : "rare")
                .clazz(String.valueOf(rarityGroupCount))
                .family(String.valueOf(powerUpSession))
                .build();

        this.useCase.execute(event);
    }
}
