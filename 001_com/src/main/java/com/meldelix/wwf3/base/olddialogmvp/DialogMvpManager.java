/*
 * Keeps the stack of open dialog presenters, with the most recently shown one at the head.
 * showDialog first calls cleanup to drop dialogs left over from an activity that is no longer
 * current, then pushes and shows the new one. closeDialog removes a presenter, closes all its
 * views and reports one dismissal to PopupManager. Presenters reach this class through getInstance
 * from their initialize step.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.popups.domain.PopupManager;
import com.meldelix.wwf3.ui.dialog.mvp.DialogPresenter;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialogMvpManager implements EventBus.IEventHandler {
    public PopupManager popupManager;
    public Deque<DialogPresenter> presenters;

    @Inject
    public DialogMvpManager(PopupManager popupManager) {
        this.popupManager = popupManager;
        this.presenters = new ArrayDeque<>();
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.DIALOG_DISMISSED}, this);
    }

    @Deprecated
    public static DialogMvpManager getInstance() {
        return W2ComponentProvider.get().provideDialogMvpManager();
    }

    /**
     * Only the head presenter's activity is checked. If it is gone, is not the application's
     * current activity, or is finishing, every presenter is closed and the whole stack is emptied.
     */
    @UiThread
    public void cleanup() {
        if (!this.presenters.isEmpty()) {
            Activity activeActivity = this.presenters.peek().getActivity();
            if (activeActivity == null || activeActivity != Words2Application.getInstance().getCurrentActivity() || activeActivity.isFinishing()) {
                for (DialogPresenter next : this.presenters) {
                    try {
                        next.close();
                    } catch (Exception e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
                this.presenters.clear();
            }
        }
    }

    /**
     * Ends because closeDialog removes the head on every pass.
     */
    @UiThread
    public void closeActiveDialogs() {
        while (!this.presenters.isEmpty()) {
            closeDialog(this.presenters.peek());
        }
    }

    /**
     * Matches by identity (==), not equals. It returns false, and does nothing, when the presenter
     * is not in the stack, for example when it was already closed.
     */
    @UiThread
    public boolean closeDialog(@NonNull DialogPresenter dialogPresenter) {
        Iterator<DialogPresenter> it = this.presenters.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            if (dialogPresenter == it.next()) {
                this.presenters.remove(dialogPresenter);
                dialogPresenter.closeAllDialogViews();
                this.popupManager.popupDismissed();
                return true;
            }
        }
    }

    public boolean isShowingPopup() {
        return !this.presenters.isEmpty();
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event != null) {
            event.getEventType().ordinal();
        }
    }

    @UiThread
    public boolean showDialog(@NonNull DialogPresenter dialogPresenter) {
        cleanup();
        this.presenters.push(dialogPresenter);
        this.presenters.peek().makeVisible();
        return true;
    }
}
