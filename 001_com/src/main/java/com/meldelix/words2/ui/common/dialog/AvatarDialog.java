/*
 * Shows a user's avatar enlarged in a translucent dialog with no title bar. The avatar fades in
 * when the dialog starts and fades out before the dialog is dismissed. The constructor inflates
 * the layout, binds the three views through ButterKnife and then loads the avatar. Every way of
 * closing goes through startExitAnimation: the back key, a tap on the backdrop layout and a tap on
 * the dismiss icon. So the dialog is dismissed only when the 200 ms fade-out ends.
 */
package com.meldelix.words2.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.AnimUtils;
import com.meldelix.wwf2.free.R;

public class AvatarDialog extends Dialog {

  @BindView(R.id.layout_avatar_dialog)
  ViewGroup mLayout;
  @BindView(R.id.avatarview_avatar_dialog)
  AvatarView mAvatarView;
  @BindView(R.id.image_avatar_dialog_x)
  ImageView  mImageDismiss;

  public AvatarDialog(Context context, User user) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar);

    setContentView(R.layout.dialog_avatar);
    ButterKnife.bind(this);
    setCancelable(true);
    // Outside touches do not cancel the dialog directly. The full-screen layout has its own click
    // listener, so a tap there animates out instead of closing at once.
    setCanceledOnTouchOutside(false);

    // This must run after ButterKnife.bind, because mLayout and mImageDismiss are null until
    // binding fills them.
    mLayout.setOnClickListener(v -> startExitAnimation());
    mImageDismiss.setOnClickListener(v -> startExitAnimation());

    // Asks for a 512 by 512 picture URL and passes the three boolean flags as they stand.
    String avatarUrl = user.getProfilePictureURL(512, 512, false, false, false);
    AvatarViewData avatarViewData = AvatarViewData.builder()
        .userId(user.getUserId())
        .avatarUrl(avatarUrl)
        .avatarResource(R.drawable.default_avatar_background)
        .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
        .avatarWidth(Words2UXMetrics.size256dp)
        .avatarHeight(Words2UXMetrics.size256dp)
        .avatarCornerRadius(6f)
        .letterText(user.getTileDisplayLetter())
        .letterTextSizeRes(R.dimen.avatar_letter_size_180)
        .build();
    mAvatarView.loadAvatar(avatarViewData);
  }

  @Override
  public void onBackPressed() {
    startExitAnimation();
  }

  @Override
  public void onStart() {
    // Fades the avatar from fully transparent to opaque over 200 ms. Fill-after keeps the final
    // alpha once the animation ends.
    AlphaAnimation anim = new AlphaAnimation(0, 1);
    anim.setFillEnabled(true);
    anim.setFillAfter(true);
    anim.setDuration(200);
    mAvatarView.startAnimation(anim);
  }

  private void startExitAnimation() {
    AlphaAnimation anim = new AlphaAnimation(1, 0);
    anim.setFillEnabled(true);
    anim.setFillAfter(true);
    anim.setDuration(200);
    anim.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // Dismissing only at the end of the fade lets the avatar visibly disappear before the
        // window goes.
        dismiss();
      }
    });
    mAvatarView.startAnimation(anim);
  }
}
