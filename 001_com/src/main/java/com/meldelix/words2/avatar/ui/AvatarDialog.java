/*
 * A translucent dialog with no title bar that shows one user's avatar at 256dp, with the first
 * letter of the user's name, and fades the avatar in when it starts. All three constructors reduce
 * their input to a user id and display name and go through initDialog, which sets the layout,
 * binds the views, wires the listeners and loads the avatar. A tap on the layout, a tap on the
 * close image and the back button all call fadeOut, which dismisses only when its 200 ms animation
 * ends.
 */
package com.meldelix.words2.avatar.ui;
import com.meldelix.wwf3.avatar.ui.AvatarView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class AvatarDialog extends Dialog {
    @BindView(R.id.layout_avatar_dialog)
    ViewGroup mLayout;
    @BindView(R.id.avatarview_avatar_dialog)
    AvatarView mAvatarView;
    @BindView(R.id.image_avatar_dialog_x)
    ImageView mImageDismiss;

    public AvatarDialog(Context context, User user) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        initDialog(user.getUserId(), user.getDisplayName());
    }

    public AvatarDialog(Context context, long userId, String displayName) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        initDialog(userId, displayName);
    }

    /**
     * Takes the id from the wrapped user but the display name from the DiscoverUser itself.
     */
    public AvatarDialog(Context context, DiscoverUser discoverUser) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        initDialog(discoverUser.getUser().getUserId(), discoverUser.getDisplayName());
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding searches the window's decor
     * view. The listener fields are already set here, because field initializers run before the
     * constructor body that calls this method.
     */
    private void initDialog(long userId, String displayName) {
        setContentView(R.layout.dialog_avatar);
        ButterKnife.bind(this);
        setCancelable(true);
        // Touches outside the window do not cancel the dialog, so a tap dismisses it only through
        // a listener that fades out first.
        setCanceledOnTouchOutside(false);

        mLayout.setOnClickListener(mViewOnClickListener);
        mImageDismiss.setOnClickListener(mImageDismissOnClickListener);

        loadDialogAvatar(userId, displayName);
    }

    /**
     * Because onBackPressed is overridden without calling super, back also ends in a faded dismiss
     * rather than the default immediate cancel, even though setCancelable is true.
     */
    private View.OnClickListener mViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fadeOut();
        }
    };

    private View.OnClickListener mImageDismissOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fadeOut();
        }
    };

    @Override
    public void onBackPressed() {
        fadeOut();
    }

    private void fadeOut() {
        // fillAfter keeps the avatar transparent once the fade ends, so it does not jump back to
        // full opacity before dismiss runs.
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0f);
        fadeOut.setFillEnabled(true);
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        mAvatarView.startAnimation(fadeOut);
    }

    private void loadDialogAvatar(long userId, String displayName) {
        String avatar512URL = UserUtils.getProfilePictureURL(userId, 512, 512);
        // The URL asks for a 512 by 512 picture for a view sized at 256dp. The default background
        // is used as both the loading and the fallback resource, and the level emblem is turned
        // off.
        AvatarViewData avatarViewData = AvatarViewData
                .builder()
                .userId(userId)
                .avatarUrl(avatar512URL)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(Words2UXMetrics.size256dp)
                .avatarHeight(Words2UXMetrics.size256dp)
                .shouldShowLevel(false)
                .avatarCornerRadius(6)
                .letterText(StringUtils.firstLetterUpper(displayName))
                .letterTextSizeRes(R.dimen.avatar_letter_size_180)
                .build();
        mAvatarView.loadAvatar(avatarViewData);
    }

    @Override
    public void onStart() {
        // Runs on every start, so a dialog shown again fades in from fully transparent, and
        // fillAfter leaves it fully opaque afterwards.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1);
        fadeIn.setFillEnabled(true);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(200);
        mAvatarView.startAnimation(fadeIn);
    }
}
