/*
 * Opens a confirmation dialog from a prepared set of options. Callers build an immutable Data
 * value with Data.builder(), which starts every property at a default, then pass it to execute().
 * execute() copies each Data field into a new ConfirmationDialogPresenter and shows it on the
 * activity the navigator was constructed with. The navigator itself can come from dependency
 * injection or from the factory classes in this package.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AutoValue_ConfirmationDialogNavigator_Data;

import javax.inject.Inject;

@AutoFactory
public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator.Data> {

    @Inject
    public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Data navigatorInput) {
        // The activity may be gone by the time execute runs; in that case the call does nothing
        // and no presenter is created.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // Arguments are handed over in the presenter's constructor order, so a change to that
            // order must be mirrored here field by field.
            ConfirmationDialogPresenter presenter =
                new ConfirmationDialogPresenter(
                    navigatorInput.title(),
                    navigatorInput.subtitle(),
                    navigatorInput.buttonText(),
                    navigatorInput.subtitleSize(),
                    navigatorInput.callback(),
                    navigatorInput.showCheckMark(),
                    navigatorInput.autoDismissMilliseconds()
                );
            presenter.show(activity);
        }
    }

    /**
     * Immutable option set; the AutoValue_ class implements the accessors and the builder, and
     * build() rejects any unset property that is not marked nullable.
     */
    @AutoValue
    public abstract static class Data {
        /**
         * A dimension resource id rather than a pixel size, as the DimenRes setter shows.
         */
        public abstract int subtitleSize();

        @Nullable
        public abstract String title();

        @Nullable
        public abstract String subtitle();

        @Nullable
        public abstract String buttonText();

        @Nullable
        public abstract DialogMvpPresenter.DialogResultCallback callback();

        public abstract boolean showCheckMark();

        public abstract int autoDismissMilliseconds();

        /**
         * Every property gets a value here, so build() succeeds even when the caller sets nothing;
         * the primitive ones (size, check mark, auto-dismiss) would otherwise be required. A
         * literal null selects the String overloads, because an int parameter cannot take null.
         * Auto-dismiss starts at -1 and is passed to the presenter unchanged unless overridden.
         */
        public static Builder builder() {
            return new AutoValue_ConfirmationDialogNavigator_Data.Builder()
                    .setTitle(null)
                    .setSubtitle(null)
                    .setButtonText(null)
                    .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                    .setCallback(null)
                    .setShowCheckMark(false)
                    .setAutoDismissMilliseconds(-1);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            /**
             * Read once when each Builder is created; the int overloads below use it to turn
             * string resource ids into text at set time, so the stored value is the resolved
             * string.
             */
            Words2Application application = Words2Application.getInstance();

            public abstract Builder setTitle(String title);

            public Builder setTitle(@StringRes int titleRes) {
                return setTitle(application.getString(titleRes));
            }

            public abstract Builder setSubtitle(String subtitle);

            public Builder setSubtitle(@StringRes int subtitle) {
                return setSubtitle(application.getString(subtitle));
            }

            public abstract Builder setSubtitleSize(@DimenRes int subtitleSize);

            public abstract Builder setButtonText(String buttonText);

            public Builder setButtonText(@StringRes int buttonTextRes) {
                return setButtonText(application.getString(buttonTextRes));
            }

            public abstract Builder setCallback(DialogMvpPresenter.DialogResultCallback callback);

            public abstract Builder setShowCheckMark(boolean showCheckMark);

            public abstract Builder setAutoDismissMilliseconds(int milliseconds);

            public abstract Data build();
        }
    }
}
