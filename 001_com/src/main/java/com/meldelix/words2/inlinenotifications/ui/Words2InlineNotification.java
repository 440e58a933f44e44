/*
 * Builds and runs a slide-down in-app notification banner. The public makeInlineNotif overloads
 * lead into the protected one. It fills the inflated inline_notif layout with the title, message,
 * avatar or icon and an optional call-to-action button, then wires the body, X button, dismiss
 * area and button to the three default click listeners. Those listeners run the caller's callback,
 * cancel the banner and log an open or close event with the tracking parameters. Animation
 * callbacks play the optional sound on slide-in, reveal the dismiss area and report display or
 * dismissal, while canShowInlineNotif separately checks whether app state allows a banner at all.
 */
package com.meldelix.words2.inlinenotifications.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

public class Words2InlineNotification extends InlineNotification {

    /**
     * Assigned by setViewReferences; onAnimationEnd and hideDismissArea use it directly, so it
     * must be set before the banner animates or is removed.
     */
    protected View dismissArea;
    protected Uri soundUri;
    /**
     * Shared by every instance and pre-incremented per intent, so the first intent gets request
     * code 1, the next 2, and each PendingIntent keeps its own slot instead of being updated in
     * place by FLAG_UPDATE_CURRENT.
     */
    protected static int requestCodeCounter = 0;
    /**
     * Caller callbacks; the default listeners invoke them with a null View, so they must not rely
     * on their argument.
     */
    protected View.OnClickListener clickListener;
    protected View.OnClickListener closeClickListener;
    protected VisualListener visualListener;
    /**
     * Passed unchanged to every tracking call; they stay null if setZTrackParameters is never
     * called.
     */
    private String zTrackCategory;
    private String zTrackAction;
    private String zTrackLabel;
    /** Whether the notification may be dismissed; set by makeInlineNotif. */
    protected boolean cancelable;

    /**
     * onDisplayed fires when the slide-in animation ends, and onDismissed when any other animation
     * ends.
     */
    public interface VisualListener {

        void onDisplayed(Words2InlineNotification notification);
        void onDismissed(Words2InlineNotification notification);
    }

    /**
     * Used for both the banner body and the call-to-action button: caller callback first, then
     * cancel, then an open event is counted.
     */
    protected View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
            cancel();

