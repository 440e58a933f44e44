/*
 * Describes a yes/no dialog as an immutable Data value and shows it on the navigator's activity.
 * Callers fill Data through its Builder. The resource-id setters there turn ids into strings
 * through the application, and the listener setters wrap their argument in a WeakReference.
 * execute then unwraps those references, builds a TwoButtonDialogPresenter, copies the theme,
 * button layout, cancel listener and texts onto it, and calls show. When getActivity returns null,
 * execute does nothing.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@AutoFactory
public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator.Data> {

    @AutoValue
    public static abstract class Data {

        @AutoValue.Builder
        public static abstract class Builder {

            /**
             * Captured when the builder is created; each int overload below uses it to turn a
             * string resource id into text.
             */
            public Words2Application application = Words2Application.getInstance();

            /**
             * Boxes the style id into the Integer property. theme() is nullable, and a null theme
             * makes execute use the presenter's one-argument constructor.
             */
            public Builder setTheme(@StyleRes int theme) {
                return setTheme(Integer.valueOf(theme));
            }

            public abstract Builder setTheme(Integer theme);

            public abstract Builder setStackButtonsVertically(boolean stackButtonsVertically);

            public Builder setTitle(@StringRes int title) {
                return setTitle(this.application.getString(title));
            }

            public abstract Builder setTitle(@Nullable String title);

            public Builder setSubtitle(@StringRes int subtitle) {
                return setSubtitle(this.application.getString(subtitle));
            }

            public abstract Builder setSubtitle(@Nullable CharSequence subtitle);

            public Builder setPositiveTitle(@StringRes int positiveTitle) {
                return setPositiveTitle(this.application.getString(positiveTitle));
            }

            public abstract Builder setPositiveTitle(@Nullable CharSequence positiveTitle);

            public Builder setNegativeTitle(@StringRes int negativeTitle) {
                return setNegativeTitle(this.application.getString(negativeTitle));
            }

            public abstract Builder setNegativeTitle(@Nullable String negativeTitle);

            /**
             * Only a weak reference is kept, so Data does not keep the callback alive. If the
             * callback is collected before execute runs, execute passes null to the presenter in
             * its place.
             */
            public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
                return setCallback(new WeakReference<>(callback));
            }

            public abstract Builder setCallback(@Nullable WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback);

            /**
             * Held weakly like the callback. A collected listener becomes null in execute, and
             * prepareForShow then attaches no cancel listener to the view.
             */
            public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
                return setOnCancelListener(new WeakReference<>(listener));
            }

            public abstract Builder setOnCancelListener(@Nullable WeakReference<DialogInterface.OnCancelListener> listener);

            public abstract Data build();
        }

        /**
         * Gives every property a default: Theme_Dialog, side-by-side buttons, and null elsewhere.
         * stackButtonsVertically is the only non-nullable property, so build() would throw if it
         * were never set. The casts select the WeakReference overloads, because a bare null would
         * match both setCallback methods and both setOnCancelListener methods.
         */
        public static Builder builder() {
            return new AutoValue_TwoButtonDialogNavigator_Data.Builder()
                    .setTheme(android.R.style.Theme_Dialog)
                    .setStackButtonsVertically(false)
                    .setTitle(null)
                    .setSubtitle(null)
                    .setPositiveTitle(null)
                    .setNegativeTitle(null)
                    .setCallback((WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>>) null)
                    .setOnCancelListener((WeakReference<DialogInterface.OnCancelListener>) null);
        }

        @Nullable
        public abstract Integer theme();

        public abstract boolean stackButtonsVertically();

        @Nullable
        public abstract String title();

        @Nullable
        public abstract CharSequence subtitle();

        @Nullable
        public abstract CharSequence positiveTitle();

        @Nullable
        public abstract String negativeTitle();

        @Nullable
        public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();

        @Nullable
        public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

    }

    /**
     * The activity may be null and is handed to BaseNavigator; execute shows nothing when
     * getActivity returns null.
     */
    @Inject
    public TwoButtonDialogNavigator(@Nullable final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final Data data) {
        final Activity activity = getActivity();

        if (null != activity) {
            // Unwraps both weak references here. Each yields null when the property is null or its
            // referent has been collected.
            final DialogMvpPresenter.DialogResultCallback<Boolean> resultCallback = (null != data.callback()) ? data.callback().get() : null;
            final DialogInterface.OnCancelListener cancelListener = (data.onCancelListener() != null) ? data.onCancelListener().get() : null;

            final TwoButtonDialogPresenter dialogPresenter;

            // theme() is non-null unless a caller set it to null, because builder() defaults it to
            // Theme_Dialog. The one-argument constructor also uses Theme_Dialog, so both branches
            // share that default.
            if (null != data.theme()) {
                dialogPresenter = new TwoButtonDialogPresenter(resultCallback, data.theme());
            } else {
                dialogPresenter = new TwoButtonDialogPresenter(resultCallback);
            }

            // Everything is stored on the presenter before show. prepareForShow copies these
            // fields only into a view that isn't initialized yet, so changes made after the view
            // is set up would not reach it.
            dialogPresenter.setCancelListener(cancelListener);
            dialogPresenter.setStackButtonsVertically(data.stackButtonsVertically());

            dialogPresenter
                    .setTitle(data.title(), data.subtitle(), data.positiveTitle(), data.negativeTitle())
                    .show(activity);
        }
    }

}
