/*
 * Debug button that opens the rate-me dialog for the captured activity, using the star rating read
 * from Words2Config.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugRatingDialogPresenter extends DebugMenuButtonPresenter {
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugRatingDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_rating);

        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // The config value is a string that is parsed on each click, so "4" gives 4. A value that
        // is not a decimal integer makes parseInt throw NumberFormatException before the dialog is
        // created.
        new RateMeDialog().show(activityRef.get(), Integer.parseInt(Words2Config.getRateMeStarRating()));
    }
}
