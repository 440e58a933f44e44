/*
 * Opens a confirmation dialog from an immutable bundle of display options. Callers build a Data
 * through builder(), which presets every property so build() has a value for each, then pass it to
 * execute(). execute() hands each field to a ConfirmationDialogPresenter and shows it on the
 * activity held by the base navigator; without an activity nothing is shown.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chartboost.heliumsdk.impl.ConfirmationDialogNavigatorDataValue;
import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

@AutoFactory
public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator.Data> {

    @AutoValue
    public static abstract class Data {
        @Nullable
        public abstract String title();
        @Nullable
        public abstract String subtitle();
        @Nullable
        public abstract String buttonText();
        public abstract int subtitleSize();
        @Nullable
        public abstract DialogMvpPresenter.DialogResultCallback callback();
        public abstract boolean showCheckMark();
        public abstract int autoDismissMilliseconds();

        /**
         * Presets title, subtitle, button text and callback to null, the subtitle size to a
         * dimension resource id, the check mark to off and the auto-dismiss time to -1; later
         * setter calls replace these values.
         */
        public static Builder builder() {
            return new ConfirmationDialogNavigatorDataValue.Builder()
                    .setTitle(null)
                    .setSubtitle(null)
                    .setButtonText(null)
                    .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                    .setCallback(null)
                    .setShowCheckMark(false)
                    .setAutoDismissMilliseconds(-1);
        }

        @AutoValue.Builder
        public static abstract class Builder {
            /**
             * Read from the application singleton when the builder is created; the int overloads
             * below use it to turn string resource ids into text.
             */
            public Words2Application application = Words2Application.getInstance();

            /**
             * Each int overload looks up the string and delegates to the matching String setter,
             * so Data stores the text, not the resource id.
             */
            public Builder setTitle(@StringRes int resId) {
                return this.setTitle(this.application.getString(resId));
            }

            public Builder setSubtitle(@StringRes int resId) {
                return this.setSubtitle(this.application.getString(resId));
            }

            public Builder setButtonText(@StringRes int resId) {
                return this.setButtonText(this.application.getString(resId));
            }

            public abstract Builder setTitle(@Nullable String title);
            public abstract Builder setSubtitle(@Nullable String subtitle);
            public abstract Builder setSubtitleSize(@DimenRes int size);
            public abstract Builder setButtonText(@Nullable String buttonText);
            public abstract Builder setCallback(@Nullable DialogMvpPresenter.DialogResultCallback callback);
            public abstract Builder setShowCheckMark(boolean showCheckMark);
            public abstract Builder setAutoDismissMilliseconds(int milliseconds);

            public abstract Data build();
        }
    }

    @Inject
    public ConfirmationDialogNavigator(@Nullable Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final Data data) {
        Words2UXBaseActivity activity = getActivity();

        // The activity may be null at construction, so execute does nothing when there is no
        // activity to show the dialog on.
        if (activity == null) {
            return;
        }

        // Fields are passed by position in the order Data declares them; reordering either side
        // would swap values of the same type, such as title and subtitle.
        ConfirmationDialogPresenter presenter =
                new ConfirmationDialogPresenter(data.title(), data.subtitle(), data.buttonText(), data.subtitleSize(),
                                                data.callback(), data.showCheckMark(), data.autoDismissMilliseconds());
        presenter.show(activity);
    }
}
