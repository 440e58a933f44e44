/*
 * Builds the collapsed and expanded RemoteViews for a "your turn" notification from a
 * RichNotificationData. It picks a bundled background and text colour by layout type, then sets
 * the icon, the current time and the content text. It also renders the longest played word and its
 * score as bitmaps into the expanded view. When a background URL is present, the image is fetched
 * asynchronously and replaces the bundled background, so callers should wait for the listener
 * rather than use the returned views at once.
 */
package com.meldelix.words2.richnotifications.ui;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationData;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.google.common.base.Strings;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.imageloader.WordScoreImageGenerator;
import com.meldelix.wwf2.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class YourTurnRichNotifView extends RichNotificationView {
    @Override
    public RichNotificationView setupView(final Context context, RichNotificationData data, final SetupRichNotifListener listener) {
        super.expandedView = new RemoteViews(context.getPackageName(), R.layout.rich_notif_expanded_your_turn);
        super.collapsedView = new RemoteViews(context.getPackageName(), R.layout.rich_notif_collapsed_default);
        final int layoutType = data.layoutType();
        final Resources resources = context.getResources();

        // The EOS layout type is only applied when the resources don't override it
        if(!resources.getBoolean(R.bool.should_override_rich_notif_eos_layout)) {
            // Layout 2 uses a white backdrop with dark grey text, and layout 3 uses black_55 with
            // white text. Any other value, including 1 and the -1 that RichNotificationConfig
            // returns for unknown ids, falls to the default, which has no backdrop and dark yellow
            // text.
            switch (layoutType) {
                case 2:
                    this.expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", R.color.white);
                    this.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_1));
                    this.expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.dark_grey));
                    break;
                case 3:
                    this.expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", R.color.black_55);
                    this.expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.white));
                    this.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_2));
                    break;
                case 1:
                default:
                    this.expandedView.setInt(R.id.view_rich_notif_collapsed, "setBackgroundResource", 0);
                    this.expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, BitmapFactory.decodeResource(resources, R.drawable.bg_yourturn_rn_3));
                    this.expandedView.setTextColor(R.id.rich_notif_content_text, resources.getColor(R.color.dark_yellow));
                    break;
            }
        }

        // With a null icon, both views keep the layout's own icon, and the sub-icon visibility is
        // left unchanged.
        Bitmap iconBitmap = data.smallIcon();

        if(iconBitmap != null) {
            this.collapsedView.setImageViewBitmap(R.id.rich_notif_icon, iconBitmap);
            this.expandedView.setImageViewBitmap(R.id.rich_notif_icon, iconBitmap);
            this.expandedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
            this.collapsedView.setViewVisibility(R.id.rich_notif_sub_icon, View.VISIBLE);
        }

        // Formats with the device's default locale and time zone. For example, 15:05 shows as
        // "3:05 PM" in an English locale.
        final SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a");
        String timeString = timeFormatter.format(new Date(System.currentTimeMillis()));
        this.collapsedView.setTextViewText(R.id.rich_notif_time_text, timeString);
        this.expandedView.setTextViewText(R.id.rich_notif_time_text, timeString);

        this.collapsedView.setTextViewText(R.id.rich_notif_content_text, data.contentText());
        this.expandedView.setTextViewText(R.id.rich_notif_content_text, data.contentText());

        final HashMap<String,Object> extendedProperties = data.extendedProperties();
        // The word value may hold several comma-separated words, and only the longest one is
        // drawn. For example, "CAT,HOUSE" draws "HOUSE".
        String wordPlayed = (String) extendedProperties.get("WORD_DISPLAYED_KEY");
        Integer wordScore = (Integer)extendedProperties.get("SCORE_DISPLAYED_KEY");

        Bitmap notifImg = Words2Application.getInstance().getImageLoader()
                .getWordNotifBitmap(context, longestWord(wordPlayed.split(",")), wordScore, 1.0F);
        this.expandedView.setImageViewBitmap(R.id.rich_notif_wordplayed_img, notifImg);

        Bitmap scoreNotifBitmap = Words2Application.getInstance().getImageLoader().getScoreNotifBitmap(context, wordScore);
        // Pads the word image by half the score bitmap's size plus fixed offsets. For example, an
        // 80x40 score bitmap gives a left padding of 40 plus wordPadding and scoreLeftOffset, and
        // a bottom padding of 20 plus scoreTopOffset.
        int leftPadding = (scoreNotifBitmap.getWidth() / 2) + WordScoreImageGenerator.wordPadding + WordScoreImageGenerator.scoreLeftOffset;
        int bottonPadding = (scoreNotifBitmap.getHeight() / 2) + WordScoreImageGenerator.scoreTopOffset;
        this.expandedView.setViewPadding(R.id.rich_notif_wordplayed_img, leftPadding, 0, 0, bottonPadding);

        if (!Strings.isNullOrEmpty(data.backgroundUrl())) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(data.backgroundUrl(), new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    // A recycled bitmap can no longer be drawn, so it is handled the same way as a
                    // failed download.
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        expandedView.setImageViewBitmap(R.id.rich_notif_bg_img, loadedImage);

                        if (listener != null) {
                            listener.onComplete(YourTurnRichNotifView.this);
                        }
                    } else {
                        // Falls through to the failure path, which keeps the bundled background
                        // from the switch above and still notifies the listener.
                        onLoadingFailed(imageUrl, view, null);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                    if (listener != null) {
                        listener.onComplete(YourTurnRichNotifView.this);
                    }
                }
            });
        } else if (listener != null) {
            listener.onComplete(this);
        }
        return this;
    }

    @Override
    public RemoteViews getContentView() {
        return collapsedView;
    }

    @Override
    public RemoteViews getExpandedContentView() {
        return expandedView;
    }

    @Override
    public int getId() {
        // Fixed id that identifies this view kind among RichNotificationView subclasses.
        return 1;
    }

    /**
     * Returns the first of the longest entries, since the comparison is strict. For example,
     * "DOG,CAT" gives "DOG". If the array holds only empty strings, the result is null.
     */
    private static String longestWord(String[] list) {
        String longest = null;
        int length = 0;
        for (String i : list) {
            if (i.length() > length) {
                length = i.length();
                longest = i;
            }
        }
        return longest;
    }
}
