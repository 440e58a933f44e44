/*
 * Base dialog view that a DialogMvpPresenter keeps on its view stack. init sets up the window once
 * before the first show. dismiss is sent to the presenter, so that view stack and screen stay in
 * step, and the presenter then calls dismissDialog to close the window.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends BaseDialog {
    public boolean initialized;
    public P presenter;

    public DialogMvpView(@NonNull P p, Activity activity) {
        super(activity);
        setPresenter(p);
        this.initialized = false;
    }

    public DialogMvpView(@NonNull P p, Activity activity, int i) {
        super(activity, i);
        setPresenter(p);
        this.initialized = false;
    }

    /**
     * Calls super.dismiss, the BaseDialog version, so it does not loop back into the overridden
     * dismiss below. A view that is not showing is not dismissed; instead an exception with the
     * current stack trace is reported. The view is handed to the leak monitor in both cases.
     */
    public final void dismissDialog() {
        if (isShowing()) {
            super.dismiss();
        } else {
            Words2Application.getInstance().caughtException(new Exception(CommonUtils.newBuilderWith("Attempting to close a dialog that is not showing:").append(Utils.getStackTraceString(DialogMvpPresenter.logCategory.getTag(), Thread.currentThread())).toString()));
        }
        Words2Application.getInstance().monitorForLeak(this);
    }

    @NonNull
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(0);
    }

    @NonNull
    public String getEditTextBoxText() {
        return "";
    }

    /**
     * Subclasses that override this must call super, which sets initialized, or prepareForShow
     * will run init again.
     */
    @CallSuper
    public void init() {
        getWindow().requestFeature(1);
        getWindow().setBackgroundDrawable(getBackgroundDrawable());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (shouldBeFullScreen()) {
            getWindow().setFlags(1024, 1024);
        }
        this.initialized = true;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * -1025 is the bitwise complement of 1024, so this clears the flag that init sets when
     * shouldBeFullScreen is true.
     */
    public void keepStatusBar() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags &= -1025;
        getWindow().setAttributes(attributes);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onEditTextBoxComplete(@NonNull String str) {
    }

    public void onNegativeButtonPressed() {
    }

    public void onPositiveButtonPressed() {
    }

    public final void setPresenter(@NonNull P p) {
        this.presenter = p;
    }

    /**
     * True by default, so init applies the full-screen window flag unless a subclass returns
     * false.
     */
    public boolean shouldBeFullScreen() {
        return true;
    }

    public void update(@NonNull D d) {
    }

    /**
     * Back presses and other platform dismissals also come through here, so the presenter decides
     * whether to pop this view or close the whole dialog.
     */
    public final void dismiss() {
        this.presenter.closeCurrentDialogView();
    }
}
