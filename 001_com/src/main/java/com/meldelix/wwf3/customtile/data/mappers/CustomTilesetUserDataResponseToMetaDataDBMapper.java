/*
 * Builds the single metadata database model for the current user from a user data response. The
 * user id comes from the injected user center at the moment map runs, not from the response. The
 * server id is always 0, and only the equipped tileset id and the display toggle are read from the
 * response.
 */
package com.meldelix.wwf3.customtile.data.mappers;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.mapper.Mapper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps CustomTilesetUserDataResponse to the CustomTilesetMetaDataDatabaseModel of the current user.
 */

@Singleton
public class CustomTilesetUserDataResponseToMetaDataDBMapper implements Mapper<CustomTilesetUserDataResponse, CustomTilesetMetaDataDatabaseModel> {
    private static final String loggerTag = CustomTilesetUserDataResponseToUserDataDBMapper.class.getSimpleName();

    // Logging
    private ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    /**
     * Both dependencies are injected, and this constructor is package-private, so instances come
     * from the dependency graph.
     */
    @Inject
    CustomTilesetUserDataResponseToMetaDataDBMapper(ExceptionLogger exceptionLogger,
                                                    Words2UserCenter userCenter) {
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel map(CustomTilesetUserDataResponse response) {
        // A null response throws NullPointerException at the first accessor call. The current user
        // id is read on each call, so if the current user changes between calls, the next result
        // carries the new id.
        CustomTilesetMetaDataDatabaseModel customTilesetMetaDataDatabaseModel = CustomTilesetMetaDataDatabaseModel.builder()
                .serverId(0L)
                .userId(userCenter.getCurrentUserId())
                .equippedTilesetId(response.equippedTilesetId())
                .displayToggle(response.displayToggle()).build();

        return customTilesetMetaDataDatabaseModel;
    }
}
