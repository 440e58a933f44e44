/*
 * Declares the Retrofit endpoints for custom tiles, resolved against the base URL the provider is
 * built with: two GET calls read the tileset list and the current user's tile data, and three PUT
 * calls send their values only as query parameters, with no request body.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

interface WFCustomTileService {

  @GET("custom_tiles")
  Observable<List<CustomTilesetResponse>> fetchStaticData();

  @GET("custom_tiles/user")
  Observable<CustomTilesetUserDataResponse> fetchCurrentUserData();

  @PUT("custom_tiles/active")
  Observable<Response<Void>> setActive(@Query("tileset_id") String currentlyActiveTilesetId);

  @PUT("custom_tiles/favorite")
  Observable<Response<Void>> setFavorite(
      @Query("tileset_id") String tilesetId,
      @Query("tile_roll_group") String favoritedRollGroup);

  @PUT("custom_tiles/toggle")
  Observable<Response<Void>> setDisplayToggle(
      @Query("display_toggle") boolean bool);

}
