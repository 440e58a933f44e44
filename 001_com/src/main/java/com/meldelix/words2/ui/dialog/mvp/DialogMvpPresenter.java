package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.toybox.utils.DLog$DLogCategory;
import com.meldelix.wwf3.Words2Application;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Generic MVP presenter. Presenters exist as a union between a Model and a View, with all of the supporting logic to
 * handle
 * communication between them. Presenters are also model-specific, allowing them to provide transactional push-updates
 * to the
 * view when data within the model changes.
 */
public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel$DialogMvpData, R> implements EventBus.IEventHandler {

  /**
   * Logging for the dialog system
   */
  public static final DLog$DLogCategory logCategory2 = DLog.newCategory("DIALOG_SYSTEM", true);

  /**
   * Protected weak reference to our dialog manager,
   */
  protected static WeakReference<DialogMvpManager> managerRef;

  /**
   * Our event bus.
   */
  protected EventBus eventBus;

  /**
   * Our primary activity context, which is used to launch dialogs in the proper place.
   */
  public WeakReference<Activity> activityRef;

  /**
   * Our model.
   */
  public M model;

  /**
   * Handler to be used anytime that we want to force actions to the main thread
   */
  private Handler mainHandler;

  /**
   * Stack of views we can dispatch to when we display a dialog. This is used like a style-stack, with presenters
   * generating push/pops of different views, and having a centralized UI point of access for our dialogs.
   */
  protected Stack<DialogMvpView> dialogViews;

  /**
   * Flag that tracks if we should auto-dismiss upon disconnect.
   */
  private boolean autoDismissWhenOffline;

  private final Event.Type[] eventTypes = {
      Event.Type.APP_DISCONNECTED,
  };

  public DialogMvpPresenter$DialogResultCallback<R> resultCallback;

  /**
   * Core constructor assigns a reference to the dialog manager
   */
  @UiThread
  public DialogMvpPresenter() {
    initialize();
  }

  /**
   * Constructor that includes a result callback
   */
  public DialogMvpPresenter(DialogMvpPresenter$DialogResultCallback<R> resultCallback) {
    initialize();
    this.resultCallback = resultCallback;
  }

  /**
   * Gives the presenter a reference to the dialog manager, sets up its view stack and main thread handler,
   * and registers for event bus events.
   */
  private void initialize() {
    // Static field, rewritten by every presenter; all presenters share the same manager instance.
    managerRef = new WeakReference<>(DialogMvpManager.getInstance());
    this.dialogViews = new Stack<>();
    this.mainHandler = new Handler(Looper.getMainLooper());

    this.eventBus = EventBus.getInstance();
    // Stays registered for APP_DISCONNECTED until close deregisters it.
    this.eventBus.registerEvent(this.eventTypes, this);
  }

  /**
   * Showing method. Builds the model and view if needed, prepares the current view, pushes this presenter onto the
   * manager's stack and shows the top presenter's current view.
   * <p>
   * NB: `activity` should typically be the activity spawning the dialog. Only a weak reference to it is kept.
   *
   * @return Always true.
   */
  @UiThread
  public final boolean show(@NonNull Activity activity) {
    this.activityRef = new WeakReference<>(activity);

    // generate views & model if we can
    if (this.activityRef.get() != null && (this.model == null || this.dialogViews.size() <= 0)) {
      this.buildAll();
    }

    // Peeks the view stack without a size check, so a presenter whose view stack is empty here
    // fails at this call.
    this.prepareForShow();

    // push onto the manager
    DialogMvpManager manager = DialogMvpPresenter.managerRef.get();
    // Cleanup runs before the push so views from a stale activity are closed and do not sit under
    // the new dialog.
    manager.cleanup();
    manager.dialogStack.push(this);

    DialogMvpPresenter topPresenter = manager.dialogStack.peek();
    // The top is always this presenter after the push, so its own current view is shown when the
    // activity is still alive.
    if (topPresenter.dialogViews.size() > 0 && topPresenter.getActivity() != null) {
      ((DialogMvpView) topPresenter.dialogViews.peek()).show();
    }

    // allow a hook to notify others
    this.onShow();

    return true;
  }

  /**
   * Closes this presenter, removing it from the manager's stack if it is the top presenter.
   *
   * @return Whether or not the presenter was removed from the manager's stack
   */
  @UiThread
  public final boolean close() {
    // Deregistration happens even when this presenter is not on top and is left on the manager's
    // stack.
    this.eventBus.deregisterHandler(this);
    // Returns false when another presenter sits above this one; its views then stay open.
    boolean closed = DialogMvpPresenter.managerRef.get().removeTopPresenter(this);

    Words2Application.getInstance().monitorForLeak(this);

    // allow a hook for others to customize close behavior
    this.onClose();

    return closed;
  }

  /**
   * @return NULL or a cached activity instance associated with this presenter.
   */
  @Nullable
  public Activity getActivity() {
    return activityRef.get();
  }

  /**
   * Overridable model builder. Called when preparing to build the presenter as a part of show(); Can be overridden if
   * and only if you want to customize your model.
   */
  @Nullable
  public M buildModel() {
    return null;
  }

  /**
   * Overridable view builder. Called when preparing to build the presenter as a part of show();
   */
  @NonNull
  public abstract V buildDialogView();

  /**
   * Sends updated `data` to the active dialog view on the main thread.
   */
  protected final void onDataChanged(@NonNull D data) {
    V currentView = this.getActiveDialogView();
    if (currentView != null) {
      // The view is captured now, so the update goes to this view even if another is pushed before
      // the posted runnable runs.
      this.runOnMainThread(() -> updateView(currentView, data));
    }
  }

  /**
   * Passes the given data on to a dialog view.
   *
   * @param view     The dialog view to stuff
   * @param newData  The data to be passed onto the dialog view
   */
  public static void updateView(DialogMvpView view, @NonNull DialogMvpModel$DialogMvpData newData) {
    view.update(newData);
  }

  /**
   * Forces the closing of all dialog views, regardless of if they are active or not.
   */
  @UiThread
  final void closeAllDialogViews() {
    // Emptying the stack means a later show rebuilds model and view through buildAll.
    while (dialogViews.size() > 0) {
      dialogViews.pop().dismissDialog();
    }
  }

  /**
   * Runs the given procedure on the main thread, right away if we are already on it.
   *
   * @param r A procedure to perform on the main thread
   */
  private void runOnMainThread(@NonNull Runnable r) {
    // Avoids posting when already on the main looper so the action runs synchronously, in order
    // with the caller.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      r.run();
    } else {
      mainHandler.post(r);
    }
  }

  /**
   * Builds both the associated view and model in a single operational call, first the model, then the dependent view.
   */
  protected final void buildAll() {
    this.model = buildModel();
    // buildModel runs first so the view builder can read the model; the built view becomes the new
    // top of the stack.
    this.dialogViews.push(this.buildDialogView());
  }

  /**
   * Hook for being overridden. Executed _after_ the performed actions of the .show, including pushing a presenter
   * onto the manager's stack.
   */
  @UiThread
  public void onShow() {
  }

  /**
   * Hook for being overridden. Executed at the end of close().
   */
  @UiThread
  public void onClose() {
  }

  /**
   * @return The currently active dialog view, or null if there is none
   */
  @Nullable
  public final V getActiveDialogView() {
    return this.dialogViews.size() > 0 ? (V) this.dialogViews.peek() : null;
  }

  /**
   * Allows setting of a flag that determines if we will  automatically close the presenter upon a disconnect.
   * This completely bypasses any checks for if we are working, or app state, etc. All of that should have been
   * checked in advance.
   */
  public void setAutoDismissWhenOffline(boolean autoDismissWhenOffline) {
    this.autoDismissWhenOffline = autoDismissWhenOffline;
  }

  /**
   * Handler that will close the presenter if "autoDismissWhenOffline" is enabled. This logic does NOT check if the
   * dialog's model is in a working state.
   */
  protected void onDisconnected() {

    // skip if nothing to do
    if (!this.autoDismissWhenOffline) {
      return;
    }

    // run on main thread
    this.runOnMainThread(() -> closePresenter(this));
  }

  /**
   * Prepares a presenter to be shown, running generically for any subclass of a dialog presenter.
   */
  @CallSuper
  @UiThread
  public void prepareForShow() {
    if(!this.dialogViews.peek().isInitialized()) {
      this.dialogViews.peek().init();
    }
  }

  /**
   * Does removal of the current view from our active views. Note that this checks if we have remaining views, and when
   * we don't it will close the whole presenter.
   */
  @UiThread
  public final void closeCurrentDialogView() {
    this.closeCurrentDialogView(true);
  }

  /**
   * Does removal of the current view from our active views. Note that this checks if we have remaining views, and when
   * we don't it may close the whole presenter.
   *
   * @param closePresenterIfLastView  Whether or not we want to close the whole presenter if this is the only view.
   */
  public final void closeCurrentDialogView(boolean closePresenterIfLastView) {
    final int viewCount = this.dialogViews.size();

    // With one view and closePresenterIfLastView true, the whole presenter closes; with one view
    // and false, nothing happens; with two or more, only the top view is dismissed.
    if (viewCount <= 1 && (closePresenterIfLastView || viewCount <= 0)) {
      if (closePresenterIfLastView) {
        this.close();
      }
    } else {
      this.dialogViews.pop().dismissDialog();
    }
  }

  public static void closePresenter(DialogMvpPresenter presenter) {
    presenter.close();
  }

  @Override
  public void onEventDispatched(Event event) {
    // Other event types are ignored; a null event would throw here.
    switch (event.getEventType()) {
      case APP_DISCONNECTED:
        this.onDisconnected();
        break;
    }
  }
}
