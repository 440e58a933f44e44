/*
 * Prestitial query receiver that decides whether the Facebook reconnect dialog should be offered
 * and, when asked to show, requests it through the event bus. The constructor registers this
 * instance with the prestitial state manager under its own id, along with an array of other
 * prestitial queries' ids. onQuery goes through a chain of gates and answers the callback exactly
 * once on every path, declining at the first gate that fails. onShowPrestitial does not build the
 * dialog itself; it dispatches a show event.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.content.Context;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.managers.PrestitialStateManager;
import com.meldelix.words2.managers.PrestitialStateManager$IPrestitialStateReceiver;
import com.meldelix.words2.managers.PrestitialStateManager$PrestitialStateCallback;
import com.meldelix.words2.managers.PrestitialStateManager$QueryState;
import com.meldelix.words2.managers.Words2CommunityManager;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.termsofservice.domain.TosManager;

public class FacebookReconnectManager implements PrestitialStateManager$IPrestitialStateReceiver {

    /**
     * Derived from the simple class name's hash, so every instance shares the same id; it is used
     * both to register and to tag each answer.
     */
    public static final int prestitialQueryId = FacebookReconnectManager.class.getSimpleName().hashCode();

    public FacebookReconnectManager() {
        PrestitialStateManager.getInstance().registerPrestitialQuery(prestitialQueryId,
                this,
                new int[]{Words2UXActivity.prestitialQueryId, TosManager.prestitialQueryId,
                          Words2CommunityManager.classTagHash,
                          Words2AdsPrestitialManager.prestitialQueryId, FastModeManager.prestitialQueryId,
                          PersonalityManager.prestitialQueryId});
    }

    @Override
    public void onQuery(PrestitialStateManager$PrestitialStateCallback<PrestitialStateManager$QueryState> callback) {

        // Declines when the remote config has the feature switched off, before any user data is
        // read.
        if (!Words2Config.isFacebookReconnectDialogEnabled()) {
            callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        } else if (Toybox.getFacebookManager().isSessionValid()) {
            callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
        } else {
            try {
                long facebookId = WFApplication.getInstance().getLocalStorage().getUser().getFacebookId();
                // Only a user with a stored positive Facebook id, one who was linked before, can
                // be offered a reconnect; zero, negative or a missing local user all decline, and
                // the early return keeps the callback to one call.
                if(facebookId <= 0){
                    callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
                    return;
                }
            } catch (UserNotFoundException e) {
                callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
                return;
            }

            long facebookReconnectDialogDisplayedTimestamp = Words2Application.getInstance().getUserCenter().getUserPreferences().getFacebookReconnectDialogDisplayedTime();

            // A stored time of zero or less means the dialog was never shown. Otherwise, with a
            // 3600-second cooldown and a last display at t ms, it is wanted again from t +
            // 3,600,000 ms; the 1000L factor keeps the product in long arithmetic so large second
            // counts cannot overflow int.
            boolean reconnectCooldownOver = (facebookReconnectDialogDisplayedTimestamp <= 0 || (System.currentTimeMillis() >= facebookReconnectDialogDisplayedTimestamp + (Words2Config.getFacebookReconnectCooldownSeconds() * 1000L)));

            if (reconnectCooldownOver) {
                callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.WANT_TO_SHOW);
            } else {
                callback.onQueryComplete(prestitialQueryId, PrestitialStateManager$QueryState.DOESNT_WANT_TO_SHOW);
            }
        }
    }

    @Override
    public void onShowPrestitial(Context context) {
        // Raises FACEBOOK_RECONNECT_DIALOG_SHOW on the shared event bus instead of opening the
        // dialog from this context.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_RECONNECT_DIALOG_SHOW));
    }
}
