/*
 * Builds a banner notification that slides in from the top, using a layout with a title, body,
 * icon and optional call-to-action button. Taps on the banner, its X button and its dismiss area
 * are routed to caller listeners, tracking events and cancel(). The factory overloads chain: the
 * Intent overload wraps the intent in a PendingIntent, the listener overload inflates the layout,
 * and the protected overload fills in the views. Animation callbacks play an optional sound as the
 * banner slides in, then reveal the dismiss area, record a view event and tell the visual listener
 * when it is shown or dismissed. canShowInlineNotif checks whether showing a banner right now is
 * allowed.
 */
package com.meldelix.words2.inlinenotifications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.notifications.inline.InlineNotification;
import com.meldelix.toybox.notifications.inline.InlineNotificationManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf2.free.R;

public class Words2InlineNotification extends InlineNotification {
    /**
     * Shared by all instances and pre-incremented before each PendingIntent is built, so the first
     * request code is 1. Distinct codes keep two equal CTA intents from resolving to one
     * PendingIntent that FLAG_UPDATE_CURRENT would overwrite.
     */
    protected static int nextRequestCode = 0;
    protected Uri soundUri;
    protected View.OnClickListener clickListener;
    protected View.OnClickListener closeClickListener;
    protected VisualListener visualListener;

