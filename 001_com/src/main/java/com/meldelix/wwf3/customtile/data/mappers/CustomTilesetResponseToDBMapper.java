/*
 * Turns a list of tileset responses into a list of tileset database models, with one model per
 * response in the same order. The single map method copies each response value into the model
 * builder and returns a new list. The injected exception logger is kept in a field for the life of
 * the mapper.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mapper.Mapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps CustomTilesetResponse models to CustomTilesetDatabaseModel.
 */

@Singleton
public class CustomTilesetResponseToDBMapper implements Mapper<List<CustomTilesetResponse>, List<CustomTilesetDatabaseModel>> {
    private static final String loggerTag = CustomTilesetResponseToDBMapper.class.getSimpleName();

    // Logging
    private ExceptionLogger exceptionLogger;

    /**
     * The constructor is package-private and marked for injection, so code outside this package
     * gets instances from the dependency graph rather than by calling it.
     */
    @Inject
    CustomTilesetResponseToDBMapper(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public List<CustomTilesetDatabaseModel> map(List<CustomTilesetResponse> response) {
        // A new list is built on each call, so the caller owns the result, and an empty input list
        // yields an empty output list.
        List<CustomTilesetDatabaseModel> customTilesetDatabaseModelList = new ArrayList<>();

        // A null input list throws NullPointerException here, since the enhanced for loop
        // dereferences it. Output order follows the input's iteration order: responses [A, B] give
        // models [A', B'].
        for (CustomTilesetResponse customTilesetResponse : response) {
            // The server id is fixed at 0L for every model rather than taken from the response.
            // The other thirteen values, from tileset id through particle texture, are passed
            // straight to the builder, nullable ones included.
            customTilesetDatabaseModelList.add(CustomTilesetDatabaseModel.builder()
                    .serverId(0L)
                    .tilesetId(customTilesetResponse.tilesetId())
                    .rarity(customTilesetResponse.rarity())
                    .tileRollGroup(customTilesetResponse.tileRollGroup())
                    .collectionTarget(customTilesetResponse.collectionTarget())
                    .name(customTilesetResponse.name())
                    .nameLocalizations(customTilesetResponse.nameLocalizations())
                    .dooberNameLocalizations(customTilesetResponse.dooberNameLocalizations())
                    .themeColor(customTilesetResponse.themeColor())
                    .textColor(customTilesetResponse.textColor())
                    .tileColors(customTilesetResponse.tileColors())
                    .tileColorIntervals(customTilesetResponse.tileColorIntervals())
                    .meldTexture(customTilesetResponse.meldTexture())
                    .particleTexture(customTilesetResponse.particleTexture()).build());
        }

        return customTilesetDatabaseModelList;
    }
}
