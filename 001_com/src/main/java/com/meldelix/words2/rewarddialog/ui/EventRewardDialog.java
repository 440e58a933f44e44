/*
 * Shows an event reward dialog that replaces the base class's top reward area with the player's
 * avatar and an optional badge image downloaded from a URL. The base constructor calls the
 * overridden configureTopImages, so this class's setup runs before its own constructor body
 * assigns exceptionLogger. The badge loads asynchronously through the application's image loader
 * and appears only once a non-null bitmap arrives. The avatar comes from the local user when one
 * can be found.
 */
package com.meldelix.words2.rewarddialog.ui;


import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class EventRewardDialog extends GenericRewardDialog {
    private ExceptionLogger exceptionLogger;

    @Inject
    public EventRewardDialog(Activity activity, GenericRewardDialogData data, @Provided Words2Application application, @Provided Words2UserCenter userCenter, @Provided ExceptionLogger exceptionLogger) {
        super(activity, application, userCenter, data);
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Does not call the base version, so the top reward layouts are hidden rather than filled from
     * imageRewardTop, and only the avatar block is shown.
     */
    @Override
    protected void configureTopImages(GenericRewardDialogData data) {
        List<String> imageRewardTop = data.textRewardTop();
        mLayoutAvatar.setVisibility(View.VISIBLE);
        for (LinearLayout layoutRewards : mRewardLayouts) {
            layoutRewards.setVisibility(View.GONE);
        }
        // The first top reward text holds the badge image URL
        String badgeUrl = imageRewardTop.size() > 0 ? imageRewardTop.get(0) : null;
        // Stays hidden until a download succeeds, so a failed load or an empty URL leaves no blank
        // badge slot.
        mImageBadge.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(badgeUrl)) {
            final String capturedUrl = badgeUrl;
            application.getImageLoader().loadImageFromURL(badgeUrl, new W2ImageLoadingListener() {
                @Override
                public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason w2ImageFailReason) {
                    EventRewardDialog.this.exceptionLogger.caughtException(new Exception("Loading of " + capturedUrl + " failed for reason " + w2ImageFailReason.getType().name()));
                }
                
                @Override
                public final void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
                    if (bitmap != null) {
                        EventRewardDialog.this.mImageBadge.setVisibility(View.VISIBLE);
                        EventRewardDialog.this.mImageBadge.setImageBitmap(bitmap);
                        final ViewGroup.LayoutParams layoutParams = EventRewardDialog.this.mImageBadge.getLayoutParams();
                        // The badge is forced to a fixed square of fortyDp on each side, whatever
                        // the bitmap's own size.
                        layoutParams.width = Words2UXMetrics.fortyDp;
                        layoutParams.height = Words2UXMetrics.fortyDp;
                        EventRewardDialog.this.mImageBadge.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        User user = null;
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            // This runs inside the superclass constructor, before exceptionLogger is assigned, so
            // the field is still null here and the check keeps the catch block from throwing.
            if (exceptionLogger != null) {
                exceptionLogger.caughtException(new Exception("Can't find local user."));
            }
        }

        if (user != null) {
            loadAvatar(mAvatarView, user);
        }
        // Animations start whether or not an avatar was loaded.
        startAnimations(mImageGlowAvatar, mImageGraphicAvatar);
    }
}
