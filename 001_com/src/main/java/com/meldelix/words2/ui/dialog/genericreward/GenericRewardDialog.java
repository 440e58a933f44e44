package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * Full-screen translucent dialog listing up to two top rewards and up to four bottom rewards, with
 * a collect button that dismisses it.
 */
public class GenericRewardDialog extends Dialog {
  /**
   * Shared across all instances, so it reports whether any reward dialog is between onStart and
   * onStop, not a particular one.
   */
  private static boolean showing = false;
  private GenericRewardDialogData data;

  @BindView(R.id.layout_rewards)
  LinearLayout mLayoutRewards;

  @BindView(R.id.layout_avatar)
  LinearLayout mLayoutAvatar;

  @BindView(R.id.image_glow_avatar)
  ImageView mImageGlowAvatar;

  @BindView(R.id.image_graphic_avatar)
  ImageView mImageGraphicAvatar;

  @BindView(R.id.avatarview_avatar)
  AvatarView mAvatarView;

  @BindView(R.id.image_avatar_badge)
  ImageView mImageBadge;

  @BindView(R.id.layout_bottom_rewards)
  LinearLayout mLayoutBottomRewards;

  @BindView(R.id.text_bottom_title)
  TextView mTextBottomTitle;

  @BindView(R.id.text_generic_reward_header)
  TextView mTextRewardHeader;

  @BindView(R.id.text_generic_reward_task)
  TextView mTextRewardDescription;

  @BindViews({R.id.layout_reward_1, R.id.layout_reward_2})
  List<LinearLayout> mRewardLayouts;

  @BindViews({R.id.image_glow_1, R.id.image_glow_2})
  List<ImageView> mRewardGlowImageViews;

  @BindViews({R.id.image_graphic_1, R.id.image_graphic_2})
  List<ImageView> mRewardGraphicImageViews;

  @BindViews({R.id.image_reward_1, R.id.image_reward_2})
  List<ImageView> mRewardImageViews;

  @BindViews({R.id.text_reward_quantity_1, R.id.text_reward_quantity_2})
  List<TextView> mRewardQuantityTextViews;

  @BindViews({R.id.text_reward_type_1, R.id.text_reward_type_2})
  List<TextView> mRewardTypeTextViews;

  @BindViews({R.id.layout_bottom_item_1, R.id.layout_bottom_item_2, R.id.layout_bottom_item_3, R.id.layout_bottom_item_4})
  List<LinearLayout> mBottomRewardLayouts;

  @BindViews({R.id.image_bottom_item_1, R.id.image_bottom_item_2, R.id.image_bottom_item_3, R.id.image_bottom_item_4})
  List<ImageView> mBottomRewardImageViews;

  @BindViews({R.id.text_bottom_item_1, R.id.text_bottom_item_2, R.id.text_bottom_item_3, R.id.text_bottom_item_4})
  List<TextView> mBottomRewardTextViews;

  @BindView(R.id.button_collect_rewards)
  Button_Museo_900 mCollectButton;

  protected final Words2UserCenter userCenter;
  protected final Words2Application application;

  protected void configureBasics(GenericRewardDialogData data) {
    mTextRewardHeader.setText(data.textHeader());
    mTextRewardDescription.setText(data.textDescription());
    mCollectButton.setText(data.textCloseButton());
  }

  /**
   * Shows one slot per top image, capped at the two bound slots. textRewardTop and textQuantityTop
   * must be at least as long as the shown image count, or get(i) throws.
   */
  protected void configureTopImages(GenericRewardDialogData data) {
    List<Integer> imageRewardTop = data.imageRewardTop();
    List<String> textRewardTop = data.textRewardTop();
    List<String> textRewardQuantityTop = data.textQuantityTop();

    for (int i = 0; i < Math.min(imageRewardTop.size(), mRewardLayouts.size()); i++) {
      mRewardLayouts.get(i).setVisibility(View.VISIBLE);
      mRewardImageViews.get(i).setImageResource(imageRewardTop.get(i));
      setTextOrHide(mRewardTypeTextViews.get(i), textRewardTop.get(i));
      setTextOrHide(mRewardQuantityTextViews.get(i), textRewardQuantityTop.get(i));
      startAnimations(mRewardGlowImageViews.get(i), mRewardGraphicImageViews.get(i));
    }
  }