    /**
     * The caller's listener is called with a null view, so it must not rely on its argument. The
     * banner is then cancelled and an open event is recorded.
     */
    protected View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
            cancel();
            Words2ZTrackHelper.getInstance().countInAppPNOpen(zTrackParam1, zTrackParam2, zTrackParam3);
        }
    };

    /**
     * These values are set by setZTrackParameters and passed unchanged to every open, close and
     * view event. If that setter is never called, they stay null.
     */
    String zTrackParam1;
    String zTrackParam2;
    String zTrackParam3;

    /**
     * Order: the caller's close listener runs first. Then further inline notifications are
     * suppressed for the configured duration, the banner is cancelled and a close event is
     * recorded.
     */
    protected View.OnClickListener defaultXClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closeClickListener != null)
                closeClickListener.onClick(null);
            InlineNotificationManager.supressNotifications(Words2Config.getInlineNotifSupressionDuration());

            cancel();

            Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackParam1, zTrackParam2, zTrackParam3);
        }
    };

    /**
     * Unlike the X button, a tap outside runs no caller listener and does not suppress later
     * notifications. It only cancels and records a close event.
     */
    protected View.OnClickListener defaultOutsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
            Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackParam1, zTrackParam2, zTrackParam3);
        }
    };

    /**
     * Set by setViewReferences. onAnimationEnd and remove call methods on it without a null check,
     * so the layout needs a dismiss_area view.
     */
    protected View dismissArea;

    /**
     * Called from onAnimationEnd: onDisplayed once the slide-in finishes, and onDismissed when any
     * other animation on this notification ends.
     */
    public interface VisualListener {
        void onDisplayed(Words2InlineNotification notif);
        void onDismissed(Words2InlineNotification notif);
    }

    public Words2InlineNotification(Activity activity) {
        super(activity);
        // onAnimationStart and onAnimationEnd compare the running animation with inAnimation to
        // tell showing from hiding.
        setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

    /**
     * Used to change view references based on layout being used. In this case, the dismiss_area view.
     * @param loadedLayout The inflated notification layout.
     */
    public void setViewReferences(View loadedLayout) {
        this.dismissArea = loadedLayout.findViewById(R.id.dismiss_area);
    }

    public void setSoundUri(Uri uri) {
        this.soundUri = uri;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    protected View.OnClickListener getDefaultClickListener() { return defaultClickListener; }

    public void setCloseClickListener(View.OnClickListener listener) { this.closeClickListener = listener; }

    protected View.OnClickListener getDefaultXClickListener() { return defaultXClickListener; }

    protected View.OnClickListener getDefaultOutsideClickListener() {
        return defaultOutsideClickListener;
    }

    public void setVisualListener(@Nullable VisualListener listener) { this.visualListener = listener; }

    public void setZTrackParameters(String param1, String param2, String param3) {
        zTrackParam1 = param1;
        zTrackParam2 = param2;
        zTrackParam3 = param3;
    }

    public void showXButton() {
        setXButtonVisibility(View.VISIBLE);
    }

    public void hideXButton() {
        setXButtonVisibility(View.GONE);
    }

    private void setXButtonVisibility(int visibility) {
        // Reads the inherited view, which makeInlineNotif assigns, so this works only after
        // construction through a factory. If the layout has no x_button, the call does nothing.
        View xButton = view.findViewById(R.id.x_button);
        if (xButton != null)
            xButton.setVisibility(visibility);
    }

    /**
     * Returns null when the activity is null. With no ctaIntent, the click listener stays null, so
     * a banner tap only cancels and tracks. The configured show duration is cast to int, and no
     * close listener is attached.
     */
    public static Words2InlineNotification makeInlineNotif(Activity activity, Bitmap icon, CharSequence title, CharSequence body,
                                                           CharSequence ctaText, Intent ctaIntent,
                                                           Uri soundUri) {
        Words2InlineNotification notif = null;

        if (activity != null) {
            View.OnClickListener onClickListener = null;
            if (ctaIntent != null) {
                // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_UPDATE_CURRENT
                // replaces the extras of a matching existing one.
                PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(), ++nextRequestCode, ctaIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                onClickListener = v -> sendPendingIntent(pendingIntent);
            }

            notif = makeInlineNotif(activity, icon, title, body,
                                    ctaText,
                    (int) Words2Config.getInlineNotifShowDuration(), onClickListener, null);

            notif.setSoundUri(soundUri);
        }

        return notif;
    }

    /**
     * A cancelled PendingIntent, for example a one-shot that was already sent, is passed to the
     * application's exception handler and not rethrown.
     */
    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * The layout is inflated with no parent and shown as floating. The result is null if the
     * activity is null or inflation yields null.
     */
    public static Words2InlineNotification makeInlineNotif(Activity activity, Bitmap icon, CharSequence title,
                                                           CharSequence body, CharSequence ctaText,
                                                           int showDuration, View.OnClickListener onClickListener,
                                                           View.OnClickListener closeClickListener) {
        Words2InlineNotification notif = null;

        if (activity != null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            View loadedLayout = inflater.inflate(R.layout.inline_notif, null);
            if (loadedLayout != null) {
                notif = makeInlineNotif(activity, icon, title, body,
                                        ctaText, showDuration, loadedLayout, true,
                        onClickListener, closeClickListener);
            }
        }

        return notif;
    }

    /**
     * loadedLayout must be non-null, because setViewReferences reads from it before any later
     * check. Views missing from the layout are skipped one by one.
     */
    protected static Words2InlineNotification makeInlineNotif(Activity activity, Bitmap icon, CharSequence title,
                                                              CharSequence body, CharSequence ctaText,
                                                              int duration, View loadedLayout, boolean floatLayout,
                                                              View.OnClickListener onClickListener,
                                                              View.OnClickListener closeClickListener) {
        Words2InlineNotification notif = new Words2InlineNotification(activity);
        notif.setClickListener(onClickListener);
        notif.setCloseClickListener(closeClickListener);
        notif.setViewReferences(loadedLayout);
        // Makes the whole banner a tap target; the default click listener is attached further
        // down.
        loadedLayout.setClickable(true);

        TextView titleTextView = (TextView)loadedLayout.findViewById(android.R.id.title);
        TextView messageTextView = (TextView)loadedLayout.findViewById(android.R.id.message);
        View xButton = loadedLayout.findViewById(R.id.x_button);
        View dismissAreaView = loadedLayout.findViewById(R.id.dismiss_area);
        ImageView imageView = (ImageView) loadedLayout.findViewById(R.id.image);
        Button ctaButton = (Button)loadedLayout.findViewById(R.id.inline_notif_cta_button);

        if (titleTextView != null) {
            // An empty or null title is hidden with GONE, so it takes no layout space, and its
            // text is cleared. The body below follows the same rule.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
                titleTextView.setText("");
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
        }

        if (messageTextView != null) {
            if (TextUtils.isEmpty(body)) {
                messageTextView.setVisibility(View.GONE);
                messageTextView.setText("");
            } else {
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(body);
            }
        }

        // A null icon leaves whatever image the layout already defines.
        if (imageView != null && icon != null) {
            imageView.setImageBitmap(icon);
        }

        // These inherited fields are assigned directly. The superclass uses the view, duration and
        // floating flag when it shows the banner.
        notif.view = loadedLayout;
        notif.duration = duration;
        notif.floating = floatLayout;

        if (loadedLayout != null) {
            loadedLayout.setOnClickListener(notif.getDefaultClickListener());
        }

        if (xButton != null) {
            xButton.setOnClickListener(notif.getDefaultXClickListener());
        }

        if (dismissAreaView != null) {
            dismissAreaView.setOnClickListener(notif.getDefaultOutsideClickListener());
        }

        // The button is only made visible here. With empty CTA text, it keeps the visibility set
        // in the layout, and no listener is attached to it in this method.
        if (ctaButton != null && !TextUtils.isEmpty(ctaText)) {
            ctaButton.setText(ctaText);
            ctaButton.setVisibility(View.VISIBLE);
        }

        return notif;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        super.onAnimationStart(animation);

        // Sound plays only for the slide-in, and only when a sound URI is set and the user has
        // notification sounds enabled.
        if (animation == inAnimation) {
            if (soundUri != null && Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationSoundsEnabled()) {
                // MediaPlayer.create returns null if the sound cannot be prepared. Otherwise the
                // player releases itself once playback completes.
                MediaPlayer mp = MediaPlayer.create(Words2Application.getInstance(), soundUri);
                if (mp != null) {
                    mp.start();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        if (animation == inAnimation) {
            // The dismiss area becomes visible only after the slide-in finishes, so taps outside
            // cannot cancel the banner mid-animation. The view event is recorded at this point.
            dismissArea.setVisibility(View.VISIBLE);

            Words2ZTrackHelper.getInstance().countInAppPNView(zTrackParam1, zTrackParam2, zTrackParam3);

            if (visualListener != null) {
                visualListener.onDisplayed(this);
            }
        } else {
            if (visualListener != null) {
                visualListener.onDismissed(this);
            }
        }
    }

    @Override
    public void remove() {
        super.remove();

        // Hidden after the superclass removes the banner, so the dismiss area stops catching taps
        // once the banner is gone.
        dismissArea.setVisibility(View.GONE);
    }

    public static boolean canShowInlineNotif() {
        // Every one of five checks must pass: there is a current activity that is not finishing,
        // the app is in the foreground, no interstitial is showing, and neither popup manager is
        // showing a popup.
        Words2UXBaseActivity curActivity = Words2Application.getInstance().getCurrentActivity();

        boolean noPopups = true;
        // The component-provider popup check applies only when the current activity is a
        // Words2UXActivity; for any other activity, noPopups stays true.
        if (curActivity instanceof Words2UXActivity) {
            noPopups = !W2ComponentProvider.get().providePopUpManager().isShowingPopup();
        }

        boolean validActivity = curActivity != null && !curActivity.isFinishing();

        boolean forground = W2ComponentProvider.get().provideActivityLifecycleListener().isForeground();

        boolean nointerstitial = !Words2Application.getInstance().isShowingInterstitial();

        // Don't interrupt a popup
        boolean noWFFPopup = !PopupManager.getInstance().isShowingPopup();
        return validActivity && forground && nointerstitial && noWFFPopup && noPopups;
    }
}
