/*
 * Shows a single-button error dialog whose title and subtitle come from string resource ids in
 * `Data`. `execute` resolves both ids and the fixed button label against the navigator's activity.
 * It then shows a presenter that is cancelable and also dismisses itself when offline. If the
 * activity is null, nothing is shown and the call returns quietly. `Data` is an immutable value
 * built through its `Builder`.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf2.free.AutoValueErrorDialogNavigatorData;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

/**
 * A basic Error dialog navigator, with no retry button, that shows a given error message.
 */
@AutoFactory
public class WatchToEarnErrorDialogNavigator extends BaseNavigator<WatchToEarnErrorDialogNavigator.Data> {
    @Inject
    public WatchToEarnErrorDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @AutoValue
    public abstract static class Data {
        public abstract Integer titleResId();
        public abstract Integer subtitleResId();

        public static Builder builder() {
            return new AutoValueErrorDialogNavigatorData.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setTitleResId(Integer titleResId);
            public abstract Builder setSubtitleResId(Integer subtitleResId);
            public abstract Data build();
        }
    }

    @Override
    public void execute(Data data) {
        Words2UXBaseActivity activity = getActivity();

        // A null activity skips the dialog entirely, and no error is raised to the caller.
        if (activity != null) {
            // The presenter gets null as its constructor argument and is configured entirely
            // through setters before `show`.
            SingleButtonDialogPresenter newPresenter = new SingleButtonDialogPresenter(null);
            newPresenter.setTitle(activity.getResources().getString(data.titleResId()),
                                  activity.getResources().getString(data.subtitleResId()));
            newPresenter.setButtonText(activity.getResources().getString(R.string.w2e_error_dialog_button));
            newPresenter.setCancelable(true);
            newPresenter.setAutoDismissWhenOffline(true);
            newPresenter.show(activity);
        }
    }
}
