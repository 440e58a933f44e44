/*
 * A Dialog that reports its lifecycle through a ViewLifecycleRelay. Each constructor sets up the
 * relay, and dismiss reports the closing states after the platform dismiss.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.meldelix.wwf3.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;

public class BaseDialog extends Dialog {
    public ViewLifecycleRelay lifecycleRelay;

    public BaseDialog(@NonNull Context context) {
        super(context);
        initLifecycle();
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initLifecycle();
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initLifecycle();
    }

    /**
     * VISIBLE is sent here at construction time, not when the dialog actually appears on screen.
     */
    @CallSuper
    public final void initLifecycle() {
        this.lifecycleRelay = new ViewLifecycleRelay();
        // The listener is built around the relay, and no reference to it is kept in this class.
        new ViewLifecycleListener(this.lifecycleRelay);
        this.lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    @Override
    public void dismiss() {
        // The platform dismiss runs first, then HIDDEN and DESTROYED are sent in that order, so
        // listeners see the hide before the teardown.
        super.dismiss();
        this.lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
        this.lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
    }
}
