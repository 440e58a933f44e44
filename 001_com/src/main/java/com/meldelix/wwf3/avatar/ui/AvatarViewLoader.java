/*
 * Loads an avatar image from a URL into an ImageView through the application's image loader, and
 * shows a placeholder and optional initials while the request runs. Settings come from the
 * constructors or from an AvatarViewData passed to load(AvatarViewData), which copies the URL,
 * placeholder and callback into the loader's fields before starting. One listener field drives
 * every UI update: on start it sizes and shows the initials; on completion it swaps them for the
 * bitmap, rounded when cornerRadius is positive. It also forwards failure, cancel and completion
 * to the optional callback. A static flag shared by all loaders suppresses showing loaded
 * pictures.
 */
package com.meldelix.wwf3.avatar.ui;
import com.meldelix.words2.avatar.ui.AvatarViewData;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

public class AvatarViewLoader {
    /**
     * Process-wide switch read by each loader's completion handler; while it is true, loaded
     * bitmaps are dropped, the initials stay visible and onComplete is not called.
     */
    public static boolean isHidingPictures = false;

    public static boolean getIsHidingPictures() {
        return isHidingPictures;
    }

    public static void setHidePictures(boolean enable) {
        isHidingPictures = enable;
    }

    public String url;
    public ImageView imageView;
    public TextView letterTextView;
    public String text;
    public AvatarViewLoaderCallback callback;

