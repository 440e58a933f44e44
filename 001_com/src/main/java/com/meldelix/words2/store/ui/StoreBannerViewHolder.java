/*
 * Shows one store banner image in a list cell and reports taps on it. Binding a presenter turns
 * its banner image name into a URL through StoreBannerUtils and starts an asynchronous load. The
 * load's listener either sets the bitmap or logs certain failures. A tap plays a pulse on the
 * image, then calls the presenter's onBannerClicked. mBannerImage is set by
 * StoreBannerViewHolder_ViewBinding, while the inject call fills mExceptionLogger and
 * mImageLoader.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Banner cell in the store.
 */
public class StoreBannerViewHolder
    extends ViewHolder<StoreBannerViewHolder.Presenter>
{
  public StoreBannerViewHolder(ViewGroup parent)
  {
    super(parent, R.layout.store_banner);

    // Injection runs in the constructor, so the logger and loader are set before any bind can
    // start a load.
    W2ComponentProvider.get().inject(this);
  }

  @BindView(R.id.store_banner_image)
  ImageView mBannerImage;

  @Override
  public void bindPresenterData(Presenter presenter)
  {
    super.bindPresenterData(presenter);
    // The image name is read through mPresenter, not the presenter argument, so this line has to
    // stay after the super call.
    loadBannerImage(StoreBannerUtils.getUrl(mPresenter.getBannerImageName()));
  }

  @Inject
  ExceptionLogger mExceptionLogger;

  @Inject
  ImageLoaderManager mImageLoader;

  private void loadBannerImage(String imageUrl)
  {
    mImageLoader.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
      @Override
      public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        // Only decoding and unknown failures are logged. Any other failure type returns silently,
        // and the image view keeps whatever it already showed.
        if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
          mExceptionLogger.caughtException(
              new Exception("Failed to fetch Banner image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
        }
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap, or one with zero width or height such as 0 x 120, is skipped and the
        // image view stays unchanged.
        if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
          mBannerImage.setImageBitmap(loadedImage);
        }
      }
    });
  }

  @OnClick(R.id.store_banner_layout)
  public void onClick()
  {
    // The pulse is started before the presenter callback runs.
    playPulseAnimation();
    mPresenter.onBannerClicked();
  }

  private void playPulseAnimation()
  {
    // A new Animation is loaded from resources on every tap.
    Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.store_banner_pulse);
    mBannerImage.startAnimation(pulseAnimation);
  }

  public interface Presenter
  {
    String getBannerImageName();
    void onBannerClicked();
  }
}
