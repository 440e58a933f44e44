/*
 * Full-screen translucent reward dialog built from a GenericRewardDialogData value. The
 * constructor inflates the layout and binds the views, then fills the header, up to two animated
 * top rewards and up to four bottom rewards. Subclasses change the top area by overriding
 * configureTopImages, which the constructor calls. Starting and stopping report to the data's
 * TaxonomyFunctions callbacks and toggle a static flag that other code can poll through
 * isShowingDialog.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class GenericRewardDialog extends Dialog {
    /**
     * The bottom lists hold four slots and are indexed together, so slot i of the images, layouts
     * and titles belongs to one bottom reward.
     */
    @BindViews({R.id.txt_reward_image_1, R.id.txt_reward_image_2, R.id.txt_reward_image_3, R.id.txt_reward_image_4}) List<ImageView> mBottomRewardImageViews;
    @BindViews({R.id.layout_reward_item_1, R.id.layout_reward_item_2, R.id.layout_reward_item_3, R.id.layout_reward_item_4}) List<LinearLayout> mBottomRewardLayouts;
    @BindViews({R.id.txt_reward_title_1, R.id.txt_reward_title_2, R.id.txt_reward_title_3, R.id.txt_reward_title_4}) List<TextView> mBottomRewardTextViews;
    /**
     * The top lists hold two slots each and are indexed in parallel; mRewardLayouts.size() caps
     * how many top rewards can show.
     */
    @BindViews({R.id.txt_reward_img_1, R.id.txt_reward_img_2}) List<ImageView> mRewardImageViews;
    @BindViews({R.id.txt_reward_img_glow_1, R.id.txt_reward_img_glow_2}) List<ImageView> mRewardGlowImageViews;
    @BindViews({R.id.txt_reward_img_graphic_1, R.id.txt_reward_img_graphic_2}) List<ImageView> mRewardGraphicImageViews;
    @BindViews({R.id.layout_reward_1, R.id.layout_reward_2}) List<LinearLayout> mRewardLayouts;
    @BindViews({R.id.txt_reward_type_1, R.id.txt_reward_type_2}) List<TextView> mRewardTypeTextViews;
    @BindViews({R.id.txt_reward_quantity_1, R.id.txt_reward_quantity_2}) List<TextView> mRewardQuantityTextViews;
    @BindView(R.id.img_avatar_glow) ImageView mImageGlowAvatar;
    @BindView(R.id.img_avatar) AvatarView mAvatarView;
    @BindView(R.id.img_avatar_graphic) ImageView mImageGraphicAvatar;
    @BindView(R.id.img_badge) ImageView mImageBadge;
    @BindView(R.id.layout_avatar) LinearLayout mLayoutAvatar;
    @BindView(R.id.layout_bottom_rewards) LinearLayout mLayoutBottomRewards;
    @BindView(R.id.layout_rewards) LinearLayout mLayoutRewards;
    @BindView(R.id.txtCollect) Button_Museo_900 mCollectButton;
    @BindView(R.id.bottom_title) TextView mTextBottomTitle;
    @BindView(R.id.txt_reward_description) TextView mTextRewardDescription;
    @BindView(R.id.txt_reward_header) TextView mTextRewardHeader;

    private GenericRewardDialogData data;
    protected final Words2Application application;
    protected final Words2UserCenter userCenter;

    /**
     * One flag shared by every instance, not one per dialog: it is set on each start and cleared
     * on each stop of any reward dialog.
     */
    private static boolean showing = false;

    public GenericRewardDialog(Activity activity, Words2Application application, Words2UserCenter userCenter, GenericRewardDialogData data) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.application = application;
        this.userCenter = userCenter;
        this.data = data;
        // The content view must be set before ButterKnife.bind, and binding must come before the
        // configure calls, because they all write to the bound view fields.
        setContentView(R.layout.dialog_generic_rewards);
        ButterKnife.bind(this);

        configureBasics(data);
        // Called from the constructor, so an override runs before its subclass's own fields are
        // assigned.
        configureTopImages(data);
        configureBottomRewards(data);
    }

    protected void configureBasics(GenericRewardDialogData data) {
        mTextRewardHeader.setText(data.textHeader());
        mTextRewardDescription.setText(data.textDescription());
        mCollectButton.setText(data.textCloseButton());
    }

    protected void configureTopImages(GenericRewardDialogData data) {
        List<Integer> imageRewardTop = data.imageRewardTop();
        List<String> textRewardTop = data.textRewardTop();
        List<String> textQuantityTop = data.textQuantityTop();
        // Shows min(image count, 2) rewards, so three images fill two slots and the third is
        // dropped. textRewardTop and textQuantityTop are read at the same index, so each must have
        // at least as many entries as the rewards shown, or get throws IndexOutOfBoundsException.
        for (int i=0; i< Math.min(imageRewardTop.size(), mRewardLayouts.size()); i++) {
            mRewardLayouts.get(i).setVisibility(View.VISIBLE);
            mRewardImageViews.get(i).setImageResource(imageRewardTop.get(i));
            setTextOrHide(mRewardTypeTextViews.get(i), textRewardTop.get(i));
            setTextOrHide(mRewardQuantityTextViews.get(i), textQuantityTop.get(i));
            startAnimations(mRewardGlowImageViews.get(i), mRewardGraphicImageViews.get(i));
        }
    }


    protected void configureBottomRewards(GenericRewardDialogData data) {
        List<Integer> imageRewardBottom = data.imageRewardBottom();
        int rewardBottomCount = imageRewardBottom.size();
        // With no bottom images, the bottom section keeps whatever visibility the layout gives it
        // and its title is not set.
        if (rewardBottomCount > 0) {
            mLayoutBottomRewards.setVisibility(View.VISIBLE);
            mTextBottomTitle.setText(data.textHeaderBottom());
            List<String> textRewardBottom = data.textRewardBottom();

            // Capped at four slots; textRewardBottom must be at least as long as the number of
            // slots filled.
            for (int i=0; i< Math.min(rewardBottomCount, mBottomRewardLayouts.size()); i++) {
                mBottomRewardLayouts.get(i).setVisibility(View.VISIBLE);
                mBottomRewardImageViews.get(i).setImageResource(imageRewardBottom.get(i));
                mBottomRewardTextViews.get(i).setText(textRewardBottom.get(i));
            }
        }
    }

    private static void setTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view with GONE, which also frees its space, instead of
        // showing a blank label.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each rotation cycle lasts 20 seconds for the graphic and 25 seconds for the glow, while the
     * glow also pulses every 2.5 seconds without end. The rotations' repeat counts come from the
     * rotate_cw resource.
     */
    protected void startAnimations(ImageView mImageGlow, ImageView mImageGraphic) {
        Animation rotationGraphic = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        rotationGraphic.setRepeatMode(Animation.RESTART);
        rotationGraphic.setDuration(20000);

        Animation rotationGlow = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        rotationGlow.setRepeatMode(Animation.RESTART);
        rotationGlow.setDuration(25000);

        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        pulse.setDuration(2500);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setInterpolator(new FastOutLinearInInterpolator());

        // Passing false keeps each child's own interpolator, so the pulse uses FastOutLinearIn
        // while the rotation keeps the one from its resource.
        AnimationSet glowAnimationSet = new AnimationSet(false);
        glowAnimationSet.addAnimation(rotationGlow);
        glowAnimationSet.addAnimation(pulse);

        mImageGlow.startAnimation(glowAnimationSet);
        mImageGraphic.startAnimation(rotationGraphic);
    }

    protected void loadAvatar(AvatarView avatarView, User user) {
        // Sizes the avatar to the card dimensions and gives AvatarView the picture URL, the tile
        // letter and the user's id.
        avatarView.loadAvatar(AvatarViewData.builder()
                                            .avatarVisibility(View.VISIBLE)
                                            .avatarHeight(Words2UXMetrics.cardHeightDp)
                                            .avatarWidth(Words2UXMetrics.cardWidthDp)
                                            .avatarUrl(user.getProfilePictureURL())
                                            .letterText(user.getTileDisplayLetter())
                                            .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                                            .userId(user.getUserId())
                                            .build());
    }

    @OnClick(R.id.txtCollect)
    public void onCollectClicked() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showing = true;
        // Fires on every start, so the callback can run more than once if the dialog is shown
        // again after being stopped.
        data.taxonomyFunctions().onDisplay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        showing = false;
        // Paired with onDisplay: each stop, including a dismissal from the collect button, reports
        // a close.
        data.taxonomyFunctions().onClose();
    }

    public static boolean isShowingDialog() {
        return showing;
    }
}
