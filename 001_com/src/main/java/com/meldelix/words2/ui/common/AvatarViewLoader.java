/*
 * Loads a remote avatar into an ImageView through the application's image loader, with an optional
 * TextView that shows letter text as a placeholder. All requests from one loader go through the
 * single listener built in the instance initializer, and load cancels that listener's pending task
 * before starting a new one, so a reused view shows only the latest image. The listener shows the
 * letter and the default image when loading starts, then on completion hides the letter and shows
 * the bitmap, rounded when cornerRadius is positive, and reports the outcome to the optional
 * callback. A static flag can suppress applying completed images in every loader.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class AvatarViewLoader
{
    ImageView imageView;
    TextView letterView;
    /**
     * Request width; also picks the letter size when letterTextSizeRes is 0.
     */
    int width;
    /**
     * Drawable resource put in the image view at the start of each load, until the bitmap arrives.
     */
    int defaultImage;
    /**
     * A positive value rounds completed images; 0 or less shows the bitmap as is.
     */
    float cornerRadius;
    String letterText;
    @DimenRes int letterTextSizeRes;
    AvatarViewLoaderCallback callback;

    private String url;
    /**
     * Passed unchanged to the image loader's displayImage.
     */
    private boolean gwfServer;
    private int height;
    /**
     * Shared by all loaders; while true, completed loads leave the image view and letter unchanged
     * and onComplete is not called.
     */
    private static boolean hidePictures;

    public static void setHidePictures(boolean hide) {
        hidePictures = hide;
    }

    public static boolean getIsHidingPictures() {
        return hidePictures;
    }

    /**
     * Main constructor that the others chain to; the shorter forms fill in defaults such as
     * gwfServer true, the icon45 size, Words2UXConstants.spacingMetric as radius,
     * letterTextSizeRes 0 and no callback.
     */
    public AvatarViewLoader(boolean gwfServer, String url, ImageView imageView, int defaultImage, TextView letterView, String letterText,
                            int width, int height, float cornerRadius, @DimenRes int letterTextSizeRes, AvatarViewLoaderCallback callback) {
        this.gwfServer = gwfServer;
        this.url = url;
        this.imageView = imageView;
        this.setDefaultImage(defaultImage);
        this.letterText = letterText;
        this.letterView = letterView;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.letterTextSizeRes = letterTextSizeRes;
        this.callback = callback;
    }

    public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText) {
        this(true, url, imageView, defaultImage, letterView, letterText, Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height);
    }

    public AvatarViewLoader(boolean gwfServer, String url, ImageView imageView, int defaultImage, TextView letterView, String letterText) {
        this(gwfServer, url, imageView, defaultImage, letterView, letterText, Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height);
    }

    /**
     * In the layout editor the corner radius is a fixed 5 instead of
     * Words2UXConstants.spacingMetric.
     */
    public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height) {
        this(true, url, imageView, defaultImage, letterView, letterText, width, height,
                imageView.isInEditMode() ? 5f : Words2UXConstants.spacingMetric, 0, null);
    }

    public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height, int cornerRadius, @DimenRes int letterTextSizeRes) {
        this(true, url, imageView, defaultImage, letterView, letterText, width, height, cornerRadius, letterTextSizeRes, null);
    }

    public AvatarViewLoader(boolean gwfServer, String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height) {
        this(gwfServer, url, imageView, defaultImage, letterView, letterText, width, height, Words2UXConstants.spacingMetric, 0, null);
    }

    public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height, float cornerRadius, AvatarViewLoaderCallback callback)
    {
        this(true, url, imageView, defaultImage, letterView, letterText, width, height, cornerRadius, 0, callback);
    }

    /**
     * Replaces any earlier callback and returns this so it can chain after construction.
     */
    public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback)
    {
        this.callback = callback;
        return this;
    }

    public void cancel() {
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setGwfServer(boolean gwfServer)
    {
        this.gwfServer = gwfServer;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Also raises the image view's minimum width to the new value; the width becomes the request
     * size of the next load.
     */
    public void setWidth(int width)
    {
        this.width = width;
        this.imageView.setMinimumWidth(this.width);
    }

    public void setText(String text)
    {
        this.letterText = text;
    }

    public void setHeight(int height) {
        this.height = height;
        this.imageView.setMinimumHeight(this.height);
    }

    public float getCornerRadius()
    {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }

    public void setDefaultImage(int defaultImage)
    {
        this.defaultImage = defaultImage;
    }

    /**
     * Built once per loader by the initializer below; load, cancel and the identity checks in its
     * callbacks all rely on this one instance.
     */
    W2ImageLoadingListener imageLoadingListener;

    {
        imageLoadingListener = new W2ImageLoadingListener() {
            // Runs at the start of each request: shows the letter view, sets its text and size
            // when letterText is set, and puts defaultImage in the image view.
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (letterView != null) {
                    letterView.setVisibility(View.VISIBLE);

                    if (letterText != null) {
                        letterView.setText(letterText);

                        // letterTextSizeRes wins when positive; otherwise width is matched exactly
                        // against the icon metrics, e.g. a width equal to icon50Width picks
                        // avatar_letter_size_50, a width above icon90Width that matched no earlier
                        // check picks avatar_letter_size_180, and any other width keeps
                        // avatar_letter_size_45.
                        int dimenRes = R.dimen.avatar_letter_size_45;

                        if(letterTextSizeRes > 0)
                        {
                            dimenRes = letterTextSizeRes;
                        }
                        else
                        {
                            if (width == Words2UXMetrics.icon30Width || width == Words2UXMetrics.fabFriendsWidth) {
                                dimenRes = R.dimen.avatar_letter_size_30;
                            } else if (width == Words2UXMetrics.icon40Width) {
                                dimenRes = R.dimen.avatar_letter_size_40;
                            } else if (width == Words2UXMetrics.icon50Width) {
                                dimenRes = R.dimen.avatar_letter_size_50;
                            } else if (width == Words2UXMetrics.icon70Width) {
                                dimenRes = R.dimen.avatar_letter_size_70;
                            } else if (width == Words2UXMetrics.icon90Width) {
                                dimenRes = R.dimen.avatar_letter_size_90;
                            } else if( width > Words2UXMetrics.icon90Width)
                            {
                                dimenRes = R.dimen.avatar_letter_size_180;
                            }
                        }

                        // getDimension already returns pixels, so the size is applied in pixel
                        // units.
                        float size = Words2Application.getInstance().getResources().getDimension(dimenRes);
                        letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    }
                }

                imageView.setImageResource(defaultImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                // Only the listener held in imageLoadingListener reports failures to the
                // callback.
                if (callback != null && this == imageLoadingListener) {
                    callback.onFailed();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null && this == imageLoadingListener) {
                    callback.onCancelled();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Ignored when this listener is no longer the one held in imageLoadingListener or
                // while pictures are hidden; in either case the letter placeholder stays visible.
                if (this == imageLoadingListener && !getIsHidingPictures()) {
                    if (letterView != null) {
                        letterView.setText("");
                        letterView.setVisibility(View.GONE);
                    }

                    // AvatarView sets the radius to half the width for circular images.
                    if (cornerRadius > 0) {
                        Drawable drawable = getRoundBitmap(loadedImage);

                        imageView.setImageDrawable(drawable);
                    } else {
                        imageView.setImageBitmap(loadedImage);
                    }

                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }
        };
    }

    /**
     * Copies request settings from the data, then loads: a null avatarUrl keeps the previous URL,
     * a blocked non-negative userId clears it so load() cancels the old request and starts none,
     * the default loading image is always replaced, and a null callback keeps the current one.
     */
    public void load(AvatarViewData avatarViewData)
    {
        if(avatarViewData.avatarUrl() != null)
        {
            setUrl(avatarViewData.avatarUrl());
        }

        if(avatarViewData.userId() >= 0 && BlockUsersManager.getInstance().isUserBlocked(avatarViewData.userId()))
        {
            setUrl("");
        }

        setDefaultImage(avatarViewData.avatarDefaultLoadingResource());

        if(avatarViewData.callback() != null)
        {
            setCallback(avatarViewData.callback());
        }

        load();
    }

    public void load() {
        // Without an image view nothing happens, not even cancellation.
        if(imageView != null) {
            // Cancelling first stops an earlier request on this listener from finishing after the
            // new one and overwriting it.
            Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);

            // A null or empty URL starts no request, so the listener never runs and this call
            // applies neither the letter nor the default image.
            if(!TextUtils.isEmpty(url)) {
                Words2Application.getInstance().getImageLoader().displayImage(gwfServer, url, defaultImage, width, height, imageLoadingListener);
            }
        }
    }

    /**
     * Reads cornerRadius at call time; later setCornerRadius calls change only the field and do
     * not reach drawables already made.
     */
    public Drawable getRoundBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Notifications come only from the current listener, and onComplete is skipped while pictures
     * are hidden.
     */
    public interface AvatarViewLoaderCallback {
        void onFailed();
        void onCancelled();
        void onComplete();
    }
}
