/*
 * Base presenter for MVP dialogs. Showing goes through DialogMvpManager.showDialog, and only if
 * the manager accepts the dialog does onShow notify the result callback. Closing also goes through
 * the manager, while closeAllDialogViews is the teardown path: it stops event delivery, hides and
 * destroys the view, runs onClose, and hands presenter and view to the leak monitor. From
 * construction the presenter listens for APP_DISCONNECTED and closes itself on that event when
 * auto-dismiss is enabled. Rx subscriptions gathered through registerSubscription live until
 * onClose unsubscribes them.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.dialog.mvp.DialogPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * All Dialog MVP presenters must extend this class.
 */

public class BaseDialogPresenter<View extends BaseDialogView, CallbackReturnType> implements
        EventBus.IEventHandler,
        DialogPresenter {

    public View view;
    private DialogMvpManager dialogManager;

    public EventBus eventBus;
    private MemoryLeakMonitor memoryLeakMonitor;
    /**
     * Created in the constructor and set to null by onClose, so a null value means the presenter
     * has already been closed.
     */
    protected CompositeSubscription subscriptions;

    /**
     * May be null, so onShow and onClose both check it before use.
     */
    protected @Nullable DialogResultCallback<CallbackReturnType> resultCallback;

    /**
     * False by default, so a disconnect closes the dialog only after a subclass calls
     * setAutoDismissWhenOffline(true).
     */
    private boolean autoDismissWhenOffline;

    public BaseDialogPresenter(View view,
                               DialogMvpManager dialogManager,
                               EventBus eventBus,
                               final MemoryLeakMonitor memoryLeakMonitor,
                               DialogResultCallback<CallbackReturnType> resultCallback) {

        this.view = view;
        this.dialogManager = dialogManager;
        this.eventBus = eventBus;
        this.memoryLeakMonitor = memoryLeakMonitor;
        this.resultCallback = resultCallback;
        this.subscriptions = new CompositeSubscription();

        // Disconnect events reach this presenter from construction on, even before show, until
        // closeAllDialogViews deregisters it.
        eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @CallSuper
    public void show() {
        // If the manager returns false, onShow is skipped and the callback's onShow is never
        // called for this attempt.
        if (dialogManager.showDialog(this)) {
            onShow();
        }
    }

    @CallSuper
    protected void onShow() {
        if (resultCallback != null) {
            resultCallback.onShow();
        }
    }

    @CallSuper
    protected void onClose() {
        if (resultCallback != null) {
            resultCallback.onDismiss();
        }

        // The null check makes a repeated onClose harmless, because the first call already
        // unsubscribed and cleared the set.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    protected void onBackPressed() {

    }

    protected void onDisconnected() {
        // Dialogs flagged with setAutoDismissWhenOffline close themselves on a network disconnect
        if (autoDismissWhenOffline) {
            // Close is passed to UIUtils.runOnUIThreadImmediate because the view's hideAndDestroy
            // is marked @UiThread.
            UIUtils.runOnUIThreadImmediate(() -> closeDialog());
        }
    }

    private void closeDialog() {
        close();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_DISCONNECTED is handled; that is the one type registered in the constructor,
        // and any other type falls through.
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                break;
        }
    }

    protected void setAutoDismissWhenOffline(boolean autoDismissWhenOffline) {
        this.autoDismissWhenOffline = autoDismissWhenOffline;
    }

    @Override
    public void makeVisible() {
        view.displayDialog();
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    @Override
    public boolean close() {
        // The presenter does not tear itself down here; it asks the manager and returns whatever
        // result the manager reports.
        return dialogManager.closeDialog(BaseDialogPresenter.this);
    }

    @Override
    public void closeAllDialogViews() {
        // Deregistering first means a disconnect event arriving during teardown cannot start
        // another close.
        eventBus.deregisterHandler(this);
        view.hideAndDestroy();
        onClose();
        //Now that the dialog is destroyed, we can monitor this presenter and view for memory leaks.
        memoryLeakMonitor.monitorForLeak(this);
        memoryLeakMonitor.monitorForLeak(view);
    }

    protected void registerSubscription(Subscription subscription) {
        // Once onClose has cleared the set, subscriptions passed in here are not added and are not
        // unsubscribed by this class.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * In this class onShow is called from onShow and onDismiss from onClose, while onComplete is
     * never called here.
     */
    public interface DialogResultCallback<T> {
        void onShow();
        void onComplete(T result);
        void onDismiss();
    }

    /**
     * Presenters that aren't interested in receiving updates from the view
     * via the DialogResultCallback can use this to avoid passing in a meaningless
     * callback object.
     */
    public static class SimpleDialogResultCallback<T> implements DialogResultCallback<T> {
        @Override
        public void onShow() { }

        @Override
        public void onComplete(T result) { }

        @Override
        public void onDismiss() { }
    }

}
