/*
 * Base presenter that owns a stack of dialog views, of which only the top one is shown. show
 * builds the model and root view when needed, initializes the top view, and registers with the
 * shared DialogMvpManager, which shows it. Model changes reach the top view through onDataChanged
 * on the main thread. close unregisters from the event bus and the manager, closes every view
 * through the manager, drops Rx subscriptions and calls onClose. An APP_DISCONNECTED event closes
 * the presenter when autoDismissWhenOffline is set.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.ui.dialog.mvp.DialogPresenter;

import java.lang.ref.WeakReference;
import java.util.Stack;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel.DialogMvpData, R> implements EventBus.IEventHandler, DialogPresenter {
    public static final DLog.DLogCategory logCategory = DLog.newCategory("DIALOG_SYSTEM", true);
    /**
     * Static, so it is shared by all presenters and reassigned by each presenter's initialize.
     */
    public static WeakReference<DialogMvpManager> managerRef;
    public WeakReference<Activity> activityRef;
    public boolean autoDismissWhenOffline;
    public final Event.Type[] disconnectEventTypes = {Event.Type.APP_DISCONNECTED};
    public EventBus eventBus;
    public M model;
    public DialogResultCallback<R> resultCallback;
    public CompositeSubscription subscriptions;
    public Handler uiHandler;
    public Stack<DialogMvpView> viewStack;

    public interface DialogResultCallback<T> {
        void onComplete(T t);
    }

    public static class DialogMvpDialogException extends Exception {
        public DialogMvpDialogException(String str) {
            super(str);
        }
    }

    @NonNull
    public abstract V buildDialogView();

    @Nullable
    public M buildModel() {
        return null;
    }

    /**
     * Both constructors call this first, so the stack, handler, event bus registration and
     * subscriptions exist before anything else is used.
     */
    public final void initialize() {
        managerRef = new WeakReference<>(DialogMvpManager.getInstance());
        this.viewStack = new Stack<>();
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.eventBus = EventBus.getInstance();
        this.eventBus.registerEvent(this.disconnectEventTypes, this);
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Runs the task at once on the main thread; otherwise it posts the task to the main looper, so
     * the task runs later.
     */
    public final void runOnMainThread(@NonNull Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.uiHandler.post(runnable);
        }
    }

    /**
     * Replaces the model and pushes a new root view on top of any views already there.
     */
    public final void buildAll() {
        this.model = buildModel();
        this.viewStack.push(buildDialogView());
    }

    /**
     * Returns whether the manager still held this presenter. Cleanup continues either way, and
     * subscriptions become null, so later register and unregister calls do nothing.
     */
    @Override
    @UiThread
    public final boolean close() {
        boolean z;
        this.eventBus.deregisterHandler(this);
        if (managerRef.get().closeDialog(this)) {
            z = true;
        } else {
            z = false;
        }
        Words2Application.getInstance().monitorForLeak(this);
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribe();
            this.subscriptions = null;
        }
        onClose();
        return z;
    }

    @UiThread
    public final void closeAllDialogViews() {
        while (this.viewStack.size() > 0) {
            this.viewStack.pop().dismissDialog();
        }
    }

    @UiThread
    public final void closeCurrentDialogView() {
        closeCurrentDialogView(true);
    }

    /**
     * With z true, the top view is popped only if another remains, and the last one closes the
     * whole presenter. With z false, views are popped down to none and close is never called.
     * Example: one view with z true leads to close(); one view with z false pops it and leaves an
     * empty stack.
     */
    public final void closeCurrentDialogView(boolean z) {
        if (this.viewStack.size() > 1 || (!z && this.viewStack.size() > 0)) {
            this.viewStack.pop().dismissDialog();
        } else if (z) {
            close();
        }
    }

    /**
     * Unchecked cast: the stack is typed DialogMvpView, while callers expect V.
     */
    @Nullable
    public final V getActiveDialogView() {
        if (this.viewStack.size() > 0) {
            return (V) this.viewStack.peek();
        }
        return null;
    }

    /**
     * activityRef is set only by show, so this needs show to have run first.
     */
    @Nullable
    public Activity getActivity() {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    @UiThread
    public final void makeVisible() {
        // Shows only the top view, and nothing if the activity is gone or finishing.
        if (this.viewStack.size() > 0 && getActivity() != null) {
            this.viewStack.peek().show();
        }
    }

    public void onClose() {
    }

    public final void onDataChanged(@NonNull D d) {
        // The top view is read at call time, so a view pushed before the posted update runs does
        // not receive it.
        V activeDialogView = getActiveDialogView();
        if (activeDialogView != null) {
            runOnMainThread(() -> activeDialogView.update(d));
        }
    }

    public void onDisconnected() {
        if (this.autoDismissWhenOffline) {
            runOnMainThread(new Runnable() {
                public void run() {
                    DialogMvpPresenter.this.close();
                }
            });
        }
    }

    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                return;
            default:
                return;
        }
    }

    public void onShow() {
    }

    @UiThread
    @CallSuper
    public void prepareForShow() {
        // Each view runs init once, before its first show.
        if (!this.viewStack.peek().isInitialized()) {
            this.viewStack.peek().init();
        }
    }

    public void registerSubscription(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    public void setAutoDismissWhenOffline(boolean z) {
        this.autoDismissWhenOffline = z;
    }

    /**
     * The model and views are built only when the model is null or the stack is empty. The manager
     * then runs cleanup, pushes this presenter and calls makeVisible. onShow runs only after that
     * succeeds.
     */
    @UiThread
    public final boolean show(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        if (this.activityRef.get() == null) {
            return false;
        }
        if (this.model == null || this.viewStack.size() <= 0) {
            buildAll();
        }
        if (this.viewStack.size() > 0) {
            prepareForShow();
            if (managerRef.get().showDialog(this)) {
                onShow();
                return true;
            }
        }
        return false;
    }

    public void unregisterSubscription(Subscription subscription) {
        if (this.subscriptions != null) {
            this.subscriptions.remove(subscription);
        }
    }

    public DialogMvpPresenter() {
        initialize();
    }

    public DialogMvpPresenter(DialogResultCallback<R> dialogResultCallback) {
        initialize();
        this.resultCallback = dialogResultCallback;
    }
}
