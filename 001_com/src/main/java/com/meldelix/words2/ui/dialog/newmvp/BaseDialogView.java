package com.meldelix.words2.ui.dialog.newmvp;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Base for MVP dialogs; the presenter owns showing and closing, and the view only renders.
 */
abstract public class BaseDialogView<Presenter extends BaseDialogPresenter, PresenterData extends BaseDialogPresenterData, CallbackReturnType> extends Dialog {
    @Inject public Presenter presenter;
    @Inject protected ViewLifecycleRelay lifecycleRelay;
    @Inject protected ViewLifecycleListener lifecycleListener;

    protected PresenterData presenterData;

    protected BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback;

    /**
     * init runs inside the constructor, so buildObjectGraph must inject the presenter and relay
     * before any subclass field initializers have run.
     */
    public BaseDialogView(@NonNull Activity activity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback, @StyleRes int styleRes) {
        super(activity, styleRes);

        setOwnerActivity(activity);

        this.presenterData = presenterData;
        this.callback = callback;
        init();
    }

    /**
     * Creates the dialog with the base dialog theme.
     */
    public BaseDialogView(@NonNull Activity parentActivity, PresenterData presenterData, BaseDialogPresenter.DialogResultCallback<CallbackReturnType> callback) {
        this(parentActivity, presenterData, callback, R.style.base_dialog_theme);
    }

    public BaseDialogView(@NonNull Activity parentActivity, final PresenterData data) {
        // A null callback is passed on, which the presenter's null checks tolerate.
        this(parentActivity, data, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Showing is routed through the presenter so the dialog manager can queue or reject it; the
     * window appears only later through displayDialog.
     */
    @UiThread
    @Override
    public void show() {
        presenter.show();
    }

    abstract protected void buildObjectGraph();

    @CallSuper
    protected void init() {
        buildObjectGraph();
        setCancelable(isCancellable());
        setWindowAttributes();
    }

    /**
     * Clears the fullscreen flag of the window so the status bar stays visible.
     */
    protected void keepStatusBar() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();

        // Clears just the fullscreen bit and keeps every other window flag.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Encapsulates the actual call to {@code super.show()}. This method is called
     * by {@link BaseDialogPresenter#makeVisible()}.
     */
    final void displayDialog() {
        // VISIBLE is sent only after the window is actually shown.
        super.show();
        lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    /**
     * Child class should NEVER call dismiss, if your view needs to dismiss itself from a particular
     * event, publish that event to call the appropriate `close()` on the presenter.
     *
     * A presenter outside of this MVP structure needs to call `close()` on the presenter too.
     */
    @Override
    public final void dismiss() {
        // Presenter is null until injection, so an early dismiss does nothing.
        if (presenter != null) {
            presenter.close();
        }
    }

    /**
     * called from `BaseDialogPresenter.closeAllDialogViews()` this method is legit and
     * shouldnt be called from anywhere else.
     *
     * Do not allow the child to trigger it for public usages
     */
    @UiThread
    final void hideAndDestroy() {
        // A dialog that was never shown gets no HIDDEN or DESTROYED lifecycle change.
        if (isShowing()) {
            super.dismiss();
            lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
            lifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
        }
    }

    /**
     * Returns the activity that owns this dialog.
     */
    public Activity getActivity() {
        return getOwnerActivity();
    }

    @Override
    public void onBackPressed() {
        // The platform back handling cancels the dialog first, then the presenter gets its hook.
        super.onBackPressed();
        presenter.onBackPressed();
    }

    /**
     * Whether the dialog can be cancelled; true by default.
     */
    protected boolean isCancellable() {
        return true;
    }

    // Public callbacks for Confirmation dialog
    public void onPositiveButtonPressed() {
        // to be implemented by subclasses
    }

    public void onNegativeButtonPressed() {
        // to be implemented by subclasses
    }

    /**
     * Override this to customize the window properties
     */
    @CallSuper
    protected void setWindowAttributes() {
    }
}
