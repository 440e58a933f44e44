/*
 * Fluent builder for the two-button dialog's Data. The abstract setters take strings or weak
 * references. Each concrete overload converts a string resource id, or a plain callback or
 * listener, into that form and forwards it, so both overloads set the same property. build()
 * finishes with a TwoButtonDialogNavigator.Data.
 */
package com.meldelix.words2.navigators;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

import java.lang.ref.WeakReference;

public abstract class TwoButtonDialogNavigator$Data$Builder {
    /**
     * Fetched once when the builder is created. The resource-id overloads look up their text
     * through it at the moment the setter is called.
     */
    Words2Application application = Words2Application.getInstance();

    public abstract TwoButtonDialogNavigator$Data$Builder setTitle(final String title);
    public TwoButtonDialogNavigator$Data$Builder setTitle(@StringRes final int titleResId) {
        return setTitle(application.getString(titleResId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setSubtitle(final String subtitle);
    public TwoButtonDialogNavigator$Data$Builder setSubtitle(@StringRes final int subtitleResId) {
        return setSubtitle(application.getString(subtitleResId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setPositiveTitle(final String positiveTitle);
    public TwoButtonDialogNavigator$Data$Builder setPositiveTitle(@StringRes final int titleResId) {
        return setPositiveTitle(application.getString(titleResId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setNegativeTitle(final String negativeTitle);
    public TwoButtonDialogNavigator$Data$Builder setNegativeTitle(@StringRes final int titleResId) {
        return setNegativeTitle(application.getString(titleResId));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback);
    /**
     * Only a weak reference is kept, so the Data does not keep the callback alive. If nothing else
     * holds it until execute runs, the presenter gets a null callback. Passing null yields a
     * reference whose get() returns null.
     */
    public TwoButtonDialogNavigator$Data$Builder setCallback(final DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        return setCallback(new WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>>(callback));
    }

    public abstract TwoButtonDialogNavigator$Data$Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> callback);
    /**
     * Wrapped weakly like the callback: if the listener is collected before execute runs, the
     * dialog is shown with no cancel listener.
     */
    public TwoButtonDialogNavigator$Data$Builder setOnCancelListener(final DialogInterface.OnCancelListener callback) {
        return setOnCancelListener(new WeakReference<DialogInterface.OnCancelListener>(callback));
    }

    public abstract TwoButtonDialogNavigator.Data build();
}
