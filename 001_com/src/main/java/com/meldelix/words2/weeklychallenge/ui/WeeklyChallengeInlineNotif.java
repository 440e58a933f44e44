/*
 * Weekly challenge inline notification: a banner inflated from the shared inline layout, with a
 * title, a subtitle and an icon. makeInlineNotif builds it. It wires the tap, close and
 * outside-tap listeners from the base class, hides empty texts, and sets the icon from a drawable,
 * replaced by a downloaded bitmap when a URL is given. The icon view may be a plain ImageView or
 * an AvatarView, so both are handled. shouldShow and onBecomeVisible both defer to the challenge
 * manager.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

/**
 * View to display a Weekly Challenge Progress inline.
 */
public class WeeklyChallengeInlineNotif extends Words2InlineNotification {

    /**
     * Consulted by shouldShow and told by onBecomeVisible.
     */
    private final WeeklyChallengeManager challengeManager;

    public WeeklyChallengeInlineNotif(Activity activity, WeeklyChallengeManager manager) {
        super(activity);

        this.challengeManager = manager;
    }

    /**
     * Make a weekly challenge inline notification.
     * @param activity the activity whose root is used to attach the inline notification
     * @param title the title text, hidden when empty
     * @param subtitle the message text, hidden when empty
     * @param autoClose whether the notification closes by itself
     * @return an inline notification, or null if the activity or view is missing
     */
    public static WeeklyChallengeInlineNotif makeInlineNotif(WeeklyChallengeManager manager,
                                                             Activity activity,
                                                             @DrawableRes int topIconRes,
                                                             @Nullable String topIconUrl,
                                                             CharSequence title,
                                                             CharSequence subtitle,
                                                             int displayTime,
                                                             boolean autoClose) {
        // Without an activity there is no inflater, so the caller gets null and must handle it.
        if(activity == null) return null;
        LayoutInflater li = activity.getLayoutInflater();
        // Inflated without a parent; the notification keeps the view through setViewReferences and
        // its view field.
        View view = li.inflate(R.layout.inline_notif, null);
        if (view == null) {
            return null;
        }
        WeeklyChallengeInlineNotif layoutNotif = new WeeklyChallengeInlineNotif(activity, manager);
        layoutNotif.setViewReferences(view);
        view.setClickable(true);

        // Find fields
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        TextView messageView = (TextView) view.findViewById(android.R.id.message);
        View xButton = view.findViewById(R.id.x_button);
        View dismissArea = view.findViewById(R.id.dismiss_area);
        View iconView = view.findViewById(R.id.image);

        // Set the delay
        layoutNotif.view = view;
        // A duration of -1 keeps the notification up until it is cancelled.
        layoutNotif.duration = autoClose ? displayTime : -1;

        // Set the on click listener
        view.setOnClickListener(layoutNotif.getDefaultClickListener());
        // Each optional sub-view gets its listener only if the layout contains it.
        if (xButton != null) {
            xButton.setOnClickListener(layoutNotif.getDefaultXClickListener());
        }
        if (dismissArea != null) {
            dismissArea.setOnClickListener(layoutNotif.getDefaultOutsideClickListener());
        }

        if (titleView != null) {
            // Empty or null text hides the view and clears any earlier text; the same rule applies
            // to the message below.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
                titleView.setText("");
            }
        }
        if (messageView != null) {
            if (!TextUtils.isEmpty(subtitle)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(subtitle);
            } else {
                messageView.setVisibility(View.GONE);
                messageView.setText("");
            }
        }

        // The drawable is shown right away; for an AvatarView, the same resource is also bound as
        // a circular avatar sized by Words2UXMetrics.
        if(iconView != null) {
            if (iconView instanceof ImageView) {
                ((ImageView) iconView).setImageResource(topIconRes);
            }
            final AvatarViewData.Builder avatarBuilder = AvatarViewData.builder()
                    .avatarResource(topIconRes)
                    .avatarWidth(Words2UXMetrics.fiftySixDpAlt)
                    .avatarHeight(Words2UXMetrics.fiftySixDpCopy)
                    .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                    .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                    .avatarIsCircular(true);
            bindAvatar(iconView, avatarBuilder);

            // The download is asynchronous. On success, the bitmap replaces the drawable, and the
            // same builder, now carrying the bitmap, is built and bound again.
            if (!TextUtils.isEmpty(topIconUrl)) {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(topIconUrl, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (iconView instanceof ImageView) {
                            ((ImageView) iconView).setImageBitmap(loadedImage);
                        }
                        avatarBuilder.avatarBitmap(loadedImage);
                        bindAvatar(iconView, avatarBuilder);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason reason) {
                        // A failed download is reported through caughtException, and the drawable
                        // icon stays in place.
                        Words2Application.getInstance().caughtException(new Exception(
                                "Failed to load image for WeeklyChallengeNotif: "
                                        + imageUri + " for reason " + reason.getType().name()));
                    }
                });
            }
        }

        return layoutNotif;
    }

    // ==============================================================================================
    // Helper methods.
    // ==============================================================================================
    private static void bindAvatar(View avatarView, AvatarViewData.Builder avatarBuilder) {
        // Views that are not an AvatarView are left untouched. Any avatar load already under way
        // is cancelled before the new data is loaded.
        if (avatarView instanceof AvatarView) {
            AvatarView avv = (AvatarView) avatarView;
            avv.cancelAvatarLoad();
            avv.loadAvatar(avatarBuilder.build());
        }
    }

    @Override
    public void onBecomeVisible() {
        // Tells the manager that the notification has appeared.
        challengeManager.onShowInlineNotif();
    }

    @Override
    public boolean shouldShow() {
        // Whether to show is left entirely to the manager.
        return challengeManager.shouldShowInlineNotif();
    }
}
