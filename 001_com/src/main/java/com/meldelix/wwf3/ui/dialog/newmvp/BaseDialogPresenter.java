/*
 * Drives one dialog view through a DialogMvpManager and reports the outcome to an optional
 * DialogResultCallback. The constructor registers the presenter on the EventBus for
 * APP_DISCONNECTED, so a dialog that has opted in closes itself when that event arrives. show and
 * close are routed through the manager, and show fires onShow only when the manager accepts the
 * dialog. closeAllDialogViews is the teardown path: it deregisters from the bus, dismisses the
 * view, runs onClose to notify the callback and cancel every registered subscription, and then
 * hands the presenter and the view to the leak monitor.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.dialog.mvp.DialogPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base implementation of a {@link DialogPresenter}
 *
 */
public class BaseDialogPresenter<View extends BaseDialogView, CallbackReturnType> implements DialogPresenter, EventBus.IEventHandler {

    public EventBus mEventBus;
    public DialogMvpManager mDialogManager;
    public MemoryLeakMonitor mMemoryLeakMonitor;
    /**
     * Read by onDisconnected. It is false by default and is set through setAutoDismissWhenOffline.
     */
    public boolean mShouldDismissWhenAppBackgrounded;
    /**
     * Collects Rx subscriptions from registerSubscription. onClose sets it to null, so any
     * subscription registered after closing is not added.
     */
    public CompositeSubscription mSubscription;
    @Nullable
    public DialogResultCallback<CallbackReturnType> mResultCallback;

    /** Interface for handling the result of dialog interactions */
    public interface DialogResultCallback<T> {
        void onShow();
        void onComplete(T result);
        void onDismiss();
    }

    public static class SimpleDialogResultCallback<T> implements DialogResultCallback<T> {
        @Override
        public void onShow() {

        }

        @Override
        public void onComplete(T result) {

        }

        @Override
        public void onDismiss() {

        }
    }

    public View mView;

    public BaseDialogPresenter(View view, DialogMvpManager dialogManager,
                               EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor,
                               @Nullable DialogResultCallback<CallbackReturnType> resultCallback) {
        this.mView = view;
        this.mDialogManager = dialogManager;
        this.mEventBus = eventBus;
        this.mMemoryLeakMonitor = memoryLeakMonitor;
        this.mResultCallback = resultCallback;
        this.mSubscription = new CompositeSubscription();
        this.mEventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @Override
    public boolean close() {
        return mDialogManager.closeDialog(this);
    }

    @CallSuper
    public void onClose() {
        if (mResultCallback != null) {
            mResultCallback.onDismiss();
        }

        // Nulling the field after unsubscribing makes repeat calls skip this block, while the
        // dismiss callback above still fires on each call.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    @Override
    public void closeAllDialogViews() {
        // Deregistering first keeps a later APP_DISCONNECTED from reaching a presenter that is
        // being torn down.
        mEventBus.deregisterHandler(this);

        mView.dismissAndDestroy();
        onClose();

        mMemoryLeakMonitor.monitorForLeak(this);
        mMemoryLeakMonitor.monitorForLeak(mView);
    }

    @Override
    public Activity getActivity() {
        return mView.getActivity();
    }

    @CallSuper
    public void show() {
        // onShow, and with it the callback's onShow, runs only when the manager reports that it
        // showed this dialog.
        if (mDialogManager.showDialog(this)) {
            onShow();
        }
    }

    @CallSuper
    public void onShow() {
        if (mResultCallback != null) {
            mResultCallback.onShow();
        }
    }

    @Override
    public void makeVisible() {
        mView.showView();
    }

    public void registerSubscription(Subscription subscription) {
        if (mSubscription != null) {
            mSubscription.add(subscription);
        }
    }

    /**
     * Chooses whether this presenter closes its dialog when the app reports it is disconnected.
     *
     * @param dismissWhenOffline when true the dialog closes when the app disconnects
     */
    public void setAutoDismissWhenOffline(boolean dismissWhenOffline) {
        this.mShouldDismissWhenAppBackgrounded = dismissWhenOffline;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_DISCONNECTED is acted on. Other event types pass through the switch with no
        // effect.
        switch(event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                break;
        }
    }

    public void onDisconnected() {
        if (mShouldDismissWhenAppBackgrounded) {
            // close runs through UIUtils.runOnUIThreadImmediate rather than being called directly,
            // and its boolean result is not used.
            UIUtils.runOnUIThreadImmediate(this::close);
        }
    }

    /**
     * Empty hook that BaseDialogView.onBackPressed calls after the platform's back handling.
     * Subclasses override it.
     */
    public void onBackPressed() {

    }
}