            Words2ZTrackHelper.getInstance().countInAppPNOpen(zTrackCategory, zTrackAction, zTrackLabel);
        }
    };

    protected View.OnClickListener defaultXClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closeClickListener != null) {
                closeClickListener.onClick(null);
            }

            // Besides closing this banner, the X button pauses inline notifications for the
            // configured suppression duration.
            InlineNotificationManager.supressNotifications(Words2Config.getInlineNotifSupressionDuration());

            cancel();

            Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackCategory, zTrackAction, zTrackLabel);
        }
    };

    /**
     * An outside tap only cancels and counts a close; unlike the X button it skips
     * closeClickListener and suppression.
     */
    protected View.OnClickListener defaultOutsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cancel();

            Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackCategory, zTrackAction, zTrackLabel);
        }
    };


    public Words2InlineNotification(Activity parent) {
        super(parent);
        // Every banner slides in from the top and back out to it; onAnimationStart and
        // onAnimationEnd tell the two apart by comparing with inAnimation.
        setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

    public void setViewReferences(View view) {
        this.dismissArea = view.findViewById(R.id.dismiss_area);
    }

    public void setSoundUri(Uri uri) {
        this.soundUri = uri;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getDefaultClickListener() { return defaultClickListener; }

    public void setCloseClickListener(View.OnClickListener closeClickListener) { this.closeClickListener = closeClickListener; }

    public View.OnClickListener getDefaultXClickListener() { return defaultXClickListener; }

    public View.OnClickListener getDefaultOutsideClickListener() { return defaultOutsideClickListener; }

    public void setVisualListener(@Nullable VisualListener listener) { this.visualListener = listener; }

    public void setZTrackParameters(String category, String action, String label) {
        this.zTrackCategory = category;
        this.zTrackAction = action;
        this.zTrackLabel = label;
    }

    public void showXButton() {
        this.setXButtonVisibility(View.VISIBLE);
    }

    public void hideXButton() {
        this.setXButtonVisibility(View.GONE);
    }

    /**
     * Reads the inherited view field, which makeInlineNotif assigns only at the end of setup, so
     * call showXButton or hideXButton afterwards; a layout without x_button is ignored.
     */
    private void setXButtonVisibility(int visibility) {
        View xButton = view.findViewById(R.id.x_button);
        if (xButton != null) {
            xButton.setVisibility(visibility);
        }
    }

    /**
     * Returns null when parent is null; otherwise wraps the intent, if any, in a
     * PendingIntent-firing click listener and uses the configured show duration cast to int.
     */
    public static Words2InlineNotification makeInlineNotif(Activity parent, User user, Bitmap bitmap, CharSequence title, CharSequence message, CharSequence ctaButtonText, final Intent intent, Uri soundUri) {
        if (parent == null) {
            return null;
        }

        View.OnClickListener clickListener = null;
        if (intent != null) {
            // FLAG_ONE_SHOT allows one send; a later send raises CanceledException, which
            // sendPendingIntent reports instead of rethrowing.
            final PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), ++requestCodeCounter, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
            clickListener = v -> sendPendingIntent(pendingIntent, v);
        }

        Words2InlineNotification inlineNotif = makeInlineNotif(parent, user, bitmap, title, message, ctaButtonText, (int) Words2Config.getInlineNotifShowDuration(), clickListener, null);
        inlineNotif.setSoundUri(soundUri);
        return inlineNotif;
    }

    /**
     * The View argument is not used; only the pending intent matters.
     */
    private static void sendPendingIntent(PendingIntent pendingIntent, View v) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Inflates inline_notif with no parent root and always builds a cancelable banner; it returns
     * null if parent is null or inflation gives null.
     */
    public static Words2InlineNotification makeInlineNotif(Activity parent, User user, Bitmap bitmap, CharSequence title, CharSequence message, CharSequence ctaButtonText, int visibleDuration, View.OnClickListener clickListener, View.OnClickListener closeClickListener) {
        if (parent == null) {
            return null;
        }

        LayoutInflater inflater = parent.getLayoutInflater();
        View view = inflater.inflate(R.layout.inline_notif, null);
        if (view == null) {
            return null;
        }

        return Words2InlineNotification.makeInlineNotif(parent, user, bitmap, title, message, ctaButtonText, visibleDuration, view, true, clickListener, closeClickListener);
    }

    /**
     * Does the actual setup: view lookups, text, image, then fields and listeners; any view id
     * missing from the layout is simply skipped.
     */
    protected static Words2InlineNotification makeInlineNotif(Activity parent, User user, Bitmap bitmap, CharSequence title, CharSequence message, CharSequence ctaButtonText, int duration, View view, boolean cancelable, View.OnClickListener clickListener, View.OnClickListener closeClickListener) {
        Words2InlineNotification inlineNotification = new Words2InlineNotification(parent);
        inlineNotification.setClickListener(clickListener);
        inlineNotification.setCloseClickListener(closeClickListener);
        inlineNotification.setViewReferences(view);
        // Makes the whole banner take taps so the body click listener set below receives them.
        view.setClickable(true);

        // look up views
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        TextView messageView = (TextView) view.findViewById(android.R.id.message);
        View closeViewButton = view.findViewById(R.id.x_button);
        View dismissArea = view.findViewById(R.id.dismiss_area);
        View imageViewButton = view.findViewById(R.id.image);
        Button ctaButton = (Button) view.findViewById(R.id.inline_notif_cta_button);

        // set title
        if (titleView != null) {
            // A null or empty title hides the view entirely and clears any layout text; the
            // message below follows the same rule.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
                titleView.setText("");
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }

        // set message
        if (messageView != null) {
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
                messageView.setText("");
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }
        }

        // This resource flag chooses the avatar style; when false, only a plain bitmap icon is
        // set.
        boolean isNew = parent.getResources().getBoolean(R.bool.inline_notification_new);
        Words2UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();

         // set icon or avatar
        if (isNew) {
            if (imageViewButton instanceof AvatarView) {
                // A user whose id is the Words coach id gets the solo-play drawable instead of a
                // profile picture URL or letter.
                boolean isSoloPlay = user != null && Words2Config.isWordsCoachId(user.getUserId());

                // set profile picture
                AvatarView avatarView = (AvatarView) imageViewButton;
                // Any avatar load still pending on this view is cancelled before the new request
                // starts.
                avatarView.cancelAvatarLoad();
                avatarView.loadAvatar(AvatarViewData.builder()
                        .avatarUrl(user != null && !isSoloPlay ? user.getProfilePictureURL() : null)
                        .avatarResource(isSoloPlay ? R.drawable.icon_fab_soloplay : 0)
                        .avatarBitmap(bitmap)
                        .letterText(user != null && !isSoloPlay ? StringUtils.firstLetterUpper(user.getDisplayName()) : null)
                        .presenceVisibility(user != null && userCenter.isCurrentlyOnline(user.getUserId()) ? View.VISIBLE : View.INVISIBLE)
                        .avatarWidth(Words2UXMetrics.fiftySixDpAlt)
                        .avatarHeight(Words2UXMetrics.fiftySixDpCopy)
                        .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                        .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                        .avatarIsCircular(true)
                        .userId(user != null ? user.getUserId() : -1)
                        .build());
            }
        } else {
            // set icon
            if (imageViewButton != null && bitmap != null) {
                // Only an ImageView with a non-null bitmap is changed; otherwise the layout's own
                // image stays.
                if (imageViewButton instanceof ImageView) {
                    ((ImageView) imageViewButton).setImageBitmap(bitmap);
                }
            }
        }


        // These fields are set only after the views are filled, and the click handlers below read
        // view through the notification.
        inlineNotification.view = view;
        inlineNotification.duration = duration;
        inlineNotification.cancelable = cancelable;

        if (view != null) {
            view.setOnClickListener(inlineNotification.getDefaultClickListener());
        }

        if (closeViewButton != null) {
            closeViewButton.setOnClickListener(inlineNotification.getDefaultXClickListener());
        }

        if (dismissArea != null) {
            dismissArea.setOnClickListener(inlineNotification.getDefaultOutsideClickListener());
        }

        // The button appears only when it exists and has non-empty text; it shares the body's open
        // listener, and in the new style it also hides the X button.
        if (ctaButton != null && !TextUtils.isEmpty(ctaButtonText)) {
            ctaButton.setText(ctaButtonText);
            ctaButton.setVisibility(View.VISIBLE);

            ctaButton.setOnClickListener(inlineNotification.getDefaultClickListener());

            if (isNew && closeViewButton != null) {
                closeViewButton.setVisibility(View.GONE);
            }
        }

        return inlineNotification;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        super.onAnimationStart(animation);

        // Sound plays only at slide-in start, only when a URI was given and the user's
        // notification sound setting is on.
        if (animation == inAnimation &&
                soundUri != null &&
                W2ComponentProvider.get().provideSettingsManager().isNotificationSoundEnabled()) {
            // MediaPlayer.create returns null when the sound can't be prepared, so nothing plays;
            // otherwise the player releases itself when playback completes.
            MediaPlayer mediaPlayer = MediaPlayer.create(Words2Application.getInstance(), soundUri);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        // The dismiss area is made visible only after slide-in finishes, and the view event is
        // counted at that point rather than at creation.
        if (animation == inAnimation) {
            this.dismissArea.setVisibility(View.VISIBLE);
            Words2ZTrackHelper.getInstance().countInAppPNView(this.zTrackCategory, this.zTrackAction, this.zTrackLabel);

            if (this.visualListener != null) {
                this.visualListener.onDisplayed(this);
            }
        } else {
            if (this.visualListener != null) {
                this.visualListener.onDismissed(this);
            }
        }
    }

    @Override
    public void remove() {
        super.remove();
        // Posted through runOnUIThread so the visibility change happens on the UI thread whichever
        // thread calls remove.
        UIUtils.runOnUIThread(() -> hideDismissArea());
    }

    private void hideDismissArea() {
        this.dismissArea.setVisibility(View.GONE);
    }

    /**
     * Every condition must hold; for example, a foreground app with no interstitial or popup still
     * returns false when the current activity is null or finishing.
     */
    public static boolean canShowInlineNotif() {

        Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
        // Stays true unless the current activity is a Words2UXActivity and a popup is showing.
        boolean isActivityActivePopup = true;
        if (currentActivity instanceof Words2UXActivity) {
            isActivityActivePopup = !W2ComponentProvider.get().providePopUpManager().isShowingPopup();
        }

        // A null current activity makes this false, and with it the whole result.
        boolean notFinishing = currentActivity != null && !currentActivity.isFinishing();
        boolean isAppInForeground = W2ComponentProvider.get().provideActivityLifecycleListener().isForeground();
        boolean isNotShowingInterstitial = !Words2Application.getInstance().isShowingInterstitial();
        boolean isNotShowingPopup = !W2ComponentProvider.get().providePopUpManager().isShowingPopup();
        boolean canShowInlineNotifications = WFApplication.getInstance().canShowInlineNotifications();
        boolean canShow = notFinishing &&
                                isAppInForeground &&
                                isNotShowingInterstitial &&
                                isNotShowingPopup &&
                                isActivityActivePopup &&
                                canShowInlineNotifications;
        return canShow;
    }
}
