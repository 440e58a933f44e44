/*
 * Turns the repository's tileset data into a map from tileset id to a compact JSON string for the
 * game board. Each emission of getTilesetData is rebuilt into a fresh map. Optional colour fields
 * and asset URIs are added only when present, and a fixed "default" entry is always added after
 * the loop. Asset URIs come from CustomTileAssetManager, with one lookup per asset type per
 * tileset.
 */
package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardTilesetDetailsUseCase extends UseCase<Map<String, String>, Void> {
    private CustomTileRepository customTileRepository;
    private CustomTileAssetManager customTileAssetManager;

    @Inject
    public GetGameboardTilesetDetailsUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                             CustomTileRepository customTileRepository,
                                             CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }

    /**
     * The input is unused. The observable emits one map for each emission of getTilesetData, not a
     * single snapshot.
     */
    @Override
    public Observable<Map<String, String>> buildUseCaseObservable(Void ignored) {
        return customTileRepository
                .getTilesetData()
                .map(this::toTilesetJsonMap);
    }

    private Map<String, String> toTilesetJsonMap(Map<String, CustomTilesetDatabaseModel> tilesetDatabaseModels) {
        // One Gson per mapping pass, used only to turn colour collections into JSON trees.
        Gson gson = new GsonBuilder().create();
        Map<String, String> tilesetJsonDataMap = new HashMap<>();

        // Map keys are ignored, and each output key comes from the model's own tilesetId. If two
        // models share an id, only the one iterated later remains.
        for (CustomTilesetDatabaseModel tilesetDatabaseModel : tilesetDatabaseModels.values()) {
            JsonObject tilesetJson = new JsonObject();
            tilesetJson.addProperty("id", tilesetDatabaseModel.tilesetId());

            // Null and empty values are both omitted, so consumers must treat a missing key as
            // unset. For example, a model with id "a", no colour data and no asset URIs yields
            // {"id":"a"}.
            if (tilesetDatabaseModel.textColor() != null && !tilesetDatabaseModel.textColor().isEmpty()) {
                tilesetJson.addProperty("text_color", tilesetDatabaseModel.textColor());
            }
            // getAsJsonArray requires the value to serialise to a JSON array, and Gson throws
            // otherwise.
            if (tilesetDatabaseModel.tileColors() != null && !tilesetDatabaseModel.tileColors().isEmpty()) {
                tilesetJson.add("tile_colors", gson.toJsonTree(tilesetDatabaseModel.tileColors()).getAsJsonArray());
            }
            if (tilesetDatabaseModel.tileColorIntervals() != null && !tilesetDatabaseModel.tileColorIntervals().isEmpty()) {
                tilesetJson.add("tile_color_intervals", gson.toJsonTree(tilesetDatabaseModel.tileColorIntervals()).getAsJsonArray());
            }

            // TextUtils.isEmpty treats null and "" alike, so an asset with no URI just leaves its
            // key out.
            String rackImageUri = customTileAssetManager.getAssetUriForTileset(tilesetDatabaseModel, CustomTileAssetType.RACK_TILE);
            if (!TextUtils.isEmpty(rackImageUri)) {
                tilesetJson.addProperty("rack_image_uri", rackImageUri);
            }

            String meldImageUri = customTileAssetManager.getAssetUriForTileset(tilesetDatabaseModel, CustomTileAssetType.MELD_TEXTURE);
            if (!TextUtils.isEmpty(meldImageUri)) {
                tilesetJson.addProperty("meld_image_uri", meldImageUri);
            }

            String particleImageUri = customTileAssetManager.getAssetUriForTileset(tilesetDatabaseModel, CustomTileAssetType.PARTICLE_TEXTURE);
            if (!TextUtils.isEmpty(particleImageUri)) {
                tilesetJson.addProperty("particle_image_uri", particleImageUri);
            }

            tilesetJsonDataMap.put(tilesetDatabaseModel.tilesetId(), tilesetJson.toString());
        }

        // Add the default tileset
        JsonObject defaultJson = new JsonObject();
        // Written after the loop, so it replaces any model entry whose id is also "default". With
        // an empty input map, the result holds only this one entry.
        defaultJson.addProperty("id", "default");
        tilesetJsonDataMap.put("default", defaultJson.toString());
        return tilesetJsonDataMap;
    }
}
