/*
 * Configures Glide for the app: it sizes the bitmap memory cache from `Config` values and routes
 * every URL image load through an OkHttp client. The client's interceptor tags each request with a
 * no-cache header. Only requests to the game server's origin also get the device, user-agent and
 * available authentication headers. The injected fields are filled in `registerComponents` before
 * the client is built, and the interceptor reads them again on each request.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.config.domain.Config;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@GlideModule
public final class WFGlideModule extends AppGlideModule {
    /**
     * The injected fields stay unset until the `inject` call in `registerComponents`, so nothing
     * may read them before that call runs.
     */
    @Named("base_url")
    @Inject public String mGwfBaseUrl;
    @Named("user_agent")
    @Inject public String mUserAgent;
    @Inject public FacebookManager mFacebookManager;

    @Override
    public void applyOptions(final Context context, final GlideBuilder builder) {
        // Glide uses the low-memory multiplier on devices it judges low-RAM and the regular
        // multiplier otherwise; both scale the app's memory class to cap the cache.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setLowMemoryMaxSizeMultiplier(Config.getGlideBitmapCacheLowEndMemorySize())
                .setMaxSizeMultiplier(Config.getGlideBitmapCacheMemorySize())
                .build();

        builder.setMemorySizeCalculator(calculator);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        final String deviceId = CurrentDevice.getDeviceIdCompat(context);
        // These values are read once at registration and reused by every request; spaces become
        // %20, so a model of "Pixel 7" is sent as "Pixel%207".
        final String osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        final String model = CurrentDevice.getModel().replace(" ", "%20");

        W2ComponentProvider.get().inject(this);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response;

                // Requests outside the game server's scheme, host and port only get the no-cache
                // header
                HttpUrl baseUrl = HttpUrl.parse(mGwfBaseUrl);
                HttpUrl url = chain.request().url();
                if (baseUrl == null || !url.scheme().equals(baseUrl.scheme())
                        || !url.host().equals(baseUrl.host()) || url.port() != baseUrl.port()) {
                    response = chain.proceed(chain.request().newBuilder()
                            .addHeader("Cache-Control", "no-cache")
                            .build());
                } else {
                    Request.Builder requestBuilder = chain.request().newBuilder()
                            .addHeader("User-Agent", mUserAgent)
                            .addHeader("Device-OS", osVersion)
                            .addHeader(
                                    "Device-Id", deviceId)
                            .addHeader("Device-Model", model)
                            .addHeader("Device-Platform", "Android")
                            .addHeader("X-Product", mUserAgent)
                            .addHeader("Cache-Control", "no-cache");
                    // A missing user is swallowed here, so the request still goes out with only
                    // the device headers.
                    User user = null;
                    try {
                        user = WFApplication.getInstance().getUserCenter().getUser();
                    } catch (UserNotFoundException e) {
                    }

                    if (user != null) {
                        String gwfAuth = user.getEncodedAuthentication();
                        if (gwfAuth != null) {
                            requestBuilder.addHeader("Gwf-Authorization", gwfAuth);
                        }

                        // The cached token is looked up on each request and added only when the
                        // manager has one.
                        String authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
                        if (authToken != null) {
                            requestBuilder.addHeader("Authorization", authToken);
                        }
                        // The access token is sent only when it exists and the session is also
                        // valid.
                        if (mFacebookManager.getAccessToken() != null
                                && mFacebookManager.isSessionValid()) {
                            requestBuilder.addHeader("X-Access-Token", mFacebookManager.getAccessToken());
                        }
                        if (user.getGWFCookie() != null) {
                            requestBuilder.addHeader("Cookie", user.getGWFCookie());
                        }
                    }
                    response = chain.proceed(requestBuilder.build());
                }

                // `header` replaces any `Cache-Control` value the server sent, whereas the request
                // builders above use `addHeader`, which appends.
                return response.newBuilder().header("Cache-Control", "no-cache").build();
            }
        }).build();
        // Replacing the `GlideUrl`-to-`InputStream` loader makes every Glide URL load go through
        // this client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
