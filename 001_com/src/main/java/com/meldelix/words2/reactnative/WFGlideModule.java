/*
 * Configures Glide for the app: the bitmap memory budget comes from Config multipliers, and image
 * URLs are fetched through an OkHttp client with a header-adding interceptor. Requests with the
 * same scheme, host and port as the injected base URL carry device details, User-Agent and
 * X-Product, plus the current user's credentials when a user exists. Other requests only get
 * Cache-Control: no-cache. The injected fields are filled in registerComponents before the client
 * is built, and the interceptor reads them at request time along with device values captured once.
 */
package com.meldelix.words2.reactnative;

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
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;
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
     * Parsed again on every intercepted request to decide which hosts get device and auth headers.
     */
    @Inject @Named("base_url") String gwfBaseUrl;
    @Inject @Named("user_agent") String userAgent;
    @Inject FacebookManager facebookManager;

    /**
     * MemorySizeCalculator turns each multiplier into a fraction of the app's memory class. It
     * applies the low-memory multiplier on devices Android reports as low-RAM, and the result
     * bounds Glide's memory caches.
     */
    @Override
    public final void applyOptions(final Context context, final GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setLowMemoryMaxSizeMultiplier(Config.getGlideBitmapCacheLowEndMemorySize())
                .setMaxSizeMultiplier(Config.getGlideBitmapCacheMemorySize())
                .build();
        builder.setMemorySizeCalculator(calculator);
    }

    @Override
    public final void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // These values are read once here and captured by the interceptor. Only spaces are
        // percent-encoded, e.g. an OS version of "10 beta" is sent as "10%20beta".
        final String deviceId = CurrentDevice.getDeviceIdCompat(context);
        final String osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        final String model = CurrentDevice.getModel().replace(" ", "%20");
        // Must run before the client handles a request, since the interceptor dereferences
        // gwfBaseUrl, userAgent and facebookManager.
        W2ComponentProvider.get().inject(this);
        Class<GlideUrl> glideUrlClass = GlideUrl.class;
        Class<InputStream> inputStreamClass = InputStream.class;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Chain chain) throws IOException {
                        Response proceed;

                        // Only requests to the base URL's scheme, host and port get device and
                        // auth headers; all other hosts get just no-cache.
                        HttpUrl baseUrl = HttpUrl.parse(gwfBaseUrl);
                        HttpUrl url = chain.request().url();
                        if (baseUrl == null || !url.scheme().equals(baseUrl.scheme())
                                || !url.host().equals(baseUrl.host()) || url.port() != baseUrl.port()) {
                            proceed = chain.proceed(chain.request().newBuilder()
                                    .addHeader("Cache-Control", "no-cache")
                                    .build());
                        } else {
                            Request.Builder builder = chain.request().newBuilder()
                                    .addHeader("User-Agent", userAgent)
                                    .addHeader("Device-OS", osVersion)
                                    .addHeader("Device-Id", deviceId)
                                    .addHeader("Device-Model", model)
                                    .addHeader("Device-Platform", "Android")
                                    .addHeader("X-Product", userAgent)
                                    .addHeader("Cache-Control", "no-cache");

                            // A missing user raises UserNotFoundException, which is swallowed, so
                            // the image still loads with device headers but no credentials.
                            User user = null;
                            try {
                                user = WFApplication.getInstance().getUserCenter().getUser();
                            } catch (UserNotFoundException e) {
                            }

                            if (user != null) {
                                String gwfAuthToken = user.getEncodedAuthentication();
                                if (gwfAuthToken != null) {
                                    builder = builder.addHeader("Gwf-Authorization", gwfAuthToken);
                                }

                                // Each credential header is added only when its value is non-null;
                                // the Facebook token also needs a valid session.
                                String authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
                                if (authToken != null) {
                                    builder = builder.addHeader("Authorization", authToken);
                                }

                                if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
                                    builder = builder.addHeader("X-Access-Token", facebookManager.getAccessToken());
                                }

                                if (user.getGWFCookie() != null) {
                                    builder = builder.addHeader("Cookie", user.getGWFCookie());
                                }
                            }

                            proceed = chain.proceed(builder.build());
                        }

                        // Response.Builder.header replaces any Cache-Control the server sent,
                        // whereas addHeader on the request builders appends.
                        return proceed.newBuilder()
                                .header("Cache-Control", "no-cache")
                                .build();
                    }
                });
        OkHttpClient client = httpClientBuilder.build();
        // replace drops Glide's registered GlideUrl-to-InputStream loaders and installs this
        // client's factory, so every URL load Glide makes passes through the interceptor.
        registry.replace(glideUrlClass, inputStreamClass, new OkHttpUrlLoader.Factory(client));
    }
}
