/*
 * Binds the views of a GenericRewardDialog's layout into the dialog's fields and routes clicks on
 * the collect button to onCollectClicked, then undoes all of it in unbind. The constructor looks
 * up each view by id under the source view. Butter Knife's Utils throws with the quoted field name
 * if a view is missing or has the wrong class. Numbered sibling views are grouped into ordered
 * lists so the dialog can fill reward slots by index. unbind may run only once, because it clears
 * the target reference first and a second call throws.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class GenericRewardDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It is non-null from construction until unbind, and setting
   * it to null is what marks the binding as cleared.
   */
  private GenericRewardDialog target;

  /**
   * Kept apart from target.mCollectButton so unbind can still detach the click listener after the
   * dialog's fields have been set to null.
   */
  private View viewButtonCollectRewards;

  @UiThread
  public GenericRewardDialog_ViewBinding(GenericRewardDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's layout must already
    // be in that window or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericRewardDialog_ViewBinding(final GenericRewardDialog target, View source) {
    this.target = target;

    View view;
    target.mTextRewardHeader = Utils.findRequiredViewAsType(source, R.id.text_generic_reward_header, "field 'mTextRewardHeader'", TextView.class);
    target.mTextRewardDescription = Utils.findRequiredViewAsType(source, R.id.text_generic_reward_task, "field 'mTextRewardDescription'", TextView.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both uses of this id.
    view = Utils.findRequiredView(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
    target.mCollectButton = Utils.castView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
    viewButtonCollectRewards = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run the
    // next posted task, so a fast double tap calls onCollectClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClicked();
      }
    });
    target.mLayoutRewards = Utils.findRequiredViewAsType(source, R.id.layout_rewards, "field 'mLayoutRewards'", LinearLayout.class);
    target.mLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'mLayoutAvatar'", LinearLayout.class);
    target.mImageGlowAvatar = Utils.findRequiredViewAsType(source, R.id.image_glow_avatar, "field 'mImageGlowAvatar'", ImageView.class);
    target.mImageGraphicAvatar = Utils.findRequiredViewAsType(source, R.id.image_graphic_avatar, "field 'mImageGraphicAvatar'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_avatar_badge, "field 'mImageBadge'", ImageView.class);
    target.mLayoutBottomRewards = Utils.findRequiredViewAsType(source, R.id.layout_bottom_rewards, "field 'mLayoutBottomRewards'", LinearLayout.class);
    target.mTextBottomTitle = Utils.findRequiredViewAsType(source, R.id.text_bottom_title, "field 'mTextBottomTitle'", TextView.class);
    // List order follows the id suffix, so index 0 is layout_reward_1 and index 1 is
    // layout_reward_2. The same index selects the matching glow, graphic, image, quantity and type
    // views in the five lists below.
    target.mRewardLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layout_reward_1, "field 'mRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_reward_2, "field 'mRewardLayouts'", LinearLayout.class));
    target.mRewardGlowImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_glow_1, "field 'mRewardGlowImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_glow_2, "field 'mRewardGlowImageViews'", ImageView.class));
    target.mRewardGraphicImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_graphic_1, "field 'mRewardGraphicImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_graphic_2, "field 'mRewardGraphicImageViews'", ImageView.class));
    target.mRewardImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_reward_1, "field 'mRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_reward_2, "field 'mRewardImageViews'", ImageView.class));
    target.mRewardQuantityTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_reward_quantity_1, "field 'mRewardQuantityTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_reward_quantity_2, "field 'mRewardQuantityTextViews'", TextView.class));
    target.mRewardTypeTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_reward_type_1, "field 'mRewardTypeTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_reward_type_2, "field 'mRewardTypeTextViews'", TextView.class));
    // The bottom strip has four slots. Index i of this list lines up with index i of
    // mBottomRewardImageViews and mBottomRewardTextViews, so item_3 is index 2 in all three lists.
    target.mBottomRewardLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_1, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_2, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_3, "field 'mBottomRewardLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_4, "field 'mBottomRewardLayouts'", LinearLayout.class));
    target.mBottomRewardImageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.image_bottom_item_1, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_bottom_item_2, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_bottom_item_3, "field 'mBottomRewardImageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.image_bottom_item_4, "field 'mBottomRewardImageViews'", ImageView.class));
    target.mBottomRewardTextViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_bottom_item_1, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_bottom_item_2, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_bottom_item_3, "field 'mBottomRewardTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_bottom_item_4, "field 'mBottomRewardTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRewardDialog target = this.target;
    // A second unbind fails fast instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a failure partway through leaves this binding
    // marked as unbound.
    this.target = null;

    target.mTextRewardHeader = null;
    target.mTextRewardDescription = null;
    target.mCollectButton = null;
    target.mLayoutRewards = null;
    target.mLayoutAvatar = null;
    target.mImageGlowAvatar = null;
    target.mImageGraphicAvatar = null;
    target.mAvatarView = null;
    target.mImageBadge = null;
    target.mLayoutBottomRewards = null;
    target.mTextBottomTitle = null;
    target.mRewardLayouts = null;
    target.mRewardGlowImageViews = null;
    target.mRewardGraphicImageViews = null;
    target.mRewardImageViews = null;
    target.mRewardQuantityTextViews = null;
    target.mRewardTypeTextViews = null;
    target.mBottomRewardLayouts = null;
    target.mBottomRewardImageViews = null;
    target.mBottomRewardTextViews = null;

    // Detaches the anonymous listener, which captured the dialog, so the button no longer keeps
    // the dialog reachable.
    viewButtonCollectRewards.setOnClickListener(null);
    viewButtonCollectRewards = null;
  }
}
