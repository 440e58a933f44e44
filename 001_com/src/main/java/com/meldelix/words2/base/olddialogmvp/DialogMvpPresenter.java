/*
 * Base presenter for a dialog made of a model and a stack of views, where the top view is the one
 * shown and updated. show builds the model and first view when missing, initializes the top view,
 * registers with DialogMvpManager and then calls onShow. close deregisters from the event bus, has
 * the manager close all views, drops Rx subscriptions and calls onClose. Model data reaches the
 * top view on the main thread, and APP_DISCONNECTED closes the dialog when auto-dismiss is on.
 */
package com.meldelix.words2.base.olddialogmvp;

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

public abstract class DialogMvpPresenter<M extends DialogMvpModel,
                                         V extends DialogMvpView,
                                         D extends DialogMvpModel.DialogMvpData,
                                         R>
        implements EventBus.IEventHandler, DialogPresenter {

    public static final DLog.DLogCategory DLOG_CATEGORY = DLog.newCategory("DIALOG_SYSTEM", true);

    /**
     * Static and shared by every presenter; each init replaces it with a weak reference to the
     * current manager.
     */
    protected static WeakReference<DialogMvpManager> mManager;

    public WeakReference<Activity> mActivity;

    public DialogResultCallback<R> mCallback;

    public M mModel;

    protected Stack<DialogMvpView> mDialogViewStack;

    protected EventBus mEventBus;

    private boolean mAutoDismissWhenOffline;

    private final Event.Type[] mEventTypes = new Event.Type[] {
            Event.Type.APP_DISCONNECTED
    };

    private Handler mHandler;

    @Nullable
    protected M buildModel() {
        return null;
    }

    @NonNull
    protected abstract V buildDialogView();

    @UiThread
    public DialogMvpPresenter() {
        init();
    }

    public DialogMvpPresenter(DialogResultCallback<R> callback) {
        init();
        mCallback = callback;
    }

    private void init() {
        mManager = new WeakReference<>(DialogMvpManager.getInstance());
        mDialogViewStack = new Stack<>();
        // Bound to the main looper so runOnUIThread can post view work from any thread.
        mHandler = new Handler(Looper.getMainLooper());
        mEventBus = EventBus.getInstance();
        mEventBus.registerEvent(mEventTypes, this);
        mCompositeSubscription = new CompositeSubscription();
    }

    @UiThread
    public final boolean show(@NonNull Activity activity) {
        boolean result = false;
        mActivity = new WeakReference<>(activity);

        if (mActivity.get() == null) {
            return false;
        }

        if (mModel == null || mDialogViewStack.size() <= 0) {
            buildAll();
        }

        // The top view is initialized before the manager makes it visible, and onShow runs only
        // after the manager accepts the presenter.
        if (mDialogViewStack.size() > 0) {
            prepareForShow();
            if (mManager.get().showDialog(this)) {
                onShow();
                result = true;
            }
        }

        return result;
    }

    @UiThread
    protected void onShow() {}

    @Override
    @UiThread
    public final boolean close() {
        mEventBus.deregisterHandler(this);
        // The manager closes every view of this presenter, or returns false and closes none when
        // this presenter is not on its stack.
        boolean closed = mManager.get().closeDialog(this);
        Words2Application.getInstance().monitorForLeak(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulling the composite turns later registerSubscription and unregisterSubscription
            // calls into no-ops.
            mCompositeSubscription = null;
        }
        onClose();
        return closed;
    }

    @UiThread
    protected void onClose() {}

    @Override
    @Nullable
    public Activity getActivity() {
        Activity activity = mActivity.get();
        // Returns null when the activity was collected or is finishing; the manager's cleanup uses
        // this to treat the dialog as stale.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    @Override
    @UiThread
    public final void makeVisible() {
        if (mDialogViewStack.size() > 0 && getActivity() != null) {
            mDialogViewStack.peek().show();
        }
    }

    protected final void onDataChanged(@NonNull D data) {
        // May be called by the model from a background thread. The view lookup happens on the
        // calling thread, and only update() moves to the main thread.
        final V dialogView = getActiveDialogView();
        if (dialogView != null) {
            runOnUIThread(() -> dialogView.update(data));
        }
    }

    @Override
    @UiThread
    public final void closeAllDialogViews() {
        while (mDialogViewStack.size() > 0) {
            mDialogViewStack.pop().close();
        }
    }

    private final void runOnUIThread(@NonNull Runnable runnable) {
        // Runs inline when already on the main thread; otherwise the work is queued on the main
        // looper and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    protected final void buildAll() {
        // The model is built before the first view, and the new view is pushed on top of any views
        // already on the stack.
        mModel = buildModel();
        mDialogViewStack.push(buildDialogView());
    }

    @Nullable
    public final V getActiveDialogView() {
        if (mDialogViewStack.size() > 0) {
            return (V) mDialogViewStack.peek();
        }

        return null;
    }

    @CallSuper
    @UiThread
    protected void prepareForShow() {
        DialogMvpView v = mDialogViewStack.peek();

        if (!v.isInitialized()) {
            v.init();
        }
    }

    @UiThread
    public final void closeCurrentDialogView() {
        closeCurrentDialogView(true);
    }

    public final void closeCurrentDialogView(boolean closePresenter) {
        // With closePresenter true, the last view is never popped; instead the whole presenter
        // closes. For example, with two views one call pops one and the next closes the dialog.
        // With false, views are popped down to an empty stack and the presenter stays open.
        if (mDialogViewStack.size() > 1 || (!closePresenter && mDialogViewStack.size() > 0)) {
            DialogMvpView v = mDialogViewStack.pop();
            v.close();
        } else {
            if (closePresenter) {
                close();
            }
        }
    }

    public interface DialogResultCallback<T> {
        void onComplete(T result);
    }

    public void setAutoDismissWhenOffline(boolean value) {
        mAutoDismissWhenOffline = value;
    }

    protected void onDisconnected() {
        if (mAutoDismissWhenOffline) {
            // close is marked for the UI thread, so it is routed through runOnUIThread in case the
            // event is dispatched on another thread.
            runOnUIThread(this::close);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                break;
        }
    }

    private CompositeSubscription mCompositeSubscription;

    protected void registerSubscription(Subscription s) {
        // After close has nulled the composite, new subscriptions are neither tracked nor
        // unsubscribed here.
        if(mCompositeSubscription != null) {
            mCompositeSubscription.add(s);
        }
    }

    protected void unregisterSubscription(Subscription s) {
        if(mCompositeSubscription != null) {
            mCompositeSubscription.remove(s);
        }
    }

    public static class DialogMvpDialogException extends Exception {
        public DialogMvpDialogException(String message) {
            super(message);
        }
    }
}
