package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.words2.Words2Application;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Manages MVP dialogs, keeping track of their lifetime through a stack of presenters.
 */
public class DialogMvpManager implements EventBus.IEventHandler {

  /**
   * Created lazily by getInstance and never replaced once set; presenters hold only a weak
   * reference to it.
   */
  private static DialogMvpManager instance;

  /**
   * Double-checked creation under the class lock, so concurrent first calls still construct a
   * single manager.
   */
  public static DialogMvpManager getInstance() {
    if (instance == null) {
      synchronized (DialogMvpManager.class) {
        if (instance == null) {
          instance = new DialogMvpManager();
        }
      }
    }
    return instance;
  }

  /**
   * Stack of presenters that are currently responsible for (generated) views.
   */
  Deque<DialogMvpPresenter> dialogStack = new ArrayDeque<>();

  /**
   * Private constructor, defined to provide a singleton interface.
   */
  private DialogMvpManager() {
    // Registers this manager as a handler for dialog dismissals for as long as the process lives.
    EventBus.getInstance().registerEvent(new Event.Type[]{
        Event.Type.DIALOG_DISMISSED,
    }, this);
  }

  // -----------------------------------------------------------------------------------------
  // MARK: - Public Interface

  /**
   * Public interface for closing any dependent sessions. For example, this should be called
   * when our activity is backing out, to remove any dependent dialogs.
   */
  @UiThread
  public void closeActiveDialogs() {

    // sanity
    while (!this.dialogStack.isEmpty()) {
      // Peeking and removing the same presenter always matches the top, so every pass pops one
      // entry and the loop ends once the stack is empty.
      this.removeTopPresenter(this.dialogStack.peek());
    }
  }

  /**
   * Public interface for cleaning up any structures managed by the manager.
   */
  @UiThread
  public void cleanup() {

    // skip if empty
    if (this.dialogStack.isEmpty()) {
      return;
    }

    // keep the stack only while the top dialog's activity is the current, unfinished activity
    Activity associatedActivity = this.dialogStack.peek().getActivity();
    // Any of these conditions failing means the stacked dialogs belong to a stale or finishing
    // activity and are torn down.
    if (associatedActivity != null &&
        associatedActivity == Words2Application.getInstance().getCurrentActivity() &&
        !associatedActivity.isFinishing()) {
      return;
    }

    // close and clear
    for (DialogMvpPresenter p : this.dialogStack) {
      try {
        // close calls removeTopPresenter, which may pop from this same deque while it is being
        // iterated; a failure is reported, and clear below still empties the stack.
        p.close();
      }
      catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
      }
    }
    this.dialogStack.clear();
  }

  // -----------------------------------------------------------------------------------------
  // MARK: - Private Interface

  /**
   * Removes the peeked presenter from our stack of active dialogs. Closes that presenter's views if found.
   */
  @UiThread
  final boolean removeTopPresenter(@NonNull DialogMvpPresenter presenter) {
    // Returns false without changing anything when the presenter is not on top, including when the
    // stack is empty.
    boolean clean = false;

    // only allow removal from top
    if (dialogStack.peek() == presenter) {

      // remove and cleanup if applicable
      DialogMvpPresenter popped = dialogStack.pop();
      // Dismisses every view the popped presenter holds, not only the visible one.
      popped.closeAllDialogViews();

      // ready for cleanup
      clean = true;
    }

    // done
    return clean;
  }

  // -----------------------------------------------------------------------------------------
  // MARK: - Event Bus Callback

  @Override
  public void onEventDispatched(Event event) {

    // sanity
    if (event == null) {
      return;
    }

    // handle
    switch (event.getEventType()) {

      // dismissals currently need no handling
      case DIALOG_DISMISSED:

        break;

      // let everything unwind
      default:
    }
  }
}
