/*
 * Abstract Dialog that hands its showing and dismissing to an injected BaseDialogPresenter. The
 * constructor stores the data and the callback and runs init, whose buildObjectGraph subclasses
 * implement to fill mPresenter and mViewLifecycleRelay. The public show and dismiss only call the
 * presenter. The real Dialog show and dismiss happen in showView and dismissAndDestroy, which the
 * presenter calls back; these two also push the VISIBLE, HIDDEN and DESTROYED states to the relay.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

import javax.inject.Inject;

/**
 * Base class used for implementing a dialog view
 *
 */
public abstract class BaseDialogView<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> extends Dialog {

    @Inject public Presenter mPresenter;
    @Inject public ViewLifecycleRelay mViewLifecycleRelay;
    public BaseDialogPresenter.DialogResultCallback<CallbackReturnType> mResultCallback;
    public PresenterData mPresenterData;

    public abstract void buildObjectGraph();

    public BaseDialogView(@NonNull Activity activity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback) {
        this(activity, presenterData, resultCallback, R.style.base_dialog_theme);
    }

    public BaseDialogView(@NonNull Activity activity, PresenterData presenterData) {
        this(activity, presenterData, null);
    }

    public BaseDialogView(@NonNull Activity activity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> resultCallback, @StyleRes int style) {
        super(activity, style);

        setOwnerActivity(activity);

        mPresenterData = presenterData;
        mResultCallback = resultCallback;
        // init runs inside this constructor, before any subclass constructor body or field
        // initializer. Overrides of buildObjectGraph, isCancellable and setWindowAttributes
        // therefore cannot rely on subclass fields being set.
        init();
    }

    /** Builds the object graph for the view and sets the window attributes.
     *  Overriding methods should call {@link BaseDialogView#init()}
     */
    @CallSuper
    public void init() {
        buildObjectGraph();
        setCancelable(isCancellable());
        setWindowAttributes();
    }

    @CallSuper
    public void setWindowAttributes() {

    }

    @Override
    public final void dismiss() {
        // dismiss is final and closes through the presenter. If no presenter was injected, it does
        // nothing.
        if (mPresenter != null) {
            mPresenter.close();
        }
    }

    public boolean isCancellable() {
        return true;
    }

    @Override
    @UiThread
    public void show() {
        mPresenter.show();
    }

    @UiThread
    public void dismissAndDestroy() {
        // When the dialog is not showing, both the dismissal and the lifecycle events are skipped.
        // Repeated calls therefore send HIDDEN and DESTROYED at most once per showing.
        if (isShowing()) {
            super.dismiss();

            mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
            mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
        }
    }

    public void showView() {
        super.show();

        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    public Activity getActivity() {
        return getOwnerActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // When the dialog is cancelable, Dialog's back handling cancels it. Cancelling reaches the
        // overridden dismiss and so the presenter's close, and only then does the presenter's own
        // hook run.
        super.onBackPressed();

        mPresenter.onBackPressed();
    }

    public void keepStatusBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Clears only the FLAG_FULLSCREEN bit and leaves the window's other flags as they are.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
    }

    public void onPositiveButtonPressed() {}

    public void onNegativeButtonPressed() {}

}
