/*
 * Loads images for listeners through a Picasso instance that initialize builds, so initialize must
 * run before any load or cancel call. Each load path funnels into requestImage, which fails URLs
 * already in failedUrls at once and otherwise records a Picasso target per listener in
 * pendingTargets so cancelDisplayTask can find and cancel it. Downloads go through an OkHttp
 * interceptor that marks every request and response no-cache and, only for HTTPS requests to the
 * game host, adds device headers and the signed-in user's credentials. Both collections are also
 * reachable from other code through the static accessors.
 */
package com.meldelix.words2.utils.image.picasso;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.image.CustomImageProperties;
import com.meldelix.words2.utils.image.LimitedSizeAndAgeDiskCache;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.utils.image.W2ImageSize;
import com.meldelix.words2.utils.image.Words2ImageLoader;
import com.meldelix.wwf2.free.PicassoListenerTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Words2ImageLoader backed by Picasso, using an OkHttp client that adds device and session headers.
 */
public class PicassoImageLoader implements Words2ImageLoader {
    /**
     * Stays null until initialize runs; requestImage and cancelDisplayTask dereference it without
     * a check.
     */
    private Picasso picasso;
    /**
     * Holds one target per listener, so a second request from the same listener replaces the entry
     * and cancelDisplayTask can then cancel only the newer request.
     */
    private Map<W2ImageLoadingListener, Target> pendingTargets = new HashMap<>();
    /**
     * Consulted with a linear contains check at the start of every request.
     */
    private List<String> failedUrls = new ArrayList<>();

    FacebookManager facebookManager;
    private ConfigManager configManager;
    /**
     * Set once in initialize and read by the header interceptor on every request to the game host.
     */
    String deviceId;
    String userAgent;
    String osVersion;
    String deviceModel;

    public static List getFailedUrls(PicassoImageLoader loader) {
        return loader.failedUrls;
    }

    public static Map getPendingTargets(PicassoImageLoader loader) {
        return loader.pendingTargets;
    }

    @Inject
    PicassoImageLoader(FacebookManager facebookManager, ConfigManager configManager) {
        this.facebookManager = facebookManager;
        this.configManager = configManager;
    }

    /**
     * A width or height of zero or less means no resize, so 200 by 0 loads at full size and only
     * 200 by 150 is resized.
     */
    private void requestImage(String uri, int width, int height, W2ImageLoadingListener listener) {
        // The listener still sees a start before the failure, both delivered synchronously with a
        // null view, and no target is registered or request sent.
        if (failedUrls.contains(uri)) {
            listener.onLoadingStarted(uri, null);
            listener.onLoadingFailed(uri, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
            return;
        }

        PicassoListenerTarget target = new PicassoListenerTarget(this, uri, listener);

        // Registered before into() so that a cancel arriving while the request runs can still find
        // the target.
        pendingTargets.put(listener, target);

        RequestCreator r = picasso.load(uri)
                .noPlaceholder()
                .stableKey(uri);

        if (width > 0 && height > 0) {
            r.resize(width, height);
        }

        r.into(target);
    }

    @Override
    public void initialize(Context context, MemoryCache cacheInstance, LimitedSizeAndAgeDiskCache diskCache) {
        deviceId = CurrentDevice.getDeviceIdCompat(context);
        userAgent = configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + "/" + configManager.getSoftwareCode();
        // Spaces become %20 so the header value has none; a version such as "8.1 beta" is sent as
        // "8.1%20beta".
        osVersion = CurrentDevice.getOSVersion().replace(" ", "%20");
        deviceModel = CurrentDevice.getModel().replace(" ", "%20");

        // add header interceptor here
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Response response;
                // only requests to the game server carry device and session headers
                okhttp3.HttpUrl url = chain.request().url();
                // Plain HTTP or any other host gets only the no-cache request header, so device
                // data and credentials never leave for those URLs.
                if (!url.isHttps() || !"api.game.example".equals(url.host())) {
                    response = chain.proceed(chain.request().newBuilder().addHeader("Cache-Control", "no-cache").build());
                } else {
                    Request.Builder builder = chain.request().newBuilder()
                        .addHeader("User-Agent", userAgent)
                        .addHeader("Device-OS", osVersion)
                        .addHeader("Device-Id", deviceId)
                        .addHeader("Device-Model", deviceModel)
                        .addHeader("Device-Platform", "Android")
                        .addHeader("X-Product", userAgent)
                        .addHeader("Cache-Control", "no-cache");
                    // Stays null when getUser throws UserNotFoundException, which skips all
                    // credential headers below.
                    User user = null;
                    try {
                        user = WFApplication.getInstance().getUserCenter().getUser();
                    } catch (UserNotFoundException e) {
                        // no signed-in user; the request goes out without credentials
                    }
                    if (user != null) {
                        String encodedAuthentication = user.getEncodedAuthentication();
                        if (encodedAuthentication != null) {
                            builder.addHeader("Authorization", encodedAuthentication);
                        }
                        // The access token is sent only when one exists and the session is still
                        // valid.
                        if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
                            builder.addHeader("X-Access-Token", facebookManager.getAccessToken());
                        }
                        // Each credential is added independently, so a user with a cookie but no
                        // encoded authentication still sends the cookie.
                        if (user.getGWFCookie() != null) {
                            builder.addHeader("Cookie", user.getGWFCookie());
                        }
                    }
                    response = chain.proceed(builder.build());
                }
                // header() replaces any Cache-Control the server sent, so every response reaches
                // Picasso marked no-cache whichever branch ran.
                return response.newBuilder().header("Cache-Control", "no-cache").build();
            }
        };
        final OkHttpClient okHttpClient =
            new okhttp3.OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .build();

        picasso = new Picasso.Builder(context)
            .downloader(new OkHttp3Downloader(okHttpClient))
            .memoryCache(new PicassoMemoryCache(cacheInstance))
            .diskCache(diskCache)
            .loggingEnabled(false)
            .build();

        // Set it as the global singleton instance for Picasso
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener listener) {
        // A listener with no pending target is ignored.
        Target target = pendingTargets.get(listener);
        if (target != null) {
            picasso.cancelRequest(target);
            pendingTargets.remove(listener);
        }
    }

    @Override
    public void loadImage(String uri, W2ImageSize size, W2ImageLoadingListener listener) {
        requestImage(uri, size.getWidth(), size.getHeight(), listener);
    }

    @Override
    public void loadImage(String uri, W2ImageLoadingListener listener) {
        requestImage(uri, 0, 0, listener);
    }

    @Override
    public void displayImage(String uri, int downsizeMaxDimension, CustomImageProperties size, W2ImageLoadingListener listener) {
        // The dimensions come from size.a and size.b under the same both-positive resize rule;
        // downsizeMaxDimension plays no part.
        requestImage(uri, size.a, size.b, listener);
    }
}
