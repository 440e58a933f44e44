/*
 * Produces a JSON array string that describes the tilesets that can be equipped. Tileset metadata
 * and completed tilesets come from two repository observables joined with combineLatest. Each time
 * either one emits, buildEquippableTilesetsJson sorts the completed tilesets newest first and
 * pairs each with its metadata. It then turns the rarity into localized text and a hex color and
 * adds the inventory image URI from the asset manager. A default tileset entry is always appended
 * last, so the array is never empty.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardEquippableTilesetsUseCase extends UseCase<String, Void> {
    private Context context;
    private CustomTileRepository repository;
    private CustomTileAssetManager assetManager;


    @Inject
    public GetGameboardEquippableTilesetsUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            @Named("application_context")Context context,
            CustomTileRepository customTileRepository,
            CustomTileAssetManager assetManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = context;
        this.repository = customTileRepository;
        this.assetManager = assetManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void unused) {
        // combineLatest waits until both repository observables have emitted at least once. After
        // that it rebuilds the whole JSON on each emission from either one, using the latest value
        // of the other.
        return Observable.combineLatest(
                repository.getTilesetData(),
                repository.getCompletedTilesets(),
                this::buildEquippableTilesetsJson);
    }

    private String buildEquippableTilesetsJson(Map<String, CustomTilesetDatabaseModel> tilesetDataById,
            Map<String, CustomTilesetUserDataDatabaseModel> completedTilesetsById){
        // The map values are copied into a new list so that sorting does not touch the map. With
        // an empty map the loop is skipped and only the default entry is produced.
        List<CustomTilesetUserDataDatabaseModel> completedTilesets = new ArrayList<>(completedTilesetsById.values());

        Collections.sort(completedTilesets, GetGameboardEquippableTilesetsUseCase::compareByCompletedAt);

        JsonArray tilesetsJson = new JsonArray();

        for (CustomTilesetUserDataDatabaseModel userData : completedTilesets) {
            String tilesetId = userData.tilesetId();
            CustomTilesetDatabaseModel tilesetData = tilesetDataById.get(tilesetId);
            // A completed tileset with no matching metadata is left out of the array rather than
            // causing an error.
            if (tilesetData == null) {
                continue;
            }

            TilesetRarity rarity = TilesetRarity.fromId(tilesetData.rarity());

            String inventoryImageAssetUri = assetManager.getAssetUriForTileset(
                    tilesetData, CustomTileAssetType.INVENTORY_TILE);
            JsonObject tilesetJson = createTilesetJson(
                    tilesetId,
                    tilesetData.getDisplayName(),
                    context.getString(rarity.displayStringRes()),
                    colorHexFromRes(rarity.colorRes()),
                    inventoryImageAssetUri);
            tilesetsJson.add(tilesetJson);
        }

        // Add default tileset
        String inventoryImageAssetUri = assetManager.getAssetUriForDefaultTileset(CustomTileAssetType.INVENTORY_TILE);
        // The default entry uses the fixed id "default" and is added after all completed tilesets,
        // so it is always the last element.
        JsonObject defaultTilesetJson = createTilesetJson(
                "default",
                context.getString(R.string.customtile_default_tileset_name),
                context.getString(TilesetRarity.DEFAULT.displayStringRes()),
                colorHexFromRes(TilesetRarity.DEFAULT.colorRes()),
                inventoryImageAssetUri);
        tilesetsJson.add(defaultTilesetJson);



        return tilesetsJson.toString();
    }

    /**
     * The arguments are swapped in Long.compare to sort in descending order. For example, with lhs
     * completed at 100 and rhs at 200 the result is 1, so lhs is placed after rhs.
     * Collections.sort is stable, so equal timestamps keep their order from the map's values.
     */
    private static int compareByCompletedAt(CustomTilesetUserDataDatabaseModel lhs,
            CustomTilesetUserDataDatabaseModel rhs) {
        //Latest completed first
        return Long.compare(rhs.completedAt(), lhs.completedAt());
    }

    private static JsonObject createTilesetJson(@NonNull String tilesetId,
            @NonNull String displayName,
            String rarity,
            String rarityTextColor,
            String inventoryImageAssetUri) {
        JsonObject tilesetJson = new JsonObject();
        tilesetJson.addProperty("id", tilesetId);
        tilesetJson.addProperty("name", displayName);
        // TextUtils.isEmpty treats null and "" alike, so a missing rarity, image URI or color
        // omits that key, while id and name are always written.
        if (!TextUtils.isEmpty(rarity)) {
            tilesetJson.addProperty("rarity", rarity);
        }
        if (!TextUtils.isEmpty(inventoryImageAssetUri)) {
            tilesetJson.addProperty("inventory_image_uri", inventoryImageAssetUri);
        }
        if (!TextUtils.isEmpty(rarityTextColor)) {
            tilesetJson.addProperty("rarity_text_color", rarityTextColor);
        }
        return tilesetJson;
    }

    private String colorHexFromRes(@ColorRes int colorRes) {
        // Masking with 0xffffff drops the alpha byte, and %06x zero-pads the result to six
        // lowercase hex digits, so 0xFF0000FF becomes "#0000ff".
        return String.format("#%06x", context.getResources().getColor(colorRes) & 0xffffff);
    }
}
