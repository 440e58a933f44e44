package com.meldelix.wwf3.inlinenotifications.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.uv1;
import com.chartboost.heliumsdk.impl.HideNotificationRunnable;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.utils.StringUtils;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotification;
import com.meldelix.wwf3.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

public class Words2InlineNotification extends InlineNotification {

  public static int pendingIntentRequestCode = 0;

  public View dismissArea;
  public Uri soundUri;
  public VisualListener visualListener;

  public String zTrackParam1;
  public String zTrackParam2;
  public String zTrackParam3;

  // The click listener invoked when the notification itself is clicked
  public OnClickListener clickListener;

  // The click listener invoked when the x box disimisses a notification
  public OnClickListener closeClickListener;

  public interface VisualListener {
    void onDisplayed(Words2InlineNotification item);

    void onDismissed(Words2InlineNotification item);
  }

  public Words2InlineNotification(Activity activity) {
    super(activity);
    this.setAnimation(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
  }

  /**
   * Runs the caller's listener with a null view, then cancels, then tracks an open. Listeners must
   * not rely on the view argument.
   */
  public OnClickListener defaultClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (Words2InlineNotification.this.clickListener != null) {
        Words2InlineNotification.this.clickListener.onClick(null);
      }

      cancel();

      Words2ZTrackHelper.getInstance().countInAppPNOpen(zTrackParam1, zTrackParam2, zTrackParam3);
    }
  };

  public OnClickListener defaultXClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (Words2InlineNotification.this.closeClickListener != null) {
        Words2InlineNotification.this.closeClickListener.onClick(null);
      }

      // Closing a notification will supress, for a set period of time,
      // future notifications
      InlineNotificationManager.supressNotifications(Words2Config.getInlineNotifSupressionDuration());

      // Close the inline notification
      cancel();

      Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackParam1, zTrackParam2, zTrackParam3);
    }
  };

  /**
   * Closes without suppression and without calling closeClickListener, but is still tracked as a
   * close.
   */
  public OnClickListener defaultOutsideClickListener = new View.OnClickListener() {
    // Clicking outside the notification just closes the notification
    @Override
    public void onClick(View v) {
      cancel();
      Words2ZTrackHelper.getInstance().countInAppPNClose(zTrackParam1, zTrackParam2, zTrackParam3);
    }
  };

  /**
   * Helper function to check whether an inline notification can be shown,
   * i.e. whether the current screen is in a state such that it can be shown
   */
  public static boolean canShowInlineNotif() {
    Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
    boolean isCurrentActivityInForeground =
      (currentActivity != null) && !currentActivity.isFinishing();
    boolean appIsInForegound = W2ComponentProvider.get().provideActivityLifecycleListener().isForeground();
    boolean showingInterstitial = Words2Application.getInstance().isShowingInterstitial();
    boolean showingPopup = W2ComponentProvider.get().providePopUpManager().isShowingPopup();
    boolean inlineNotifViableScreens = WFApplication.getInstance().canShowInlineNotifications();

    return isCurrentActivityInForeground && appIsInForegound &&
      !showingInterstitial && !showingPopup && inlineNotifViableScreens;
  }

  /**
   * Helper function to create an inline notification
   */
  public static Words2InlineNotification makeInlineNotif(Activity activity,
      User user, Bitmap bitmap, CharSequence title,
      CharSequence message,
      CharSequence ctaButtonTitle, Intent intent,
      Uri soundUri) {
    // A null activity yields null, which callers must check before using the result.
    if (activity == null) {
      return null;
    }

    PendingIntent pendingIntent = null;
    uv1 listener = null;

    // With no intent, the listener stays null and tapping the notification only cancels it and
    // records the open.
    if (intent != null) {
      // The request code is pre-incremented so each notification gets its own PendingIntent. With
      // a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of an earlier pending
      // intent. The counter is static and unsynchronized, so this assumes calls come from one
      // thread.
      pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(),
        ++Words2InlineNotification.pendingIntentRequestCode, intent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT |
        PendingIntent.FLAG_IMMUTABLE);

      listener = new uv1(pendingIntent);
    }

    // Delegates with the configured show duration and no close listener; the sound URI is set
    // afterwards because the view-building overloads do not take one.
    Words2InlineNotification note = Words2InlineNotification.makeInlineNotif(activity, user, bitmap, title, message, ctaButtonTitle,
                                                                             Words2Config.getInlineNotifShowDuration(), listener, null);

    note.setSoundUri(soundUri);

    return note;
  }

  /**
   * Helper function to properly set up the notification view
   */
  public static Words2InlineNotification
    makeInlineNotif(Activity activity, User opponentUser,
    Bitmap opponentAvatarBitmap, CharSequence title,
    CharSequence message, CharSequence ctaButtonTitle, int showDurationMS,
    OnClickListener clickListener,
    OnClickListener closeClickListener) {
    if (activity == null) {
      return null;
    }

    LayoutInflater inflater = activity.getLayoutInflater();
    View view = inflater.inflate(R.layout.inline_notif, null);

    // Inflation with a null parent; a null view makes the whole build return null instead of a
    // half-initialised notification.
    if (view == null) {
      return null;
    }

    return makeInlineNotif(activity, opponentUser, opponentAvatarBitmap,
      title, message, ctaButtonTitle, showDurationMS, view, true,
      clickListener, closeClickListener);
  }

  /**
   * Helper function to properly set up the notification view
   */
  public static Words2InlineNotification makeInlineNotif(Activity activity,
      User opponentUser,
      Bitmap opponentAvatarBitmap, CharSequence title, CharSequence message,
      CharSequence ctaButtonTitle, int showDurationMS,
      View notif, boolean autoDismiss,
      OnClickListener clickListener,
      OnClickListener closeClickListener) {
    // This overload assumes notif is non-null, and every child lookup below tolerates a missing
    // view, so layouts may omit any of them.
    Words2InlineNotification note = new Words2InlineNotification(activity);
    note.setClickListener(clickListener);
    note.setCloseClickListener(closeClickListener);
    // dismissArea must be captured here: onAnimationEnd dereferences it without a null check, so a
    // layout lacking R.id.dismiss_area would throw when the in-animation finishes.
    note.setViewReferences(notif);

    // Initially set notification as clickable.
    // It will still satisfy its clickable contract if clickListener is null
    notif.setClickable(true);

    // Get references to the UI elements we need
    TextView titleView = notif.findViewById(android.R.id.title);
    TextView messageView = notif.findViewById(android.R.id.message);
    View xButton = notif.findViewById(R.id.x_button);
    View outsideTouchArea = notif.findViewById(R.id.dismiss_area);
    View opponentImage = notif.findViewById(R.id.image); // ImageView or AvatarView
    Button ctaButton = notif.findViewById(R.id.inline_notif_cta_button);

    // Set the title
    if (titleView != null) {
      // Empty or null text hides the view and clears stale text, so a reused layout does not show
      // old content.
      if (TextUtils.isEmpty(title)) {
        titleView.setVisibility(View.GONE);
        titleView.setText("");
      } else {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
      }
    }

    // Set the message
    if (messageView != null) {
      if (TextUtils.isEmpty(message)) {
        messageView.setVisibility(View.GONE);
        messageView.setText("");
      } else {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
      }
    }

    // Set the opponent image, as an AvatarView or ImageView, depending on if the
    // inline notification needs to support the refreshed notification UI
    boolean showNewNotificationUi =
      activity.getResources().getBoolean(R.bool.inline_notification_new);
    Words2UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();

    // The resource flag picks the layout variant. In the new UI the image slot is expected to be
    // an AvatarView; in the old UI it is an ImageView. A mismatched view type is silently left
    // untouched.
    if (showNewNotificationUi) {
      if (opponentImage instanceof AvatarView) {
        // A coach id switches the avatar to the solo-play drawable and suppresses the URL and
        // initial letter. A null user yields no URL, no letter, an invisible presence icon and
        // user id -1.
        boolean isCoachAvatar = (opponentUser != null) &&
          Words2Config.isWordsCoachId(opponentUser.getUserId());

        // Update the Solo Play AvatarView
        AvatarView avatarView = (AvatarView) opponentImage;
        // Any in-flight load is cancelled first so a slower earlier request cannot overwrite this
        // avatar.
        avatarView.cancelAvatarLoad();

        avatarView.loadAvatar(
          AvatarViewData.builder()
          //pass in ProfilePictureURL if user exists and it's not the coach, otherwise pass in null
          .avatarUrl((opponentUser != null && !isCoachAvatar) ? opponentUser.getProfilePictureURL() : null)
          //pass in coach soloplay drawable if id matches
          .avatarResource(isCoachAvatar ? R.drawable.icon_fab_soloplay : 0)
          //pass in custom image bitmap
          .avatarBitmap(opponentAvatarBitmap)
          //if user exists and it's not the coach, get first letter from displayName
          .letterText((opponentUser != null && !isCoachAvatar) ? StringUtils.firstLetterUpper(
                        opponentUser.getDisplayName()) : null)
          //get visibility of presence icon
          .presenceVisibility(opponentUser != null && userCenter.isCurrentlyOnline(opponentUser.getUserId()) ?
                              View.VISIBLE : View.INVISIBLE)
          //pass in avatar width and height
          .avatarWidth(Words2UXMetrics.twentyNineDp).avatarHeight(Words2UXMetrics.thirtyDp)
          //set margins of presence icon as resources
          .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
          .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
          //set avatar to be circular
          .avatarIsCircular(true)
          //pass in the user id, or -1 if there is no user
          .userId(opponentUser != null ? opponentUser.getUserId() : -1L).build());
      }
    } else {
      // In the old UI a missing bitmap leaves whatever image the layout already had.
      if (opponentImage != null && opponentAvatarBitmap != null) {
        if (opponentImage instanceof ImageView) {
          ImageView image = (ImageView) opponentImage;
          image.setImageBitmap(opponentAvatarBitmap);
        }
      }
    }

    // Set up the notification object
    note.notificationView = notif;
    // dismissDelay is in milliseconds; autoDismiss is always true when built through the inflating
    // overload.
    note.dismissDelay = showDurationMS;
    note.autoDismiss = autoDismiss;

    // Set the listeners for the notification
    notif.setOnClickListener(note.getDefaultClickListener());

    if (xButton != null) {
      xButton.setOnClickListener(note.getDefaultXClickListener());
    }

    // Clicking on the blacked out area, off of the notification, will dismiss the notification
    if (outsideTouchArea != null) {
      outsideTouchArea.setOnClickListener(note.getDefaultOutsideClickListener());
    }

    // If there is a cta button on the notification, set up its state and listener
    if (ctaButton != null && !TextUtils.isEmpty(ctaButtonTitle)) {
      // Set cta button properties
      ctaButton.setText(ctaButtonTitle);
      ctaButton.setVisibility(View.VISIBLE);
      // The CTA button shares the body's click behaviour, so it runs clickListener, cancels the
      // notification and counts an open.
      ctaButton.setOnClickListener(note.getDefaultClickListener());

      // On the new UI, a notification with a CTA has no close button. Dismissal then relies on the
      // outside area or the auto-dismiss delay.
      if (showNewNotificationUi && xButton != null) {
        // Hide the close button on cta notifications
        xButton.setVisibility(View.GONE);
      }
    }

    return note;
  }

  public OnClickListener getDefaultClickListener() {
    return defaultClickListener;
  }

  public OnClickListener getDefaultXClickListener() {
    return defaultXClickListener;
  }

  public OnClickListener getDefaultOutsideClickListener() {
    return defaultOutsideClickListener;
  }

  /**
   * This function sets the following internal view references:
   * - The outside touch area, used for if users want to dismiss what's
   *   in front of the notification
   */
  public void setViewReferences(View mainView) {
    this.dismissArea = mainView.findViewById(R.id.dismiss_area);
  }

  @Override
  public void onAnimationStart(Animation animation) {
    super.onAnimationStart(animation);

    // Sound plays only on the in-animation, so dismissing never replays it.
    if (animation == this.inAnimation) {
      if (this.soundUri != null) {
        if (W2ComponentProvider.get().provideSettingsManager().isNotificationSoundEnabled()) {
          MediaPlayer mediaPlayer = new MediaPlayer();

          // A failed setDataSource releases the player and skips playback. A failure during
          // prepareAsync is absorbed by the error listener, which returns true to suppress the
          // completion callback.
          try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(Words2Application.getInstance(), this.soundUri);
          } catch (Exception exception) {
            mediaPlayer.release();
            return;
          }

          mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public synchronized void onPrepared(final MediaPlayer player) {
              player.start();

              // The player releases itself after playback. On the error path it is not released
              // here.
              player.setOnCompletionListener(MediaPlayer::release);
            }
          });

          mediaPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public synchronized boolean onError(MediaPlayer player, int what, int extra) {
              return true;
            }
          });

          mediaPlayer.prepareAsync();
        }
      }
    }
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    super.onAnimationEnd(animation);

    if (animation == this.inAnimation) {
      // The dismiss area becomes tappable only once the slide-in completes, so an outside tap
      // cannot cancel mid-animation.
      this.dismissArea.setVisibility(View.VISIBLE);

      // Track that we've successfully shown this notification
      Words2ZTrackHelper.getInstance().countInAppPNView(zTrackParam1, zTrackParam2, zTrackParam3);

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

    // The follow-up work after removal is posted to the UI thread, so remove() may be called from
    // any thread.
    UIUtils.runOnUIThread(new HideNotificationRunnable(this));
  }

  public void setClickListener(OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setCloseClickListener(OnClickListener clickListener) {
    this.closeClickListener = clickListener;
  }

  public void setSoundUri(Uri soundUri) {
    this.soundUri = soundUri;
  }

  public void setVisualListener(@Nullable VisualListener listener) {
    this.visualListener = listener;
  }

  public void setZTrackParameters(String param1, String param2, String param3) {
    this.zTrackParam1 = param1;
    this.zTrackParam2 = param2;
    this.zTrackParam3 = param3;
  }
}
