package com.meldelix.wwf3.customtile.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Real network implementation that delegates each call to the Retrofit service which
 * WFBaseProvider builds from getServiceClass().
 */
public class WFCustomTileProvider extends WFBaseProvider<WFCustomTileService> implements CustomTileNetworkProvider  {

  @Inject
  public WFCustomTileProvider(
      @Named("wf_okhttp_client") OkHttpClient okHttpClient,
          @Named("game_type") String gameType,
          @Named("base_url") String baseUrl,
          WFServiceConverterFactory converterFactory) {
    super(okHttpClient, gameType, baseUrl, converterFactory);
  }

  @Override
  public Class<WFCustomTileService> getServiceClass() {
    // WFBaseProvider uses this class to create mService, so it must stay in line with the type
    // parameter.
    return WFCustomTileService.class;
  }

  @Override
  public Observable<List<CustomTilesetResponse>> fetchStaticData() {
    // Returns the Retrofit observable unchanged, so threading and error handling are left to the
    // subscriber.
    return mService.fetchStaticData();
  }

  @Override
  public Observable<CustomTilesetUserDataResponse> fetchCurrentUserData() {
    return mService.fetchCurrentUserData();
  }

  @Override
  public Observable<Response<Void>> setActive(String tilesetId) {
    return mService.setActive(tilesetId);
  }

  @Override
  public Observable<Response<Void>> setFavorite(String tilesetId, String tileRollGroup) {
    return mService.setFavorite(tilesetId, tileRollGroup);
  }

  @Override
  public Observable<Response<Void>> setDisplayToggle(boolean displayToggle) {
    return mService.setDisplayToggle(displayToggle);
  }
}
