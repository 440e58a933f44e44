/*
 * Decides whether the rate-me prompt may be shown and shows it, acting as a popup receiver that
 * PopupManager queries under the name "RateMePrompt". incrementMoveCount builds up a per-version
 * move count in user preferences. onQuery combines that count with connectivity, an EOS
 * optimization variant, a minimum version from Words2Config and the user's lapsed or new status.
 * onShowPopup shows the dialog, marks the current version seen and resets the count, which stops
 * both counting and further prompts until the app version rises above the stored one.
 */
package com.meldelix.words2.rateme.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class RateMeManager implements PopupManager.IPopupReceiver
{
    private final String appVersion;
    private final Words2UserPreferences userPreferences;
    private final LapsedUserManager lapsedUserManager;
    private final Words2Application application;
    private final Words2ConnectivityManager connectivityManager;
    private RateMeEOSConfig rateMeEOSConfig;
    
    @Inject
    public RateMeManager(final PopupManager manager,
                         final Words2UserPreferences userPreferences,
                         final RateMeEOSConfig rateMeEOSConfig,
                         final LapsedUserManager lapsedUserManager,
                         final Words2Application application,
                         final Words2ConnectivityManager connectivityManager,
                         @Named("version_name") final String appVersion)
    {
        this.appVersion = appVersion;
        this.userPreferences = userPreferences;
        this.lapsedUserManager = lapsedUserManager;
        this.application = application;
        this.connectivityManager = connectivityManager;

        // Registering in the constructor puts the prompt into popup queries as soon as this
        // instance is built.
        manager.registerPopupQuery("RateMePrompt", this);
        
        this.rateMeEOSConfig = rateMeEOSConfig;
    }
    
    public void incrementMoveCount()
    {
        // Moves stop counting once the prompt has been shown for this version.
        if(!isCurrentVersionSeen())
        {
            userPreferences.incrementRateMeMoveCount();
        }
    }
    
    private boolean isCurrentVersionSeen()
    {
        String lastVersionSeen = userPreferences.getLastVersionSeen();
        
        // A stored version that is null or empty counts as not seen.
        if(TextUtils.isEmpty(lastVersionSeen))
        {
            return false;
        }
        
        // Both strings must parse as floats, or Float.valueOf throws NumberFormatException.
        // Example: last seen "3.5" and current "3.5" give 3.5 >= 3.5, so the version counts as
        // seen.
        Float lastVersionSeenNumber = Float.valueOf(lastVersionSeen);
        Float currentVersionNumber = Float.valueOf(appVersion);
        
        return lastVersionSeenNumber >= currentVersionNumber;
    }
    
    
    @Override
    public PopupManager.QueryState onQuery(String queryName)
    {
        
        PopupManager.QueryState state = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
       
        // Each check below can only turn wantsToShow off, so the prompt needs every condition to
        // hold.
        boolean wantsToShow = !isCurrentVersionSeen() && connectivityManager.isConnected();

        // Only variant 2 of the "newwords_rate_this_app" optimization shows the prompt.
        if(wantsToShow)
        {
            Optimization opt = rateMeEOSConfig.eosManager.getOptimization("newwords_rate_this_app");
            // A missing optimization also turns the prompt off.
            wantsToShow = (opt != null && opt.getVariable("variant", 0) == 2);
        }

        // Do not show the prompt if the current app version is below the minimum rate-me version.
        if (wantsToShow && (Float.valueOf(appVersion) < Float.valueOf(Words2Config.getAppVersion()))) {
            wantsToShow = false;
        }

        if(wantsToShow)
        {
            int moveCount = userPreferences.getRateMeMoveCount();
        
            // Lapsed and new users share one move threshold and all other users another. Example:
            // with a lapsed threshold of 5 and a stored count of 4, the prompt stays off until one
            // more move is counted.
            if(lapsedUserManager.isUserLapsed() || lapsedUserManager.isUserNew())
            {
                if(moveCount < Words2Config.getRateMeLapsedMoveCount())
                {
                    wantsToShow = false;
                }
            }
            else
            {
                if(moveCount < Words2Config.getRateMeNonLapsedMoveCount())
                {
                    wantsToShow = false;
                }
            }
        }
        
        if(wantsToShow)
        {
            state = PopupManager.QueryState.WANT_TO_SHOW;
        }
        return state;
    }

    @Override
    public boolean isShowingPopup()
    {
        return RateMeDialog.getIsCustomDialogShowing();
    }
    
    @Override
    public void onShowPopup(String queryName, Context context)
    {
        // Rechecks the seen state, so a second show request for the same version does nothing.
        if(!isCurrentVersionSeen())
        {
            RateMeDialog dialog = new RateMeDialog();
            // The configured star rating is a string, and Integer.parseInt throws
            // NumberFormatException if it is not a whole number.
            dialog.show(context, Integer.parseInt(Words2Config.getRateMeStarRating()));
            userPreferences.setLastVersionSeen(appVersion);
            userPreferences.resetRateMeMoveCount();
        }
    }

    @Override
    public boolean isPopupImmediate()
    {
        return false;
    }
}
