/*
 * Advances a popup manager after the first games sync: stops listening for that event, initializes
 * a manager still at load stage 1, then finishes loading or queries popups for entering the games
 * list, depending on the stage.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.popups.domain.PopupManager;

public final class PopupManagerCheckRunnable implements Runnable {
    public final PopupManager manager;

    public PopupManagerCheckRunnable(PopupManager popupManager) {
        this.manager = popupManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupManager popupManager = this.manager;
        PopupManager.PopupEvent event = PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED;
        PopupManager.State idleState = PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY;
        // After this, later GAMES_SYNC_FIRST_UPDATE events no longer reach this manager.
        popupManager.eventBus.deregisterEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, popupManager);
        if (popupManager.loadStage == 1) {
            popupManager.init();
        }
        // Continue according to the manager's numbered load stage.
        int loadStage = popupManager.loadStage;
        if (loadStage == 2) {
            popupManager.tryFinishLoading();
            // loadStage is read again after tryFinishLoading, so a popup is tried only if loading
            // reached stage 4 during this call.
            if (popupManager.popupsEnabled.get() && popupManager.loadStage == 4) {
                popupManager.tryToShowPopup(event);
            } else if (popupManager.popupsEnabled.get() && popupManager.state != idleState) {
                popupManager.setState(idleState);
            }
        } else if (loadStage == 4) {
            // Stage 4 moves to 5 before querying, so a second run finds neither stage 2 nor 4 and
            // does nothing.
            popupManager.loadStage = 5;
            if (popupManager.popupsEnabled.get() && popupManager.state == PopupManager.State.PROCESS_MAY_WANT_TO_SHOW) {
                popupManager.setState(PopupManager.State.QUERYING);
                popupManager.queryPopups(event, popupManager.queryContext, false);
            } else if (popupManager.state != PopupManager.State.SHOWING_POPUP) {
                popupManager.setState(idleState);
            }
        }
    }
}
