/*
 * Keeps one stack of open dialog presenters, with the most recently shown on top. showDialog first
 * discards the whole stack if it is stale, then pushes and reveals the new presenter. closeDialog
 * removes a presenter, closes its views and notifies the popup manager; presenters reach it from
 * their own close().
 */
package com.meldelix.words2.base.olddialogmvp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.ui.dialog.mvp.DialogPresenter;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialogMvpManager implements EventBus.IEventHandler {
    private PopupManager popupManager;

    private Deque<DialogPresenter> presenters;

    @Inject
    public DialogMvpManager(PopupManager popupManager) {
        this.popupManager = popupManager;
        presenters = new ArrayDeque<>();
        // Registration happens at construction, so every instance built is added to the event bus.
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.DIALOG_DISMISSED}, this);
    }

    @Deprecated
    public static DialogMvpManager getInstance() {
        return W2ComponentProvider.get().provideDialogMvpManager();
    }

    @UiThread
    public void closeActiveDialogs() {
        // Each pass removes the top presenter through closeDialog, which shrinks the deque, so the
        // loop ends once the deque is empty.
        while (!presenters.isEmpty()) {
            closeDialog(presenters.peek());
        }
    }

    @UiThread
    public boolean showDialog(@NonNull DialogPresenter presenter) {
        cleanup();

        presenters.push(presenter);
        presenters.peek().makeVisible();

        // Returns true in every case; DialogMvpPresenter.show treats this as acceptance.
        return true;
    }

    @UiThread
    public void cleanup() {
        if (!presenters.isEmpty()) {
            Activity foregroundActivity = presenters.peek().getActivity();
            // The stack is stale when the top presenter has no activity, its activity is
            // finishing, or another activity is now current. All presenters are then closed and
            // the stack cleared. Exceptions from close are reported to the application instead of
            // being thrown.
            if (foregroundActivity == null ||
                    foregroundActivity != Words2Application.getInstance().getCurrentActivity() ||
                    foregroundActivity.isFinishing()) {
                for (DialogPresenter p : presenters) {
                    try {
                        p.close();
                    } catch (Exception e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
                presenters.clear();
            }
        }
    }

    @UiThread
    public boolean closeDialog(@NonNull DialogPresenter presenter) {
        for (DialogPresenter p : presenters) {
            // Matches by identity, not equals. A presenter that is not in the deque changes
            // nothing and gets false.
            if (presenter == p) {
                presenters.remove(presenter);
                p.closeAllDialogViews();
                popupManager.popupDismissed();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event == null) {
            return;
        }

        switch (event.getEventType()) {
            case DIALOG_DISMISSED:

                break;
        }
    }

    public boolean isShowingPopup() {
        return !presenters.isEmpty();
    }
}
