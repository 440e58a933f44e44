/*
 * Stand-in for com.handmark.pulltorefresh.library.internal.LoadingLayout of Android-PullToRefresh, which no
 * registry serves here: the header shown while a list is pulled to refresh, an icon (mHeaderImage) that
 * shows the layout's default drawable. Subclasses animate the icon in the *Impl callbacks.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout {
  protected final ImageView mHeaderImage;

  public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
    super(context);
    mHeaderImage = new ImageView(context);
    addView(mHeaderImage);
    mHeaderImage.setImageResource(getDefaultDrawableResId());
  }

  public abstract void onLoadingDrawableSet(Drawable imageDrawable);

  protected abstract void onPullImpl(float scaleOfLayout);

  protected abstract void refreshingImpl();

  protected abstract void resetImpl();

  protected abstract void pullToRefreshImpl();

  protected abstract void releaseToRefreshImpl();

  protected abstract int getDefaultDrawableResId();
}