    public int defaultImageResource;
    public int width;
    public int height;
    public float cornerRadius;
    @DimenRes
    public int letterTextSizeRes;
    /**
     * The one listener this object hands to the image loader; load() and cancel() also use it as
     * the key for cancelling, and the handlers compare against it so that results from a listener
     * that is no longer current are ignored.
     */
    public W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Display the initials while we load the image
            if (null != letterTextView) {
                letterTextView.setVisibility(View.VISIBLE);
                if (null != text) {
                    letterTextView.setText(text);

                    // Set the size of this letter based on how many DP wide it is
                    int letterSizeRes;
                    // A positive resource id from the caller wins, while 0, the value the short
                    // constructor passes, falls back to a size picked from the width. Example:
                    // with 0 and a width equal to tileLargeDp the size is avatar_letter_size_40; a
                    // width matching no case and not above ninetyDpAlt keeps
                    // avatar_letter_size_45.
                    if(letterTextSizeRes > 0) {
                        letterSizeRes = letterTextSizeRes;
                    } else {
                        letterSizeRes = R.dimen.avatar_letter_size_45;
                        if (width == Words2UXMetrics.fortyEightDpAlt || Words2UXMetrics.seventyDp == width) {
                            letterSizeRes = R.dimen.avatar_letter_size_30;
                        } else if(Words2UXMetrics.tileLargeDp == width) {
                            letterSizeRes = R.dimen.avatar_letter_size_40;
                        } else if(Words2UXMetrics.fiftyDpAlt == width) {
                            letterSizeRes = R.dimen.avatar_letter_size_50;
                        } else if(Words2UXMetrics.seventyDpAlt == width) {
                            letterSizeRes = R.dimen.avatar_letter_size_70;
                        } else if (Words2UXMetrics.ninetyDpAlt == width) {
                            letterSizeRes = R.dimen.avatar_letter_size_90;
                        } else if (width > Words2UXMetrics.ninetyDpAlt) {
                            letterSizeRes = R.dimen.avatar_letter_size_180;
                        }
                    }

                    // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid
                    // scaling the size a second time.
                    letterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2Application.getInstance().getResources().getDimension(letterSizeRes));
                }
            }

            // Put a placeholder image while we load it
            imageView.setImageResource(defaultImageResource);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
            // Only the current listener reports; a failure arriving on a replaced listener is
            // dropped.
            if (this == imageLoadingListener) {
                if (null != callback) {
                    callback.onFailed();
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (this == imageLoadingListener) {
                if (null != callback) {
                    callback.onCancelled();
                }
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (this != imageLoadingListener) return;

            // Returns before the initials are hidden, so they stay on screen and the callback
            // hears nothing for this load.
            if(AvatarViewLoader.getIsHidingPictures()){
                return;
            }

            // Hide the avatar letter
            if (null != letterTextView) {
                letterTextView.setText("");
                letterTextView.setVisibility(View.GONE);
            }

            // Any positive radius wraps the bitmap in a RoundedBitmapDrawable with that radius; 0
            // or a negative value shows it with square corners.
            if (0 < cornerRadius) {
                imageView.setImageDrawable(getRoundBitmap(loadedImage, false));
            } else {
                imageView.setImageBitmap(loadedImage);
            }
            if (null != callback) {
                callback.onComplete();
            }
        }
    };

    public AvatarViewLoader(String url, ImageView imageView, int defaultImageResource, TextView letterTextView, String text, int width, int height) {
        // Layout editor previews get a fixed 5f radius, and everywhere else the shared metric
        // radius applies. Letter size 0 selects the width-based size, and no callback is set.
        this(url, imageView, defaultImageResource, letterTextView, text, width, height, imageView.isInEditMode() ? 5f : Words2UXConstants.metricValue, 0 ,null);
    }

    /**
     * Stores the settings and then asks the component to inject this object; nothing is requested
     * until load() is called.
     */
    public AvatarViewLoader(String url, ImageView imageView, int defaultImageResource, TextView letterTextView, String text, int width, int height, float cornerRadius, @DimenRes int letterTextSizeRes, AvatarViewLoaderCallback callback) {
        super();
        this.url = url;
        this.imageView = imageView;
        setDefaultImage(defaultImageResource);
        this.text = text;
        this.letterTextView = letterTextView;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.letterTextSizeRes = letterTextSizeRes;
        this.callback = callback;
        W2ComponentProvider.get().inject(this);
    }

    public void cancel() {
        // Cancels the image loader's task registered under this loader's listener.
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);
    }

    public Drawable getRoundBitmap(Bitmap bitmap, boolean bIsTotallyRounded) {
        RoundedBitmapDrawable roundBitmap = RoundedBitmapDrawableFactory
                .create(Words2Application.getInstance().getResources(), bitmap);

        if (bIsTotallyRounded) {
            // Half the bitmap width with integer division: 120 px gives 60 and 121 px also gives
            // 60, which turns a square bitmap into a circle.
            roundBitmap.setCornerRadius(bitmap.getWidth()/2);
        } else {
            roundBitmap.setCornerRadius(cornerRadius);
        }

        return roundBitmap;
    }

    public String getUrl() {
        return url;
    }

    public void load(AvatarViewData avatarViewData) {
        // A null URL in the data keeps the URL this loader already holds.
        if(avatarViewData.avatarUrl() != null) {
            setUrl(avatarViewData.avatarUrl());
        }
        // The default userId of -1 skips the block check. For a blocked user the URL is emptied,
        // so load() cancels and starts no request.
        if(avatarViewData.userId() >= 0 && BlockUsersManager.getInstance().isUserBlocked(avatarViewData.userId())) {
            setUrl("");
        }
        setDefaultImage(avatarViewData.avatarDefaultLoadingResource());
        // A null callback in the data keeps the existing one.
        if(avatarViewData.callback() != null) {
            setCallback(avatarViewData.callback());
        }
        load();
    }

    public void load() {
        // Without an ImageView, nothing happens, not even cancelling an earlier request.
        if (null == imageView) return;

        // Cancelling first stops an earlier request through the same listener from finishing after
        // this one. With an empty URL this code then changes nothing in the view and no callback
        // fires.
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);
        if (!TextUtils.isEmpty(url)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(url, width, height, imageLoadingListener);
        }
    }

    public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDefaultImage(int defaultImage) {
        this.defaultImageResource = defaultImage;
    }

    public void setHeight(int height) {
        this.height = height;
        // Also sets the view's minimum height, so imageView must be non-null; the stored height
        // only affects requests started afterwards.
        imageView.setMinimumHeight(height);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
        imageView.setMinimumWidth(width);
    }

    /**
     * Receives the outcome of loads started by this loader; onComplete comes after the bitmap is
     * set and is skipped while pictures are hidden.
     */
    public interface AvatarViewLoaderCallback {
        void onCancelled();
        void onComplete();
        void onFailed();
    }
}
