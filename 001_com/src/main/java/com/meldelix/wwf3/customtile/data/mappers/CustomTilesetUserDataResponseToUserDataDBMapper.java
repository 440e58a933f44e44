/*
 * Expands the tileset inventory of a user data response into one user data database model per
 * inventory entry, each tagged with the current user's id. Each model gets server id 0, the
 * entry's tileset id, collection progress and completion time, plus the user id fetched from the
 * injected user center. No other part of the response is read.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps the tileset inventory of a CustomTilesetUserDataResponse to CustomTilesetUserDataDatabaseModels
 * of the current user.
 */

@Singleton
public class CustomTilesetUserDataResponseToUserDataDBMapper implements Mapper<CustomTilesetUserDataResponse, List<CustomTilesetUserDataDatabaseModel>> {
    private static final String loggerTag = CustomTilesetUserDataResponseToUserDataDBMapper.class.getSimpleName();

    // Logging
    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    /**
     * Package-private injected constructor; the user center it receives supplies the user id for
     * every model this mapper builds.
     */
    @Inject
    CustomTilesetUserDataResponseToUserDataDBMapper(ExceptionLogger exceptionLogger,
                                                    Words2UserCenter userCenter) {
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public List<CustomTilesetUserDataDatabaseModel> map(CustomTilesetUserDataResponse response) {
        // A fresh list is made per call, so an empty inventory gives an empty list.
        List<CustomTilesetUserDataDatabaseModel> customTilesetUserDataDatabaseModelList = new ArrayList<>();

        // A null response or a null inventory list throws NullPointerException here. Output order
        // follows inventory order: entries [t1, t2] yield two models in that order.
        for (CustomTilesetUserDataInventoryResponse userDataResponse : response.tilesetInventory()) {
            // getCurrentUserId is called once per entry rather than once per map call, so the id
            // is read while the loop runs; for entries [t1, t2], both models carry the id returned
            // at those two calls.
            customTilesetUserDataDatabaseModelList.add(CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(0L)
                    .tilesetId(userDataResponse.tilesetId())
                    .userId(userCenter.getCurrentUserId())
                    .collectionProgress(userDataResponse.collectionProgress())
                    .completedAt(userDataResponse.completedAt()).build());
        }

        return customTilesetUserDataDatabaseModelList;
    }
}
