package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

/**
 * Design-pattern agnostic dialog implementation. This view implementation is responsible for presenting a dialog.
 *
 * The view controls its own layout and otherwise communicates using explicit public methods
 * to the associated presenter.
 */
public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel$DialogMvpData> extends Dialog {

  /**
   * This dialog view's presenter.
   */
  public P presenter;
  protected boolean initialized;

  /**
   * Primary constructor passes up to context.
   */
  public DialogMvpView(@NonNull P presenter, Activity context) {
    // The dialog uses the activity as its context, so it must be created while that activity is
    // alive.
    super(context);
    this.setPresenter(presenter);
    this.initialized = false;
  }

  /**
   * Secondary constructor applies the given theme to the dialog
   */
  public DialogMvpView(@NonNull P presenter, Activity context, int styleId) {
    super(context, styleId);
    this.setPresenter(presenter);
    this.initialized = false;
  }

  public boolean isInitialized() {
    return this.initialized;
  }

  /**
   * Public method for assigning our presenter.
   */
  public final void setPresenter(@NonNull P presenter) {
    this.presenter = presenter;
  }

  /**
   * Called when a dialog is about to be displayed. Sets up a common set of dialog attributes for our dialogs, including
   * hiding the status bar when the dialog should be full screen.
   */
  @CallSuper
  public void init() {
    // Window features must be requested before content is set, so init has to run before the
    // dialog's content is added.
    this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setBackgroundDrawable(this.getBackgroundDrawable());

    // Rules for our dialogs
    this.setCancelable(true);
    // Touching outside or pressing back cancels the dialog through Dialog's own dismissal path,
    // which routes to the overridden dismiss below.
    this.setCanceledOnTouchOutside(true);

    if (this.shouldBeFullScreen()) {
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // Marks setup done so prepareForShow does not request window features a second time.
    this.initialized = true;
  }

  /**
   * Allows a dialog to indicate whether or not to hide the status bar.
   * @return Whether or not to hide the status bar for this dialog instance.
   */
  public boolean shouldBeFullScreen() {
    return true;
  }

  /**
   * Hook for each dialog to make some local customization. The default implementation returns a transparent background
   * , but other developers can inject their own styling on top of the default dialog as needed.
   * @return The drawable for this presenter's background.
   */
  @NonNull
  protected Drawable getBackgroundDrawable () {
    return new ColorDrawable(Color.TRANSPARENT);
  }

  /**
   * Removes the fullscreen flag from a given dialog.
   */
  protected void keepStatusBar() {
    WindowManager.LayoutParams params = this.getWindow().getAttributes();
    // Clears only the fullscreen bit, leaving the other window flags as they are.
    params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
    this.getWindow().setAttributes(params);
  }

  /**
   * Public interface to push updated data into. Assumes that the updated data will be passed in by a presenter.
   * @param newData The model's newest data, used to reformat any UI if needed.
   */
  public void update(@NonNull D newData) {

  }

  /**
   * Overrides `dismiss` to close the current view through the presenter.
   */
  @Override
  public final void dismiss() {
    // Every dismissal, including cancel and outside touch, goes through the presenter, which pops
    // this view or closes the presenter.
    this.presenter.closeCurrentDialogView();
  }

  final void dismissDialog() {

    if (this.isShowing()) {
      // Calls the superclass directly to avoid recursing into the overridden dismiss.
      super.dismiss();
    }
    else {
      // track for later
      String stack = Utils.getStackTraceString(DialogMvpPresenter.logCategory2.getTag(), Thread.currentThread());
      // A dismissal of a hidden dialog is reported with the current stack trace but does not
      // throw.
      Words2Application.getInstance().caughtException(new Exception("Attempting to close a dialog that is not showing:" + stack));
    }

    // memory
    Words2Application.getInstance().monitorForLeak(this);
  }

  /**
   * Hook for dialog implementations to receive a positive button pressed event. This implementation is currently left
   * optional, so that dialogs can choose to implement the method if they wish.
   */
  public void onPositiveButtonPressed() {

  }

  /**
   * Hook for dialog implementations to receive a negative button pressed event. This implementation is currently left
   * optional, so that dialogs can choose to implement the method if they wish.
   */
  public void onNegativeButtonPressed() {

  }

  /**
   * Hook for getting a text box string.
   */
  public void onEditTextBoxComplete(@NonNull String str) {

  }

  /**
   *
   * @return If a dialog implementation has an editable text box, this will allow us to grab the string from that field.
   */
  @NonNull
  public String getEditTextBoxText() {
    return "";
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Dispatched after the superclass handles back, which cancels the dialog when it is
    // cancelable.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACK_PRESSED));
  }
}
