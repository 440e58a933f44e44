/*
 * Runs one pass over the popup queue, and only while the manager is in SHOWING_POPUP.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.popups.domain.PopupManager;

public final class PopupQueueRunnable implements Runnable {
    public final PopupManager popupManager;

    public PopupQueueRunnable(final PopupManager popupManager) {
        this.popupManager = popupManager;
    }

    @Override
    public final void run() {
        final PopupManager popupManager = this.popupManager;
        if (popupManager.currentState == PopupManager.State.SHOWING_POPUP) {
            popupManager.setState(PopupManager.State.PROCESSING_QUEUE);
            // The state moves to PROCESSING_QUEUE first. If a queued or present-after popup is
            // shown and the state is back at SHOWING_POPUP, it is left alone; otherwise the state
            // from resolveIdleState is set.
            if ((popupManager.processWantToShowQueue(popupManager.wantToShowQueue) || popupManager.tryShowPresentAfter()) && popupManager.currentState == PopupManager.State.SHOWING_POPUP) {
                return;
            }
            popupManager.setState(popupManager.resolveIdleState());
        }
    }
}
