package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interface for fetching custom tile data and modifying data from network endpoints
 */
public interface CustomTileNetworkProvider {

    /**
     * Fetch the static list of all available tilesets.
     */
    Observable<List<CustomTilesetResponse>> fetchStaticData();

    /**
     * Fetch the current user's data.
     */
    Observable<CustomTilesetUserDataResponse> fetchCurrentUserData();

    /**
     * Set the 'active' status of a tileset for the current user.
     * @param tileset tilesetId
     */
    Observable<Response<Void>> setActive(@Query("tileset_id") String tileset);

    /**
     * Set the 'favorite' status of a tileset for the current user
     * @param tileset   tilesetId
     * @param group The tilerollgroup.
     */
    Observable<Response<Void>> setFavorite(@Query("tileset_id") String tileset, @Query("tile_roll_group") String group);

    /**
     * Set the toggle display bool of the current user
     * @param displayToggle If tilesets should be displayed.
     */
    Observable<Response<Void>> setDisplayToggle(@Query("display_toggle") boolean displayToggle);
}
