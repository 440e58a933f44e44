/*
 * Plays a zoom effect on a bitmap in a full-screen translucent dialog. The bitmap grows from the
 * size and position of a source ImageView to the screen, then fades out and the dialog dismisses
 * itself. onStart starts popIn. When its 500 ms scale-and-move ends, fadeOut runs the optional
 * callback and a 300 ms fade, and the end of that fade dismisses the dialog. The dialog cannot be
 * cancelled, so this chain is its only way to close.
 */
package com.meldelix.words2.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.utils.AnimUtils;
import com.meldelix.wwf2.free.R;

public class ThumbnailDialog extends Dialog {

  private Bitmap bitmap;
  private ImageView thumbnailView;
  private AppModelCallback callback;
  ImageView sourceView;
  Words2GameFragment gameFragment;

  public ThumbnailDialog(final Context context, final Bitmap bitmap, final ImageView sourceView, final AppModelCallback callback, final Words2GameFragment gameFragment) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.dialog_thumbnail);
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    thumbnailView = (ImageView) findViewById(R.id.imageview_thumbnail_dialog_image);

    // With a null bitmap, the image view keeps whatever the layout gives it.
    if (bitmap != null) {
      this.bitmap = bitmap;
      this.thumbnailView.setImageBitmap(bitmap);
    }
    this.callback = callback;
    this.sourceView = sourceView;
    this.gameFragment = gameFragment;
  }

  @Override
  public void onStart() {
    // The source view must already be laid out, because popIn reads its size and screen location.
    // A width of 0 would start the scale at 0.
    popIn(sourceView);
  }

  public void popIn(final ImageView view) {

    int viewWidth = view.getWidth();
    int[] viewPosition = new int[2];
    // getLocationOnScreen fills the array with the view's top-left corner in screen pixels. The
    // next two lines shift it to the view's centre.
    view.getLocationOnScreen(viewPosition);
    // move the position to the center of the source view
    viewPosition[0] += view.getWidth() / 2;
    viewPosition[1] += view.getHeight() / 2;

    int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    int displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    // The start scale is the source width divided by the screen width, used on both axes around
    // the thumbnail's centre. For example, a 120 px source on a 1080 px screen starts at about
    // 0.11 and grows to 1.
    float from = viewWidth * 1.0f / Resources.getSystem().getDisplayMetrics().widthPixels;
    ScaleAnimation scaleAnimation = new ScaleAnimation(from, 1, from, 1, Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f);
    scaleAnimation.setFillEnabled(true);
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setDuration(500);
    // Starts offset by the distance from the screen centre to the source centre, then ends at 0
    // horizontally and a fortieth of the screen height upward. For example, a centre at (300,
    // 1500) on a 1080 by 1920 screen gives a start of (-240, 540) and an end of (0, -48).
    TranslateAnimation translateAnimation = new TranslateAnimation(viewPosition[0] - displayWidth / 2, 0,
        viewPosition[1] - displayHeight / 2, 0 - displayHeight / 40);
    translateAnimation.setFillEnabled(true);
    translateAnimation.setFillAfter(true);
    translateAnimation.setDuration(500);
    // Only the translation carries the end listener. It has the same 500 ms duration as the scale,
    // so both finish together.
    translateAnimation.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        fadeOut();
      }
    });

    // Passing true makes both animations share the set's interpolator.
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(scaleAnimation);
    animationSet.addAnimation(translateAnimation);

    thumbnailView.startAnimation(animationSet);
  }

  public void fadeOut() {
    // The callback fires with a null result as the fade begins, before the dialog is dismissed.
    if (callback != null) {
      callback.onComplete(null);
    }
    AlphaAnimation anim = new AlphaAnimation(1, 0);
    anim.setFillEnabled(true);
    anim.setFillAfter(true);
    anim.setDuration(300);
    anim.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // Dismissing only at the end of the fade lets the thumbnail visibly vanish first.
        dismiss();
      }
    });
    thumbnailView.startAnimation(anim);
  }

}
