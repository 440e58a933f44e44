/*
 * Shows the older two-button dialog from the activity kept by BaseNavigator. execute reads the
 * options in Data, unwraps the weakly held callback and cancel listener, builds a
 * TwoButtonDialogPresenter with or without a theme, applies the cancel listener, stacking and
 * texts, and shows it; when the activity reference yields null, nothing happens. Data is an
 * immutable value whose Builder starts each field at a default and offers int overloads that turn
 * string resource IDs into text through the application.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.TwoButtonDialogNavigatorDataImpl;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@AutoFactory
public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator.Data> {

    @Inject
    public TwoButtonDialogNavigator(Words2UXBaseActivity fromActivity) {
        super(fromActivity);
    }

    @Override
    public void execute(Data data) {
        // If this activity is gone, the whole request is dropped without error.
        Activity fromActivity = mFromActivity.get();
        if (fromActivity != null) {
            DialogMvpPresenter.DialogResultCallback<Boolean> callback = null;
            DialogInterface.OnCancelListener onCancelListener = null;
            // A missing reference leaves callback null, and so does a referent that has been
            // garbage collected, so the presenter may get no callback at all.
            if (data.callback() != null) {
                callback = data.callback().get();
            }
            if (data.onCancelListener() != null) {
                onCancelListener = data.onCancelListener().get();
            }
            TwoButtonDialogPresenter presenter;
            // builder() defaults the theme to Theme_Dialog, so this branch is skipped only when a
            // caller explicitly sets a null Integer.
            if (data.theme() != null) {
                presenter = new TwoButtonDialogPresenter(callback, data.theme());
            } else {
                presenter = new TwoButtonDialogPresenter(callback);
            }
            // Called even when no listener was given, passing null.
            presenter.setCancelListener(onCancelListener);
            presenter.setStackButtonsVertically(data.stackButtonsVertically());
            // Texts are passed as title, subtitle, positive, negative; the result of setTitle is
            // then shown on the activity.
            presenter.setTitle(data.title(),
                               data.subtitle(),
                               data.positiveTitle(),
                               data.negativeTitle())
                    .show(fromActivity);
        }
    }

    /**
     * Every option except stackButtonsVertically is nullable; positive title and subtitle accept
     * any CharSequence, while title and negative title are Strings.
     */
    @AutoValue
    public static abstract class Data {

        @Nullable
        public abstract CharSequence positiveTitle();

        @Nullable
        public abstract String negativeTitle();

        @Nullable
        public abstract CharSequence subtitle();

        @Nullable
        public abstract String title();

        @Nullable
        public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();

        @Nullable
        public abstract Integer theme();

        @Nullable
        public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

        /**
         * Primitive, so it cannot be null; builder() sets it to false.
         */
        public abstract boolean stackButtonsVertically();

        /**
         * Starts every field at a default: Theme_Dialog, no vertical stacking, and null texts,
         * callback and listener. The casts on the null callback and listener pick the
         * WeakReference overloads, since a bare null would fit both overloads; setTitle(null) and
         * the other text setters resolve to their reference overloads because an int cannot be
         * null.
         */
        public static Builder builder() {
            return new TwoButtonDialogNavigatorDataImpl.Builder()
                    .setTheme(android.R.style.Theme_Dialog)
                    .setStackButtonsVertically(false)
                    .setTitle(null)
                    .setSubtitle(null)
                    .setPositiveTitle(null)
                    .setNegativeTitle(null)
                    .setCallback((WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>>) null)
                    .setOnCancelListener((WeakReference<DialogInterface.OnCancelListener>) null);
        }

        public abstract static class Builder {
            Words2Application application = Words2Application.getInstance();

            public Builder setTheme(@StyleRes int theme) {
                // Boxes the style ID and delegates to the Integer setter.
                return setTheme(Integer.valueOf(theme));
            }

            public Builder setTitle(@StringRes int title) {
                return setTitle(application.getString(title));
            }

            public Builder setSubtitle(@StringRes int subtitle) {
                return setSubtitle(application.getString(subtitle));
            }

            public Builder setPositiveTitle(@StringRes int positiveTitle) {
                return setPositiveTitle(application.getString(positiveTitle));
            }

            public Builder setNegativeTitle(@StringRes int negativeTitle) {
                return setNegativeTitle(application.getString(negativeTitle));
            }

            public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
                // Only a weak reference is kept, so the caller must hold the callback strongly or
                // the result may never be delivered; a null callback still yields a non-null
                // reference whose get() returns null.
                return setCallback(new WeakReference<>(callback));
            }

            public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
                // Wrapped weakly like the callback, with the same need for the caller to keep it
                // alive.
                return setOnCancelListener(new WeakReference<>(onCancelListener));
            }

            public abstract Builder setTitle(String title);

            public abstract Builder setSubtitle(CharSequence subtitle);

            public abstract Builder setPositiveTitle(CharSequence posiveTitle);

            public abstract Builder setNegativeTitle(String negativeTitle);

            /**
             * Protected, so code outside this package and its subclasses must use the wrapping
             * overloads above.
             */
            protected abstract Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback);

            protected abstract Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener);

            public abstract Builder setStackButtonsVertically(boolean stackButtonsVertically);

            public abstract Builder setTheme(Integer theme);

            public abstract Data build();
        }
    }
}