  /**
   * When there are no bottom images the whole section is left in its layout-defined visibility.
   * Otherwise up to four items are shown; textRewardBottom must cover every shown index.
   */
  protected void configureBottomRewards(GenericRewardDialogData data) {
    List<Integer> imageRewardBottom = data.imageRewardBottom();
    final int numBottomRewards = imageRewardBottom.size();
    if (numBottomRewards > 0) {
      mLayoutBottomRewards.setVisibility(View.VISIBLE);
      mTextBottomTitle.setText(data.textHeaderBottom());

      List<String> textRewardBottom = data.textRewardBottom();

      for (int i = 0; i < Math.min(numBottomRewards, mBottomRewardLayouts.size()); i++) {
        mBottomRewardLayouts.get(i).setVisibility(View.VISIBLE);
        mBottomRewardImageViews.get(i).setImageResource(imageRewardBottom.get(i));
        mBottomRewardTextViews.get(i).setText(textRewardBottom.get(i));
      }
    }
  }

  /**
   * Empty or null text hides the view, so a slot with no quantity collapses instead of leaving a
   * gap.
   */
  private static void setTextOrHide(TextView textView, String textString) {
    if (TextUtils.isEmpty(textString)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(textString);
      textView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The glow rotates at 25 s per turn while pulsing every 2.5 s; the graphic rotates at 20 s per
   * turn, so the two layers drift relative to each other.
   */
  protected void startAnimations(ImageView imageGalow, ImageView imageGraphic) {
    Animation rotateAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    rotateAnimation1.setRepeatMode(Animation.RESTART);
    rotateAnimation1.setDuration(20000);

    Animation rotateAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    rotateAnimation2.setRepeatMode(Animation.RESTART);
    rotateAnimation2.setDuration(25000);

    Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
    pulseAnimation.setDuration(2500);
    pulseAnimation.setRepeatCount(Animation.INFINITE);
    Interpolator easeOutInterpolator = new FastOutLinearInInterpolator();
    pulseAnimation.setInterpolator(easeOutInterpolator);

    // false lets each child keep its own interpolator, so the pulse's easing is not applied to the
    // rotation.
    AnimationSet mAnimationSet = new AnimationSet(false);
    mAnimationSet.addAnimation(rotateAnimation2);
    mAnimationSet.addAnimation(pulseAnimation);

    imageGalow.startAnimation(mAnimationSet);
    imageGraphic.startAnimation(rotateAnimation1);
  }

  /**
   * Avatar is sized to six times the 40-unit icon width, with the tile letter as a fallback.
   */
  protected void loadAvatar(AvatarView avatarView, User user) {
    AvatarViewData data = AvatarViewData.builder()
      .avatarVisibility(View.VISIBLE)
      .avatarHeight(Words2UXMetrics.icon40WidthTimes6)
      .avatarWidth(Words2UXMetrics.icon40WidthTimes6)
      .avatarUrl(user.getProfilePictureURL())
      .letterText(user.getTileDisplayLetter())
      .letterTextSizeRes(R.dimen.avatar_letter_size_90)
      .userId(user.getUserId())
      .build();

    avatarView.loadAvatar(data);
  }

  /**
   * Order matters: the content view must be set and bound before the configure calls, which touch
   * the bound views. Subclass overrides run here, before the subclass's own fields are assigned.
   */
  public GenericRewardDialog(Activity context, Words2Application application, Words2UserCenter userCenter, GenericRewardDialogData pData) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar);
    this.application = application;
    this.userCenter = userCenter;

    data = pData;

    setContentView(R.layout.dialog_generic_rewards);
    ButterKnife.bind(this);

    configureBasics(pData);
    configureTopImages(pData);
    configureBottomRewards(pData);
  }

  @OnClick(R.id.button_collect_rewards)
  public void onCollectClicked() {
    dismiss();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Set after super.onStart so the flag and the display callback follow the dialog's actual
    // start.
    showing = true;

    data.taxonomyFunctions().onDisplay();
  }

  @Override
  protected void onStop() {
    super.onStop();
    showing = false;

    data.taxonomyFunctions().onClose();
  }

  public static boolean isShowingDialog() {
    return showing;
  }
}
