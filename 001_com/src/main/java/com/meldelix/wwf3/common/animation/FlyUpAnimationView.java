/*
 * Plays a staggered fly-up in which copies of one image travel from a start rectangle to an end
 * point while shrinking, then disappear. Callers set the image with setImage and then call
 * playFlyUpAnimation. Each call resets every copy to the start position and posts each copy 50 ms
 * after the one before it. The Callback reports when the first copy lands and when the last copy
 * lands.
 */
package com.meldelix.wwf3.common.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;

public class FlyUpAnimationView extends FrameLayout {

  public static interface Callback {
    public void onFirstFlyup();
    public void onFlyupEnd();
  }
  /**
   * No-op Callback for callers that care about only one of the two events.
   */
  public static class SimpleCallback implements Callback {
    @Override
    public void onFirstFlyup() { }
    @Override
    public void onFlyupEnd() { }
  }

  @BindViews({R.id.flyup_animation_image_0,R.id.flyup_animation_image_1,R.id.flyup_animation_image_2,R.id.flyup_animation_image_3,R.id.flyup_animation_image_4})
  ImageView[] mAnimationImages;

  public FlyUpAnimationView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public FlyUpAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FlyUpAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Inflates the image copies into this frame. Binding is skipped in the layout editor, which
   * leaves mAnimationImages null there.
   */
  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.common_fly_up_animation_view, this, true);
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  public void setImage(int resId) {
    for (int i = 0; i < mAnimationImages.length; i++) {
      mAnimationImages[i].setImageResource(resId);
    }
  }

  public void setImage(Drawable drawable) {
    for (int i = 0; i < mAnimationImages.length; i++) {
      mAnimationImages[i].setImageDrawable(drawable);
    }
  }

  public void playFlyUpAnimation(float startX, float startY, float startWidth, float startHeight, float endWidth, float endHeight, float endX, float endY, final Callback cb, boolean isTargetCircular) {
    // resize the animation images to the start size
    if (isTargetCircular) {
      // offset the position based on our original image size
      startX = startX - (mAnimationImages[0].getWidth() / 2f) + (startWidth / 2f);
      // Centers the copy on the start rectangle using the copy's current width, read before any
      // resizing. For example, startX 100, copy width 40 and startWidth 60 give 100 - 20 + 30 =
      // 110. startY is shifted the same way using height.
      startY = startY + (startHeight / 2f) - (mAnimationImages[0].getHeight() / 2f);

      // Only circular targets get their layout size set to the start size. The new size takes
      // effect at the next layout pass, after the positions above were computed.
      for (int i = 0; i < mAnimationImages.length; i++) {
        ImageView iv = mAnimationImages[i];
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = (int) startWidth;
        layoutParams.height = (int) startHeight;
        iv.setLayoutParams(layoutParams);
      }
    }
    playFlyUpAnimation(startX, startY, startWidth, startHeight, endWidth, endHeight, endX, endY, cb);
  }

  public void playFlyUpAnimation(float startX, float startY, float startWidth, float startHeight, float endWidth, float endHeight, float endX, float endY, final Callback cb) {
    // Resets every copy and clears any running animation, so a replay starts from the start point
    // at full scale.
    for (int i = 0; i < mAnimationImages.length; i++) {
      ImageView iv = mAnimationImages[i];
      iv.clearAnimation();
      iv.setVisibility(View.VISIBLE);
      iv.setScaleX(1f);
      iv.setScaleY(1f);
      iv.setX(startX);
      iv.setY(startY);
    };

    //scale down when we start the animation
    float scale = endWidth / startWidth;
    // The end scale is the width ratio: endWidth 30 over startWidth 60 gives 0.5. A ratio of
    // exactly 1 or 0 is replaced by 0.25, so the copies still shrink.
    if (scale == 1f || scale == 0f) {
      scale = 0.25f;
    }

    // The delay is i*50 ms, so the five bound copies start between 0 and 200 ms. With no root view
    // nothing is posted and the callback never fires.
    View target = getRootView();
    for (int i = 0; i < mAnimationImages.length; i++) {
      final ImageView iv = mAnimationImages[i];
      final float finalEndX = endX;
      final float finalEndY = endY;
      final float finalScale = scale;
      final boolean isFirstFlyup = i == 0;
      final boolean isLastFlyup = i == (mAnimationImages.length - 1);

      if (target != null) {
        target.postDelayed(new Runnable() {
          @Override
          public void run() {
            animateToPosition(iv, finalEndX, finalEndY, finalScale, isFirstFlyup, cb, isLastFlyup);
          }
        }, i*50);
      }
    };

  }

  /**
   * The pivot at the top-left corner makes the scaled copy's top-left corner land on endX, endY.
   * Each move runs for 350 ms and then hides the copy.
   */
  private static void animateToPosition(final View v, final float endX, final float endY, final float scale, final boolean isFirstFlyup, final Callback cb, final boolean isLastFlyup) {
    if (v!=null) {
      v.setPivotX(0);
      v.setPivotY(0);
      v.animate()
       .x(endX)
       .y(endY)
       .scaleX(scale)
       .scaleY(scale)
       .setDuration(350)
       .withEndAction(() -> hideAndNotify(v, isFirstFlyup, cb, isLastFlyup));
    }
  }

  /**
   * Only the first copy triggers onFirstFlyup and only the last triggers onFlyupEnd. With five
   * copies, the last one ends about 550 ms after playback starts.
   */
  private static void hideAndNotify(View v, boolean isFirstFlyup, Callback cb, boolean isLastFlyup) {
    v.setVisibility(View.GONE);
    if (isFirstFlyup && cb != null) {
      cb.onFirstFlyup();
    }
    if (isLastFlyup && cb != null) {
      cb.onFlyupEnd();
    }
  }
}
