/*
 * Serves custom tileset data as JSON strings through CustomTileProtocol. The constructor seeds the
 * equippable list with a local default tileset. It then subscribes two use cases, whose results
 * replace the cached equippable list and the equipped-tileset map. Errors from either go to the
 * exception logger and leave the cached values as they were. The getters return whatever is cached
 * at call time, and detach cancels both subscriptions.
 */
package com.meldelix.wwf3.customtile.ui;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardEquippableTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.GetGameboardTilesetDetailsUseCase;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class W3CustomTileProtocol implements CustomTileProtocol {

    private CustomTileManager customTileManager;
    private ExceptionLogger exceptionLogger;
    private GameboardEquipTilesetUseCase equipTilesetUseCase;

    /**
     * A JSON array string; it holds only the local default entry until the equippable use case
     * emits.
     */
    private String equippableTilesets;
    /**
     * Keyed by tileset id, with each value returned as a JSON string; it stays empty until the
     * details use case emits.
     */
    private Map<String, String> equippedTilesets = new HashMap<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static String protocolName = "CustomTileProtocol";

    @Inject
    public W3CustomTileProtocol(Words2Application application,
                                CustomTileManager customTileManager,
                                ExceptionLogger exceptionLogger,
                                GetGameboardEquippableTilesetsUseCase getEquippableTilesetsUseCase,
                                GetGameboardTilesetDetailsUseCase getTilesetDetailsUseCase,
                                GameboardEquipTilesetUseCase equipTilesetUseCase) {

        this.customTileManager = customTileManager;
        this.exceptionLogger = exceptionLogger;
        this.equipTilesetUseCase = equipTilesetUseCase;

        // The id default is the same key that getEquippedTileset falls back to.
        JsonObject localDefaultTileset = new JsonObject();
        localDefaultTileset.addProperty("id", "default");
        localDefaultTileset.addProperty("name", application.getString(R.string.customtile_default_tileset_name));
        localDefaultTileset.addProperty("rarity", application.getString(TilesetRarity.DEFAULT.displayStringRes()));
        localDefaultTileset.addProperty("inventory_image_uri", "inventorytile://default");
        localDefaultTileset.addProperty("rarity_text_color", "#232323");
        // If getEquippableTilesetsUseCase returns error, return at least this tileset in "getEquippableTilesets"
        this.equippableTilesets = "[" + localDefaultTileset.toString() + "]";

        // Both subscriptions go into one composite, so a single detach cancels both; each use case
        // runs with a null argument.
        subscriptions.addAll(getEquippableTilesetsUseCase
                        .execute(null,
                                tilesetsJson -> { setEquippableTilesets(tilesetsJson); },
                                this.exceptionLogger::caughtException),
                getTilesetDetailsUseCase
                        .execute(null,
                                map -> { setEquippedTilesets(map); },
                                this.exceptionLogger::caughtException));
    }

    private void setEquippableTilesets(String tilesetsJson) {
        equippableTilesets = tilesetsJson;
    }

    private void setEquippedTilesets(Map map) {
        equippedTilesets = map;
    }

    @Override
    public boolean isCustomTilesFeatureEnabled() {
        return customTileManager.isCustomTilesEnabled();
    }

    @Override
    public String getEquippableTilesets() {
        return equippableTilesets;
    }

    @Override
    public String getEquippedTileset(long duserId, long type) {
        // Before any details arrive, callers get an empty JSON object instead of a lookup.
        if (equippedTilesets.isEmpty()) {
            return  "{}";
        }
        // For example, if the manager returns an id the map doesn't contain, the lookup uses
        // default instead; if default is absent too, get returns null.
        String tilesetId = customTileManager.getEquippedTilesetIdToDisplay(duserId);
        if (!equippedTilesets.containsKey(tilesetId)) {
            // Default to 'default', if not found
            tilesetId = "default";
        }
        return equippedTilesets.get(tilesetId);
    }

    @Override
    public void setEquippedTileset(long duserId, String tilesetId) {
        // Equipping is handed to the use case; the cached equipped map is not changed here.
        equipTilesetUseCase.execute(tilesetId);
    }

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void detach() {
        // Cancels both use case subscriptions, so later results no longer replace the cached
        // values.
        subscriptions.unsubscribe();
    }

}
