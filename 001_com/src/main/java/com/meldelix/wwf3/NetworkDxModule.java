package com.meldelix.wwf3;

import com.meldelix.wwf3.common.network.WFServiceAuthInterceptor;
import com.meldelix.wwf3.auth.data.AuthProvider;
import com.meldelix.wwf3.auth.data.WFAuthProvider;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.config.data.ConfigProvider;
import com.meldelix.words2.config.data.WFConfigProvider;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProvider;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.session.data.SessionProvider;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.wwf3.useragent.data.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.wwf3.userdata.data.UserDataProvider;
import com.meldelix.wwf3.userdata.data.WFUserDataProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Network bindings of the app graph: the HTTP client of the game's services, the user agent, and
 * the service providers behind their interfaces.
 */
@Module(includes = NetworkDxModule.Declarations.class)
public class NetworkDxModule {

    /**
     * The client that the WF service providers share; it carries the app's debug and React Native
     * interceptors.
     */
    @Provides
    @Named("wf_okhttp_client")
    @Singleton
    public OkHttpClient provideOkHttpClient(WFApplication application, WFServiceAuthInterceptor authInterceptor) {
        // Starts from OkHttp's default settings; only the connect timeout and the cache are
        // changed below.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // The device, sign-in and session cookie headers of every call to the game's servers.
        builder.addInterceptor(authInterceptor);

        // OkHttp runs application interceptors in the order they are added, so these run after the
        // auth interceptor and see the headers it set.
        application.addDebugInterceptors(builder);
        application.addReactNativeInterceptors(builder);

        // 30000 ms is 30 s for connecting only; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB) of responses in the app's cache directory. The
        // @Singleton scope keeps this to one Cache on that directory per component.
        builder.cache(new Cache(application.getCacheDir(), 5 * 1024 * 1024));

        return builder.build();
    }

    /** The Device-Platform that the auth interceptor sends. */
    @Provides
    @Named("gwf_platform")
    public String provideGwfPlatform() {
        // Unscoped constant; every injection gets the same literal.
        return "Android";
    }

    @Provides
    @Named("user_agent")
    public String provideUserAgent(UserAgentProvider userAgentProvider) {
        // Unscoped, so the provider is asked again on each injection and does not cache its value
        // here.
        return userAgentProvider.getUserAgent();
    }

    /**
     * Each interface is served by the implementation named beside it. Any scope comes from that
     * implementation's own annotations.
     */
    @Module
    public interface Declarations {
        @Binds AuthProvider bindAuthProvider(WFAuthProvider provider);
        @Binds ConfigProvider bindConfigProvider(WFConfigProvider provider);
        @Binds NetworkAccountProvider bindNetworkAccountProvider(ZNetworkAccountProvider provider);
        @Binds SessionProvider bindSessionProvider(WFSessionProvider provider);
        @Binds UserDataProvider bindUserDataProvider(WFUserDataProvider provider);
        @Binds UserProvider bindUserProvider(WFUserProvider provider);
        @Binds UserAgentProvider bindUserAgentProvider(WFUserAgentProvider provider);
        @Binds GsonAdapterFactoryProvider bindGsonAdapterFactoryProvider(W3GsonAdapterFactoryProvider provider);
    }
}
