/*
 * Debug button that shows the language grid dialog in its FTUE mode for the activity captured at
 * injection.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugFTUELocaleDialogPresenter extends DebugMenuButtonPresenter {
    /**
     * The activity is held through a weak reference so the presenter does not keep it alive. get()
     * returns null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugFTUELocaleDialogPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_dialog_ftue_locale);

        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onButtonClicked() {
        // A new dialog is built on each click. It receives the activity, the FTUE experience,
        // null, Subtype.None and false exactly as written here.
        new LocalizationGridDialog().onLanguageGridShow(
                                        activityRef.get(),
                                        LocalizationGridDialog.DialogExperience.FTUE,
                                        null,
                                        LocalizationEvent.Subtype.None,
                                        false);
    }
}
