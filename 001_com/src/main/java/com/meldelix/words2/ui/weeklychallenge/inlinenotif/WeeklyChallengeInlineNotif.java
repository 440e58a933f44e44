/*
 * Inline notification for the weekly challenge, built from a shared layout by the static factory
 * makeInlineNotif. The factory returns null when there is no activity or the layout does not
 * inflate. Otherwise it wires the base class's default click listeners, fills the title and
 * subtitle while hiding empty ones, and shows a drawable. When a URL is given, it replaces that
 * drawable with a bitmap from the image loader. Whether to show, and what to record on becoming
 * visible, are left to the challenge manager passed in.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeInlineNotif extends Words2InlineNotification {
  /**
   * Kept for the two overrides at the end of the class, which hand show decisions and visibility
   * events to it.
   */
  private final WeeklyChallengeManager challengeManager;

  public WeeklyChallengeInlineNotif(Activity activity, WeeklyChallengeManager challengeManager) {
    super(activity);
    this.challengeManager = challengeManager;
  }

  public static WeeklyChallengeInlineNotif makeInlineNotif(WeeklyChallengeManager challengeManager,
      Activity activity,
      @DrawableRes int imageResId,
      @Nullable String imageUrl,
      CharSequence titleString,
      CharSequence subtitleString,
      int duration,
      boolean isFloating) {
    // Callers must handle null; the presenter reports that case as an exception.
    if (activity == null) {
      return null;
    }

    LayoutInflater inflater = activity.getLayoutInflater();
    // Inflating with a null parent means the layout root's own layout params are not applied.
    View view = inflater.inflate(R.layout.inline_notif, null);
    if (view == null) {
      return null;
    }

    // The factory field is named toast, but it is this inline notification.
    WeeklyChallengeInlineNotif toast = new WeeklyChallengeInlineNotif(activity, challengeManager);
    toast.setViewReferences(view);

    view.setClickable(true);

    TextView title = (TextView) view.findViewById(android.R.id.title);
    TextView subtitle = (TextView) view.findViewById(android.R.id.message);
    View xButton = view.findViewById(R.id.x_button);
    View dismissArea = view.findViewById(R.id.dismiss_area);
    final ImageView portrait = (ImageView) view.findViewById(R.id.image);

    // These are fields of the base notification, set directly. The duration and floating flag come
    // straight from the caller.
    toast.view = view;
    toast.duration = duration;
    toast.floating = isFloating;

    if (view != null) {
      view.setOnClickListener(toast.getDefaultClickListener());
    }

    // Each optional child is null-checked, so a layout without an x button or dismiss area still
    // builds.
    if (xButton != null) {
      xButton.setOnClickListener(toast.getDefaultXClickListener());
    }

    if (dismissArea != null) {
      dismissArea.setOnClickListener(toast.getDefaultOutsideClickListener());
    }

    if (title != null) {
      // TextUtils.isEmpty covers both null and "". GONE collapses the empty title so it takes no
      // space, and clearing the text leaves no stale value behind.
      if (TextUtils.isEmpty(titleString)) {
        title.setVisibility(View.GONE);
        title.setText("");
      } else {
        title.setVisibility(View.VISIBLE);
        title.setText(titleString);
      }
    }

    if (subtitle != null) {
      // The subtitle follows the same rule as the title: hidden and cleared when empty, shown with
      // its text otherwise.
      if (TextUtils.isEmpty(subtitleString)) {
        subtitle.setVisibility(View.GONE);
        subtitle.setText("");
      } else {
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setText(subtitleString);
      }
    }

    if (portrait != null) {

      // The resource image is set first and stays in place if the URL load fails.
      portrait.setImageResource(imageResId);

      // On success the loaded bitmap replaces the resource image. On failure the URL and the
      // failure type name are reported through caughtException, and the resource image stays.
      if (!TextUtils.isEmpty(imageUrl)) {
        Words2Application.getInstance().getImageLoader()
            .loadBitmapFromURL(imageUrl, 0, 0,
                new W2ImageLoadingListener() {
                  @Override
                  public final void onLoadingFailed(String s, View view, W2ImageFailReason w2ImageFailReason) {
                    Words2Application.getInstance().caughtException(new Exception("Failed to load image for WeeklyChallengeNotif: " + s + " for reason " + w2ImageFailReason.getType().name()));
                  }

                  @Override
                  public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    portrait.setImageBitmap(bitmap);
                  }
                });
      }
    }

    return toast;
  }

  @Override
  public void onBecomeVisible() {
    challengeManager.onShowInlineNotif();
  }

  @Override
  public boolean shouldShow() {
    return challengeManager.shouldShowInlineNotif();
  }
}
