/*
 * Builds an inline notification that shows a prize multiplier badge in place of the usual image.
 * It delegates creation to the base notification factory and then reshapes the view that factory
 * returns.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.R;

public class WordsLivePrizeMultiplierInlineNotif extends Words2InlineNotification {
    protected WordsLivePrizeMultiplierInlineNotif() {
        super(null);
    }

    public static Words2InlineNotification makeInlineNotif(Activity activity, Bitmap bitmap, CharSequence text, CharSequence negText, int duration, View.OnClickListener onClickListener, View.OnClickListener onClickClearListener, String prizeMultiplierText) {
        Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(activity, null, bitmap, text, negText, null, duration, onClickListener, onClickClearListener);

        // A null from the base factory is passed straight back, so callers must handle a null
        // notification.
        if (notif == null) {
            return null;
        }

        View contentView = notif.getView();
        // Hide the image
        View image = contentView.findViewById(R.id.image);
        image.setVisibility(View.GONE);
        // Relies on the base layout containing prize_multiplier_view. That view posts the text
        // change, so the text appears on a later UI frame rather than at once.
        WordsLivePrizeMultiplierView  multiplierView = contentView.findViewById(R.id.prize_multiplier_view);
        multiplierView.setVisibility(View.VISIBLE);
        multiplierView.setMultiplierText(prizeMultiplierText);

        return notif;
    }
}
