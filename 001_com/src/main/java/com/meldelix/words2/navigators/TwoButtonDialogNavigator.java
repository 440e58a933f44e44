/*
 * Shows a two-button dialog described by Data on the current activity. execute unwraps the weakly
 * held result callback and cancel listener, hands them to a new TwoButtonDialogPresenter along
 * with the four texts, and shows it. Callers assemble the request with Data.builder().
 */
package com.meldelix.words2.navigators;
import android.support.annotation.Nullable;
import com.meldelix.wwf2.free.AutoValue_TwoButtonDialogNavigator_Data;

import android.app.Activity;
import android.content.DialogInterface;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TwoButtonDialogNavigator extends BaseNavigator<TwoButtonDialogNavigator.Data> {

    @Inject
    public TwoButtonDialogNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final TwoButtonDialogNavigator.Data data) {
        // With no live activity the request is dropped and neither callback is invoked.
        final Activity activity = activityRef.get();
        if (activity != null) {
            final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callbackRef = data.callback();
            // Either the reference itself or its target may be null. Both cases reduce to a null
            // callback for the presenter.
            final DialogMvpPresenter.DialogResultCallback<Boolean> callback = null != callbackRef
                    ? callbackRef.get()
                    : null;

            final WeakReference<DialogInterface.OnCancelListener> listenerRef = data.onCancelListener();
            final DialogInterface.OnCancelListener listener = null != listenerRef
                    ? listenerRef.get()
                    : null;

            // A fresh presenter is made per call, so dialogs from successive calls share no
            // presenter state.
            final TwoButtonDialogPresenter presenter = new TwoButtonDialogPresenter(callback);
            presenter.setCancelListener(listener);
            // Title, subtitle and both button labels are passed in this order. Any of them may be
            // null, since Data marks all four @Nullable.
            presenter.setTitle(data.title(), data.subtitle(), data.positiveTitle(), data.negativeTitle()).show(activity);
        }
    }

    public abstract static class Data {
        @Nullable
        public abstract String title();

        @Nullable
        public abstract String subtitle();

        @Nullable
        public abstract String positiveTitle();

        @Nullable
        public abstract String negativeTitle();

        @Nullable
        public abstract WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback();

        @Nullable
        public abstract WeakReference<DialogInterface.OnCancelListener> onCancelListener();

        public static TwoButtonDialogNavigator$Data$Builder builder() {
            // Starts every property at null. The casts pick the reference-taking overloads; for
            // callback and listener, a bare null would match both overloads and not compile.
            return new AutoValue_TwoButtonDialogNavigator_Data()
                    .setTitle((String) null)
                    .setSubtitle((String) null)
                    .setPositiveTitle((String) null)
                    .setNegativeTitle((String) null)
                    .setCallback((WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>>) null)
                    .setOnCancelListener((WeakReference<DialogInterface.OnCancelListener>) null);
        }
    }
}
