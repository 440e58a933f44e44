/*
 * Builds an achievement icon URL from an id and the screen density string, asks the shared image
 * loader to fetch it, and puts the result into the given ImageView when it arrives. The callback
 * sets the bitmap only when it is non-null and has a positive width and height. Decoding and
 * unknown failures are reported to the exception logger. A null or empty id makes no request, so
 * the view keeps whatever it already showed.
 */
package com.meldelix.wwf3.achievements.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import javax.inject.Inject;

/**
 * Holds no per-image state, so one instance can serve many views, with each call capturing its own
 * target view in its listener.
 */
public class AchievementImageLoader {
    private ImageLoaderManager imageLoaderManager;
    private ExceptionLogger exceptionLogger;
    private Words2Application application;

    @Inject
    AchievementImageLoader(@NonNull ImageLoaderManager imageLoaderManager,
                           @NonNull ExceptionLogger exceptionLogger,
                           @NonNull Words2Application application) {
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
    }

    /**
     * Loading is asynchronous: the method returns at once, and the view changes only later, inside
     * the listener.
     */
    public void loadImage(@Nullable String id, final @NonNull ImageView imageView) {
        // The URL has the form base + density + "/" + id + ".png", so id "a1" with density string
        // "d" gives base + "d/a1.png". An empty or null id yields "", which the next check treats
        // as "load nothing".
        String url = TextUtils.isEmpty(id) ? "" : Words2Config.getAchievementIconBaseImageUrl() + UIUtils.getScreenDensityString(application) + "/"
                + id + ".png";
        if (!TextUtils.isEmpty(url)) {
            imageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A null or zero-sized bitmap leaves the view unchanged rather than clearing
                    // it.
                    if (loadedImage != null && (loadedImage.getWidth() > 0) && (loadedImage.getHeight() > 0)) {
                        imageView.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Runs the listener's inherited failure handling first, before deciding
                    // whether to log.
                    super.onLoadingFailed(imageUri, view, failReason);
                    // Only DECODING_ERROR and UNKNOWN are logged, as an exception carrying the
                    // URL, type and cause; every other failure type passes without a report.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
                            || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        exceptionLogger.caughtException(
                                new Exception("Failed to fetch Achievement image url=" + imageUri + ", failure type=" + failReason.getType()
                                        + ", cause=" + failReason.getCause()));
                    }
                }
            });
        }
    }
}
