/*
 * Configures the app's shared HTTP client and one interface binding for the dependency graph. The
 * provide method builds a single OkHttpClient, published under the name words_live_okhttp_client.
 * It first lets the application add its interceptors, then sets a connect timeout and a disk
 * cache. The included Declarations interface maps DailyLoginBonusNetworkProvider to
 * WFDailyLoginBonusProvider.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusNetworkProvider;
import com.meldelix.wwf3.dailyloginbonus.data.WFDailyLoginBonusProvider;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@dagger.Module(includes = {W3NetworkDxModule.Declarations.class})
public class W3NetworkDxModule {

  // Interceptors are added before the timeout and cache are set, and build() fixes all of them
  // into one immutable client.
  @Provides @Named("words_live_okhttp_client") @Singleton public OkHttpClient provideWordsLiveOkHttpClient(WFApplication application) {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

    // app interceptors
    application.addDebugInterceptors(builder);
    application.addReactNativeInterceptors(builder);

    // 30000 ms means a connection attempt fails after 30 seconds.
    builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
    // 5 * 1024 * 1024 = 5,242,880 bytes of HTTP response cache, stored in the application's cache
    // directory.
    builder.cache(new Cache(application.getCacheDir(), 5 * 1024 * 1024));

    return builder.build();
  }

  @dagger.Module
  public interface Declarations {
    /**
     * Any request for DailyLoginBonusNetworkProvider is answered with the injected
     * WFDailyLoginBonusProvider.
     */
    @Binds DailyLoginBonusNetworkProvider bindDailyLoginBonusNetworkProvider(WFDailyLoginBonusProvider dailyLoginBonusProvider);
  }
}
