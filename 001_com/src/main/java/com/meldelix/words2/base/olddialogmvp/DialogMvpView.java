/*
 * Base class for dialog views driven by a presenter. Subclasses override `update`, the button and
 * text-box callbacks and the styling hooks. Every dismiss request is handed to the presenter
 * instead of closing the window directly. `init` sets up the window (no title, transparent
 * background by default, cancelable, fullscreen unless overridden) and marks the view initialized.
 * The package-private `close` does the real dismissal: it reports an exception if the dialog is
 * not showing, and passes the view to the application's leak monitor in both cases.
 */
package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends BaseDialog {
    /**
     * Set to true only at the end of `init`, so `isInitialized` reports whether the window setup
     * has run.
     */
    protected boolean mInitialized;

    public P mPresenter;

    public DialogMvpView(@NonNull P presenter, Activity activity) {
        super(activity);
        setPresenter(presenter);
        mInitialized = false;
    }

    public DialogMvpView(@NonNull P presenter, Activity activity, int themeResourceId) {
        super(activity, themeResourceId);
        setPresenter(presenter);
        mInitialized = false;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void update(@NonNull D data) {
    }

    public final void setPresenter(@NonNull P presenter) {
        mPresenter = presenter;
    }

    @CallSuper
    protected void init() {
        // Android only honours `requestFeature` before any content is added to the window, so this
        // runs first and `init` must run before a layout is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getBackgroundDrawable());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Subclasses can return false from `shouldBeFullScreen` to skip this flag, or call
        // `keepStatusBar` afterwards to clear it again.
        if (shouldBeFullScreen()) getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mInitialized = true;
    }

    @NonNull
    protected Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected void keepStatusBar() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag, so the status bar
        // shows again after `init` set `FLAG_FULLSCREEN`.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void dismiss() {
        // Final, so calls to `dismiss` from subclasses or from the dialog's own cancel handling go
        // through the presenter; the window itself is removed in `close` through `super.dismiss`.
        mPresenter.closeCurrentDialogView();
    }

    final void close() {
        if (this.isShowing()) {
            super.dismiss();
        }else {
            // The captured stack trace is attached to the reported exception, so the report shows
            // which caller tried to close a dialog that was not showing.
            String exceptionMessage="Attempting to close a dialog that is not showing:"+ Utils.getStackTraceString(DialogMvpPresenter.DLOG_CATEGORY.getTag(),Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(exceptionMessage));
        }
        // This runs whether or not the dialog was showing.
        Words2Application.getInstance().monitorForLeak(this);
    }

    public void onPositiveButtonPressed() {

    }

    public void onNegativeButtonPressed() {

    }

    public void onEditTextBoxComplete(@NonNull String text) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @NonNull
    public String getEditTextBoxText() {
        return "";
    }

    protected boolean shouldBeFullScreen() {
        return true;
    }
}
