/*
 * Debug-menu button that opens a text-input dialog and applies the entered number as a streak
 * length override.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugSetAllStreakLengthsPresenter extends DebugMenuButtonPresenter {

    private StreaksDebugConfig streaksDebugConfig;
    /**
     * Held weakly so the presenter does not keep the activity reachable; get() returns null once
     * the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugSetAllStreakLengthsPresenter(StreaksDebugConfig streaksDebugConfig,
                                             Words2UXBaseActivity activity) {
        super(R.string.debug_streaks_set_streak_lengths);
        this.streaksDebugConfig = streaksDebugConfig;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {

        // Bundles a title, a prefilled "0" and the callback that receives the entered text.
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                .title(context.getString(R.string.debug_streaks_set_streak_lengths_dialog_title))
                .defaultValue(Integer.toString(0))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
            @Override
            public void onComplete(String result) {

                // Parses the text as a decimal int. For example, "7" sets the override to 7, while
                // "abc" makes parseInt throw NumberFormatException inside the callback.
                streaksDebugConfig.setStreakLengthOverride(Integer.parseInt(result));
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {

            }
        }).build();

        // Builds and shows a new dialog on each click, using whatever activity the weak reference
        // still holds.
        DebugMenuDialogView.create(activityRef.get(), data).show();
    }
}
