/*
 * Builds an inline notification that carries a rendered word-tile image. makeInlineNotif has the
 * parent factory build the base notification, passing null for the slots it does not fill. It then
 * asks the application's image loader to draw the word tiles into the notification's image
 * container, and that container is made visible only when drawing finishes. A null result from the
 * parent factory is returned to the caller unchanged.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

import java.util.Set;

public class ScoreEventInlineNotif extends Words2InlineNotification {
    protected ScoreEventInlineNotif() {
        super(null);
    }

    public static Words2InlineNotification makeInlineNotif(Activity rootActivity,
                                                           Bitmap bitmap,
                                                           CharSequence message,
                                                           String wordTilesKey,
                                                           Set<Integer> fadedIndices,
                                                           int instanceToken,
                                                           View.OnClickListener bodyClickListener,
                                                           View.OnClickListener xClickListener) {
        Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(rootActivity,
                null,
                bitmap,
                message,
                null,
                null,
                instanceToken,
                bodyClickListener,
                xClickListener);

        // When the parent factory declines to build a notification, return null before any view
        // lookup, so getView() is never called on null.
        if (inlineNotif == null) {
            return null;
        }

        // The cast below requires imageview_container in the notification layout to be an
        // ImageView, or a ClassCastException is thrown.
        final View container = inlineNotif.getView().findViewById(R.id.imageview_container);

        // fadedIndices lists the tile positions drawn faded. The completion callback sets the
        // container VISIBLE, so it appears only after its bitmap is drawn.
        Words3Application.getInstance().getImageLoader().displayWordBitmap((ImageView) container, wordTilesKey, fadedIndices, 0, 1.0f, 0, () -> ScoreEventInlineNotif.makeViewVisible(container));

        return inlineNotif;
    }

    private static void makeViewVisible(final View view) {
        view.setVisibility(View.VISIBLE);
    }
}
