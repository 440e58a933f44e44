/*
 * Connects a GenericRewardDialog's bound fields to the views of its inflated layout and wires the
 * collect button's click handler, and undoes both on unbind. The constructor looks up every view
 * by id and fails at once, with the field name in the message, when a view is missing or has the
 * wrong type. It groups the numbered slot views into lists in index order. unbind nulls every
 * field and removes the listener, and it can succeed only once.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class GenericRewardDialog_ViewBinding<T extends GenericRewardDialog> implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    protected T target;
    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View collectButtonView;

    /**
     * Annotated for the UI thread. Every lookup below searches source, so source must hold the
     * full dialog layout.
     */
    @UiThread
    public GenericRewardDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.mTextRewardHeader = Utils.findRequiredViewAsType(source, R.id.text_generic_reward_header, "field 'mTextRewardHeader'", TextView.class);
        target.mTextRewardDescription = Utils.findRequiredViewAsType(source, R.id.text_generic_reward_task, "field 'mTextRewardDescription'", TextView.class);
        // The button is found once as a plain View and then cast, so the field and the listener
        // share one instance. The description names both the field and the method, so a lookup
        // error points to both.
        View view = Utils.findRequiredView(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
        target.mCollectButton = Utils.castView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
        this.collectButtonView = view;
        // Clicks go through the debouncing listener to onCollectClicked.
        view.setOnClickListener(new GenericRewardDialog_ViewBinding$1(this, target));
        target.mLayoutRewards = Utils.findRequiredViewAsType(source, R.id.layout_rewards, "field 'mLayoutRewards'", LinearLayout.class);
        target.mLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'mLayoutAvatar'", LinearLayout.class);
        target.mImageGlowAvatar = Utils.findRequiredViewAsType(source, R.id.image_glow_avatar, "field 'mImageGlowAvatar'", ImageView.class);
        target.mImageGraphicAvatar = Utils.findRequiredViewAsType(source, R.id.image_graphic_avatar, "field 'mImageGraphicAvatar'", ImageView.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_avatar, "field 'mAvatarView'", AvatarView.class);
        target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_avatar_badge, "field 'mImageBadge'", ImageView.class);
        target.mLayoutBottomRewards = Utils.findRequiredViewAsType(source, R.id.layout_bottom_rewards, "field 'mLayoutBottomRewards'", LinearLayout.class);
        target.mTextBottomTitle = Utils.findRequiredViewAsType(source, R.id.text_bottom_title, "field 'mTextBottomTitle'", TextView.class);
        // List order is index order: entry 0 is slot 1 and entry 1 is slot 2, matching the index i
        // used by configureTopImages across all the parallel slot lists. Reordering the ids in one
        // list would pair images with the wrong text.
        target.mRewardLayouts = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.layout_reward_1, "field 'mRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_reward_2, "field 'mRewardLayouts'", LinearLayout.class));
        target.mRewardGlowImageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.image_glow_1, "field 'mRewardGlowImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_glow_2, "field 'mRewardGlowImageViews'", ImageView.class));
        target.mRewardGraphicImageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.image_graphic_1, "field 'mRewardGraphicImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_graphic_2, "field 'mRewardGraphicImageViews'", ImageView.class));
        target.mRewardImageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.image_reward_1, "field 'mRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_reward_2, "field 'mRewardImageViews'", ImageView.class));
        target.mRewardQuantityTextViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.text_reward_quantity_1, "field 'mRewardQuantityTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_reward_quantity_2, "field 'mRewardQuantityTextViews'", TextView.class));
        target.mRewardTypeTextViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.text_reward_type_1, "field 'mRewardTypeTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_reward_type_2, "field 'mRewardTypeTextViews'", TextView.class));
        // The four bottom items are listed in numeric order too, so index i in
        // configureBottomRewards maps to item i+1.
        target.mBottomRewardLayouts = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_1, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_2, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_3, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_bottom_item_4, "field 'mBottomRewardLayouts'", LinearLayout.class));
        target.mBottomRewardImageViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.image_bottom_item_1, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_bottom_item_2, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_bottom_item_3, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image_bottom_item_4, "field 'mBottomRewardImageViews'", ImageView.class));
        target.mBottomRewardTextViews = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.text_bottom_item_1, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_bottom_item_2, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_bottom_item_3, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text_bottom_item_4, "field 'mBottomRewardTextViews'", TextView.class));
    }

    /**
     * Any subclass that overrides unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared through it even though this.target is nulled
        // at the end.
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once these are null, any later configure call on the dialog would throw a
        // NullPointerException when it touches a view.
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
        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the dialog.
        this.collectButtonView.setOnClickListener(null);
        this.collectButtonView = null;
        // Clearing target last makes any later unbind hit the check above.
        this.target = null;
    }
}
