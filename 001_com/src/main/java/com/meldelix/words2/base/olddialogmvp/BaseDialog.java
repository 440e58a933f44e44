/*
 * Dialog that reports its lifecycle through a relay. Each constructor creates the relay and
 * listener and immediately sends VISIBLE. dismiss sends HIDDEN and then DESTROYED after the normal
 * dismissal.
 */
package com.meldelix.words2.base.olddialogmvp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

public class BaseDialog extends Dialog {

    protected ViewLifecycleRelay mViewLifecycleRelay;

    protected ViewLifecycleListener mViewLifecycleListener;

    public BaseDialog(@NonNull Context context) {
        super(context);
        createLifecycleListener();
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        createLifecycleListener();
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        createLifecycleListener();
    }

    @CallSuper
    private void createLifecycleListener() {
        // The relay must exist before the listener wraps it. VISIBLE is sent at construction time,
        // not when the dialog is actually shown.
        mViewLifecycleRelay = new ViewLifecycleRelay();
        mViewLifecycleListener = new ViewLifecycleListener(mViewLifecycleRelay);
        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first, so listeners receive HIDDEN and then DESTROYED only after
        // the dismissal has been requested.
        super.dismiss();
        // Override dismiss so we handle hidden states
        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
    }
}
