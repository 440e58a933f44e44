/*
 * Builds the "your turn" rich notification. It fills a collapsed view and an expanded view with
 * styling chosen by layout type, an optional icon, the current time, content text, a word image
 * and a score-based padding. If a background URL is given, the URL is loaded asynchronously and
 * the listener is told once the background is applied or the load has failed. Otherwise the
 * listener is called before setupView returns.
 */
package com.meldelix.wwf3.richnotifications.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.imageloader.WordScoreImageGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class YourTurnRichNotifView extends RichNotificationView {

  @Override
  public int getId() {
    // Fixed id 1 identifies this layout.
    return 1;
  }

  @Override
  public RemoteViews getExpandedContentView() {
    return expandedView;
  }

  @Override
  public RemoteViews getContentView() {
    return collapsedView;
  }

  @Override
  @SuppressWarnings("PMD.UseCollectionIsEmpty")
  public RichNotificationView setupView(Context context, RichNotificationData data,
                                        final SetupRichNotifListener setupListener) {

    // Held in a final local so the anonymous image-loading listener below can refer to this view.
    final YourTurnRichNotifView richView = this;
    richView.expandedView = new RemoteViews(context.getPackageName(),
        R.layout.rich_notif_expanded_your_turn);
    richView.collapsedView = new RemoteViews(context.getPackageName(),
        R.layout.rich_notif_collapsed_default);
    // Unboxing the Integer means data.layoutType() must not be null, or a NullPointerException is
    // thrown here.
    final int richNotifLayoutType = data.layoutType();
    Resources resources = context.getResources();

    // When this boolean resource is true, the switch is skipped and the expanded layout keeps its
    // XML defaults for background, image and text color.
    if (!resources.getBoolean(R.bool.should_override_rich_notif_eos_layout)) {
      switch (richNotifLayoutType) {
        case 2:
          // Type 2 uses a white backdrop with dark grey text.
          richView.expandedView.setInt(R.id.view_rich_notif_collapsed,
              "setBackgroundResource", R.color.white);
          richView.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img,
              BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_1));
          richView.expandedView.setTextColor(R.id.rich_notif_content_text,
              resources.getColor(R.color.dark_grey));
          break;
        case 3:
          // Type 3 uses a translucent black overlay with white text.
          richView.expandedView.setInt(R.id.view_rich_notif_collapsed,
              "setBackgroundResource", R.color.black_55);
          richView.expandedView.setTextColor(R.id.rich_notif_content_text,
              resources.getColor(R.color.white));
          richView.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img,
              BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_2));
          break;
        case 1:
          // A resource id of 0 removes the background resource, leaving only the image.
          richView.expandedView.setInt(R.id.view_rich_notif_collapsed,
              "setBackgroundResource", 0);
          richView.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img,
              BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_3));
          richView.expandedView.setTextColor(R.id.rich_notif_content_text,
              resources.getColor(R.color.dark_yellow));
          break;
        // Every other value, including -1 from RichNotificationConfig for an unknown id, gets the
        // same styling as type 1.
        default:
          richView.expandedView.setInt(R.id.view_rich_notif_collapsed,
              "setBackgroundResource", 0);
          richView.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img,
              BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_3));
          richView.expandedView.setTextColor(R.id.rich_notif_content_text,
              resources.getColor(R.color.dark_yellow));
      }
    }

    // Set small icon to remote view
    Bitmap smallIcon = data.smallIcon();
    // The sub-icon is made visible only when an icon bitmap is given; otherwise both views keep
    // the visibility set in their layouts.
    if (smallIcon != null) {
      richView.collapsedView.setImageViewBitmap(R.id.rich_notif_icon, smallIcon);
      richView.expandedView.setImageViewBitmap(R.id.rich_notif_icon, smallIcon);
      richView.expandedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
      richView.collapsedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
    }

    // Set time stamp
    String timeText = new SimpleDateFormat("h:mm a")
        .format(new Date(System.currentTimeMillis()));
    richView.collapsedView.setTextViewText(R.id.rich_notif_time_text, timeText);
    richView.expandedView.setTextViewText(R.id.rich_notif_time_text, timeText);

    // Set content text
    richView.collapsedView.setTextViewText(R.id.rich_notif_content_text, data.contentText());
    richView.expandedView.setTextViewText(R.id.rich_notif_content_text, data.contentText());

    // The properties map must be non-null, and "WORD_DISPLAYED_KEY" must hold a String. A missing
    // word makes the split below throw, and a value of the wrong type throws ClassCastException.
    HashMap<String, Object> dataBundle = data.extendedProperties();
    String wordPlayed = (String) dataBundle.get("WORD_DISPLAYED_KEY");
    Integer wordScore = (Integer) dataBundle.get("SCORE_DISPLAYED_KEY");
    ImageLoaderManager imageLoader = Words2Application.getInstance().getImageLoader();

    // Pick the longest of the comma-separated words
    String[] uniqueWords = wordPlayed.split(",");
    String mostUsefulWord = null;
    int maxNumberOfLetters = 0;
    // The strict > keeps the first word among equal lengths: "CAT,DOG,OX" picks "CAT", and
    // "CAT,QUIZ" picks "QUIZ". If every piece is empty, mostUsefulWord stays null.
    for (String word : uniqueWords) {
      if (word.length() > maxNumberOfLetters) {
        maxNumberOfLetters = word.length();
        mostUsefulWord = word;
      }
    }
    richView.expandedView.setImageViewBitmap(R.id.rich_notif_wordplayed_img,
        imageLoader.getWordNotifBitmap(context,
            mostUsefulWord, wordScore, 1.0F));

    Bitmap scoreBitmapUsed =
        Words2Application.getInstance().getImageLoader().getScoreNotifBitmap(context, wordScore);

    // The padding offsets the word image by half the score bitmap's size plus the generator's
    // fixed offsets. For example, with a 100×60 score bitmap, left = 50 + wordPadding +
    // scoreLeftOffset and bottom = 30 + scoreTopOffset.
    int left = scoreBitmapUsed.getWidth() / 2
        + WordScoreImageGenerator.wordPadding
        + WordScoreImageGenerator.scoreLeftOffset;
    int bottom = scoreBitmapUsed.getHeight() / 2 + WordScoreImageGenerator.scoreTopOffset;
    richView.expandedView.setViewPadding(R.id.rich_notif_wordplayed_img, left, 0, 0, bottom);

    // Load Background if there is one
    if (!Strings.isNullOrEmpty(data.backgroundUrl())) {
      Words2Application.getInstance().getImageLoader()
          .loadImageFromURL(data.backgroundUrl(), new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          @Nullable Bitmap loadedImage) {
              // A null or recycled bitmap cannot be drawn, so it goes down the failure path and
              // the style's default background image stays.
              if (loadedImage != null && !loadedImage.isRecycled()) {
                richView.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, loadedImage);
                if (setupListener != null) {
                  setupListener.onComplete(richView);
                }
              } else {
                // Delegating here keeps the failure completion in one place.
                onLoadingFailed(imageUri, view, null);
              }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        @Nullable W2ImageFailReason failReason) {
              if (setupListener != null) {
                setupListener.onComplete(richView);
              }
            }
          });
    } else {
      // With no URL, completion happens synchronously, before this method returns.
      if (setupListener != null) {
        setupListener.onComplete(richView);
      }
    }

    // When a background is still loading, the returned view does not have its final background
    // yet; wait for onComplete before using it.
    return richView;
  }
}
