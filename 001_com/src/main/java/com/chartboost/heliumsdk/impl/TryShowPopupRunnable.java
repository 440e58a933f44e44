/*
 * Makes one attempt to show a popup for an event, using the popup manager's state machine. The
 * event is always stored as the manager's last event. If the manager is neither IDLE nor
 * IDLE_QUERY_IMMEDIATE_ONLY, it only tries to process a pending popup. Otherwise it moves to
 * QUERYING and starts a query when every condition holds. If no query starts, the manager returns
 * to whichever idle state it came from.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.words2.popups.domain.PopupManager;

public final class TryShowPopupRunnable implements Runnable {
    public final PopupManager popupManager;
    public final PopupManager.PopupEvent popupEvent;

    @Override
    public final void run() {
        PopupManager popupManager = this.popupManager;
        PopupManager.PopupEvent popupEvent = this.popupEvent;
        PopupManager.State immediateOnlyState = PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY;
        popupManager.lastPopupEvent = popupEvent;
        PopupManager.State currentState = popupManager.state;
        PopupManager.State idleState = PopupManager.State.IDLE;
        if (currentState != idleState && currentState != immediateOnlyState) {
            // When the manager is restricted to the gameboard or is SUSPENDED, it processes the
            // pending popup only while the app is on the gameboard. Otherwise only a blocked
            // message is built.
            if (!((popupManager.gameboardOnly || currentState == PopupManager.State.SUSPENDED) && !popupManager.application.isOnGameboard())) {
                popupManager.processPendingPopup();
            } else {
                CommonUtils.newBuilderWith("tryToShowPopup blocked, state is ").append(popupManager.state).toString();
            }
        } else {
            String eventMessage = "tryToShowPopup - Event: " + popupEvent;
            // This is captured before the switch to QUERYING, because the original idle kind
            // cannot be read afterwards. It selects both the query mode and the fallback state.
            boolean immediateOnly = popupManager.state == immediateOnlyState;
            PopupManager.State queryingState = PopupManager.State.QUERYING;
            // Entering QUERYING at once sends any later attempt down the busy branch while this
            // attempt checks its conditions.
            popupManager.setState(queryingState);
            String stateMessage = "tryToShowPopup loadingState: " + PopupLoadingStates.name(popupManager.loadingState) + " state: " + popupManager.state.toString() + " event: " + popupEvent;
            boolean started = false;
            // A query also requires the app to be in the foreground, popups not to be suppressed,
            // no popup already showing, and popups enabled in settings.
            if (!popupManager.activityLifecycleListener.isBackground()) {
                int loadingState = popupManager.loadingState;
                // Popups are only queried once loading has reached state 4 or 5
                if ((loadingState == 4 || loadingState == 5) && !popupManager.popupsSuppressed.get().booleanValue() && !popupManager.isShowingPopup()
                        && popupManager.popupSettings.getEnablePopups()) {
                    Words2UXActivity singleUXActivity = popupManager.activityLifecycleListener.getSingleUXActivity();
                    Activity currentActivity = popupManager.application.getCurrentActivity();
                    // The current activity must exist, must not be finishing, and must be a
                    // Words2UXActivity.
                    if (currentActivity != null && !currentActivity.isFinishing() && currentActivity instanceof Words2UXActivity) {
                        if (singleUXActivity != null && singleUXActivity.isShowingSplashOverlay()) {
                            // While the splash overlay is showing, the manager subscribes to the
                            // splash-dismissed event instead of querying, and the state still
                            // falls back to idle below.
                            popupManager.eventBus.registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, popupManager);
                        } else if (!W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink()) {
                            popupManager.setState(queryingState);
                            popupManager.startQuery(popupEvent, immediateOnly, true);
                            started = true;
                        }
                    }
                }
            }
            // For example, starting from IDLE_QUERY_IMMEDIATE_ONLY while the app is in the
            // background, the state goes to QUERYING and then back to IDLE_QUERY_IMMEDIATE_ONLY.
            if (!started) {
                popupManager.setState(!immediateOnly ? idleState : immediateOnlyState);
            }
        }
    }

    public TryShowPopupRunnable(PopupManager popupManager, PopupManager.PopupEvent popupEvent) {
        this.popupManager = popupManager;
        this.popupEvent = popupEvent;
    }
}
