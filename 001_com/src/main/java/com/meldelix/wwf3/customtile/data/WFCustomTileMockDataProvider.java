/*
 * Implements CustomTileNetworkProvider without network access, serving tileset data from bundled
 * JSON resources and answering every write call with an immediate successful response that has no
 * body. Both fetch methods defer their work, so the resource is read and parsed with Gson when a
 * subscriber subscribes, and again on each later subscription, rather than when the method is
 * called.
 */
package com.meldelix.wwf3.customtile.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;

public class WFCustomTileMockDataProvider implements CustomTileNetworkProvider {

  private Gson gson;

  /**
   * The anonymous TypeToken subclass keeps the List element type that a plain class literal loses
   * to erasure, so Gson builds CustomTilesetResponse objects instead of untyped maps.
   */
  private final Type responseListType = new TypeToken<List<CustomTilesetResponse>>(){}.getType();

  @Inject
  public WFCustomTileMockDataProvider(@Named("w3_autovalue_gson") Gson gson) {
    this.gson = gson;
  }

  @Override
  public Observable<List<CustomTilesetResponse>> fetchStaticData() {
    return Observable.defer(() -> loadStaticData());
  }

  private Observable loadStaticData() {
    try {
      String response = StringUtils.getStringResource("customtiles/get_custom_tiles_response.json");
      return Observable.just(gson.fromJson(response, responseListType));
    } catch (IOException e) {
      return Observable.error(e);
    }
  }

  @Override
  public Observable<CustomTilesetUserDataResponse> fetchCurrentUserData() {
    return Observable.defer(() -> loadCurrentUserData());
  }

  private Observable loadCurrentUserData() {
    try {
      String response = StringUtils
          .getStringResource("customtiles/get_custom_tiles_user_response.json");
      return Observable.just(gson.fromJson(response, CustomTilesetUserDataResponse.class));
    } catch (IOException e) {
      return Observable.error(e);
    }
  }

  @Override
  public Observable<Response<Void>> setActive(String currentlyActiveTilesetId) {
    // The argument is ignored and no state changes, so repeated calls always succeed.
    return Observable.just(Response.success(null));
  }

  @Override
  public Observable<Response<Void>> setFavorite(String tilesetId, String favoritedRollGroup) {
    return Observable.just(Response.success(null));
  }

  @Override
  public Observable<Response<Void>> setDisplayToggle(boolean displayToggle) {
    return Observable.just(Response.success(null));
  }

}
