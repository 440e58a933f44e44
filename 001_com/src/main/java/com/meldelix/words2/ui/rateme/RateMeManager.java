/*
 * Decides when the rate-the-app prompt may appear and shows it, as a receiver registered with
 * PopupManager under the key RateMePrompt. Moves are counted until the prompt has been shown for
 * the current app version. onQuery combines that count with connectivity, an experiment variant
 * and the user's lapsed or new status to answer whether it wants to show, and onShowPopup displays
 * the dialog, records the version and resets the count. The last-seen version in user preferences
 * is the shared state that ends both counting and showing for a version.
 */
package com.meldelix.words2.ui.rateme;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager.IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager.PopupCallback;
import com.meldelix.wfframework.popups.PopupManager.QueryState;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.managers.Words2ConnectivityManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class RateMeManager implements IPopupReceiver {
    private final Words2UserPreferences userPreferences;
    private final LapsedUserManager lapsedUserManager;
    private final Words2Application application;
    private final String appVersion;
    private final Words2ConnectivityManager connectivityManager;
    private RateMeEOSConfig eosConfig;

    @Inject
    public RateMeManager(final PopupManager popupManager, final Words2UserPreferences userPreferences,
                         final RateMeEOSConfig eosConfig,
                         final LapsedUserManager lapsedUserManager,
                         final Words2Application application,
                         final Words2ConnectivityManager connectivityManager,
                         @Named("version_name") String appVersion) {
        this.appVersion = appVersion;
        this.userPreferences = userPreferences;
        this.lapsedUserManager = lapsedUserManager;
        this.application = application;
        this.connectivityManager = connectivityManager;

        // Registration happens in the constructor, so each constructed instance registers itself
        // with the popup manager once.
        popupManager.registerPopupQuery("RateMePrompt", this);
        this.eosConfig = eosConfig;
    }

    /**
     * Moves stop counting once the prompt has been shown for this version, and counting starts
     * again from zero after a version change.
     */
    public void incrementMoveCount() {
        if (!this.hasSeenCurrentVersion()) {
            userPreferences.incrementRateMeMoveCount();
        }
    }

    private boolean hasSeenCurrentVersion() {
        String strVersionOfLastPrompt = userPreferences.getLastVersionSeen();

        // Empty or null last-seen text means not seen; otherwise both strings are parsed as
        // floats, so last seen "2.5" against app "2.6" gives 2.5 >= 2.6, false, and the prompt
        // stays eligible. Text that is not a number throws NumberFormatException.
        return !TextUtils.isEmpty(strVersionOfLastPrompt) &&
                Float.valueOf(strVersionOfLastPrompt) >= Float.valueOf(appVersion);
    }

    @Override
    public void onQuery(final PopupCallback<QueryState> callback) {
        // With a null callback nothing is reported, not even DOESNT_WANT_TO_SHOW.
        if (null != callback) {
            boolean fDoWantToShow = false;
            if (!this.hasSeenCurrentVersion()) {
                if (connectivityManager.isConnected()) {
                    // this should be true only for users who are supposed to be in test variant 2.
                    Optimization optimization = this.eosConfig.eosManager.getOptimization("newwords_rate_this_app");
                    // A missing optimization counts as not in the test, and a missing "variant"
                    // variable reads as 0.
                    final boolean inTest = optimization != null && optimization.getVariable("variant", 0) == 2;
                    // Outside the test, or when the app version is below the configured rate-me
                    // version, the prompt is not wanted: app "3.1" against a minimum of "3.2"
                    // gives 3.1 < 3.2 and leaves fDoWantToShow false.
                    if (!inTest || Float.valueOf(appVersion) < Float.valueOf(this.application.getRateMeAppVersion())) {
                    } else {
                        int currentListedMoveCount = this.userPreferences.getRateMeMoveCount();

                        // lapsed or new users use a different move threshold
                        // the number of moves needs to reach the threshold
                        if ( this.lapsedUserManager.isUserLapsed() || this.lapsedUserManager.isUserNew()) {
                            fDoWantToShow = currentListedMoveCount >= Words2Config.getRateMeLapsedMoveCount();
                        } else {
                            fDoWantToShow = currentListedMoveCount >= Words2Config.getRateMeNonLapsedMoveCount();
                        }
                    }
                }
            }

            QueryState state = fDoWantToShow ? QueryState.WANT_TO_SHOW : QueryState.DOESNT_WANT_TO_SHOW;
            callback.onQueryComplete("RateMePrompt", state);
        }
    }

    @Override
    public void onShowPopup(Context context) {
        // The version is checked again here, so a second show call for a version already recorded
        // does nothing.
        if (!this.hasSeenCurrentVersion()) {
            RateMeDialog gateway = new RateMeDialog();
            // The configured star rating must be an integer string; anything else makes parseInt
            // throw before the version is recorded.
            gateway.show(context,Integer.parseInt(Words2Config.getRateMeStarRating()));
            // Recording the version here stops move counting and makes later queries answer
            // DOESNT_WANT_TO_SHOW for this version.
            userPreferences.setLastVersionSeen(appVersion);
            userPreferences.resetRateMeMoveCount();
        }
    }

    @Override
    public boolean isShowingPopup() {
        // Reports the dialog's own showing flag rather than state kept in this manager.
        return RateMeDialog.getIsCustomDialogShowing();
    }
}
