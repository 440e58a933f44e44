/*
 * Counts wins and out-of-energy events in a private preferences file and decides whether to show a
 * Facebook connect prompt. incrementCounter bumps a stored counter. It fires only when the new
 * value equals one of its trigger values and no trigger has been stamped today. The increment
 * methods then also require isUserEligibleForIncentivizedFacebookConnectReward, which returns
 * isEnabled(), false in this class. On a trigger, the count is formatted into the event that
 * getZTrackingTriggerEvent returns.
 */
package com.meldelix.wfframework.appmodel.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IncentivizedFacebookCenter implements IIncentivizedFacebookCenter {

    private static final String IFB_GAMES_WON_COUNT = "GamesWonCount";
    private static final String IFB_OUT_OF_ENERGY_COUNT = "OutOfEnergyCount";
    private static final String IFB_LAST_TRIGGERED = "LastTriggered";

    private static final String LAST_TRIGGERED_DATE_FORMAT = "dd-MMM-yy";
    private static final String INCENTIVIZED_FB_PREFS = "IncentivizedFacebookPrefs";

    /**
     * Counts must equal a value exactly: out-of-energy fires at 3, 10 and 20, wins at 1, 10 and
     * 20, and neither fires beyond 20.
     */
    private static final int[] OUT_OF_ENERGY_COUNT_TRIGGERS = { 3, 10, 20 };
    private static final int[] GAMES_WON_COUNT_TRIGGERS = { 1, 10, 20 };

    private boolean mHasPendingFacebookLogin = false;
    private String mZTrackingKingdom = null;
    private String mZtrackingTriggerEvent = null;

    // override for shared preference level persistence
    protected SharedPreferences getSharedPreferences( Context context ) {
    	return context.getSharedPreferences( INCENTIVIZED_FB_PREFS, Context.MODE_PRIVATE ); 
    }

    // override to change the once-a-day throttle
    protected boolean hasBeenTriggeredToday( SharedPreferences prefs ) {

    	// Null means nothing has triggered yet, so the first match is allowed.
    	String lastTriggered = prefs.getString( IFB_LAST_TRIGGERED, null );
    	
    	if ( lastTriggered == null ) {
    		return false;
    	}
    	
    	// Day, abbreviated month and two-digit year in the default locale and zone, so the
    	// throttle resets at local midnight.
    	SimpleDateFormat sdf = new SimpleDateFormat( LAST_TRIGGERED_DATE_FORMAT );
    	String today = sdf.format( new Date() );
    	
    	return today.equalsIgnoreCase( lastTriggered );
    }
    
    /**
     * Only stages the value; the caller's apply() persists it together with the counter.
     */
    protected void setLastTriggeredDate( SharedPreferences.Editor editor ) {
    	SimpleDateFormat sdf = new SimpleDateFormat( LAST_TRIGGERED_DATE_FORMAT );
    	String today = sdf.format( new Date() );
    	editor.putString( IFB_LAST_TRIGGERED, today );
    }
    
    protected boolean incrementCounter( Context context, String counterKey, int[] counterTriggers ) {
    	
        SharedPreferences prefs = getSharedPreferences( context );
        int counter = prefs.getInt( counterKey, 0 )+1;
        boolean shouldTriggerDialog = false;
        
        // check if today has been triggered already independent of the count
        if ( !hasBeenTriggeredToday(prefs) ) {
          // A trigger value reached on an already-stamped day is lost for good, because the count
          // is still saved and later calls move past it. E.g. stored 2 on a day that has already
          // triggered gives new count 3 and returns false.
          for( int i=0; i < counterTriggers.length; i++ ) {
              if ( counter == counterTriggers[i] ) {
            	  shouldTriggerDialog=true;
              }
          }          
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt( counterKey, counter );
        if ( shouldTriggerDialog ) {
      	  setLastTriggeredDate( editor );
        }
        // apply() updates the in-memory preferences at once, so the increment methods can read the
        // new count right after.
        editor.apply();
        return shouldTriggerDialog;
    }

    @Override
    public boolean isEnabled() {
    	return false;
    }
    
    @Override
    public boolean incrementGamesWonCounter( Context context ) {
    	boolean shouldTriggerDialog = false;
    	
    	// The counter and the daily stamp advance before eligibility is checked, so an ineligible
    	// user still uses up trigger values.
    	if ( incrementCounter( context, IFB_GAMES_WON_COUNT, GAMES_WON_COUNT_TRIGGERS ) ) {
    		if ( isUserEligibleForIncentivizedFacebookConnectReward() ) {
    			shouldTriggerDialog = true;
    		}
    	}
    	
    	if ( shouldTriggerDialog ) {
			SharedPreferences prefs = getSharedPreferences( context );
			int count = prefs.getInt( IFB_GAMES_WON_COUNT, 0 );
			// E.g. a tenth win yields "10_win".
			mZtrackingTriggerEvent = count + "_win";
    	}

    	return shouldTriggerDialog;
    }

    @Override
    public boolean incrementOutOfEnergyCounter( Context context ) {
    	boolean shouldTriggerDialog = false;
    	
    	if ( incrementCounter( context, IFB_OUT_OF_ENERGY_COUNT, OUT_OF_ENERGY_COUNT_TRIGGERS ) ) {
    		if ( isUserEligibleForIncentivizedFacebookConnectReward() ) {
    			shouldTriggerDialog = true;
    		}
    	}

    	if ( shouldTriggerDialog ) {
			SharedPreferences prefs = getSharedPreferences( context );
			int count = prefs.getInt( IFB_OUT_OF_ENERGY_COUNT, 0 );
			mZtrackingTriggerEvent = count + "_out_of_energy";
    	}
    	
    	return shouldTriggerDialog;
    }

    @Override
    public String getZTrackingTriggerEvent() {
    	// Falls back to "unknown" until some call has triggered; a later non-triggering call keeps
    	// the previous event.
    	return (TextUtils.isEmpty(mZtrackingTriggerEvent))? "unknown" : mZtrackingTriggerEvent;
    }

    @Override
    public String getGameCreateIncentivizedDescription( Context context ) {
    	return "";
    }
    
    @Override
    public View getIncentivizedRewardView( Context context ) {
    	return null;
    }
    
    @Override
    public View getIncentivizedSmallRewardView( Context context ) {
    	return null;
    }
    
    @Override
    public void grantIncentivizedConnectRewards() {
    	return;
    }
    
    @Override
    public boolean isUserEligibleForIncentivizedFacebookConnectReward() {
    	
    	// Overriding isEnabled alone is enough to let the increment methods return true.
    	return this.isEnabled();
    }
    
    @Override
    public boolean hasPendingFacebookLoginAction() {
    	return mHasPendingFacebookLogin;
    }

	@Override
	public void setPendingFacebookLoginAction(boolean val) {
		// Held only in memory on this instance, not in the preferences.
		mHasPendingFacebookLogin = val;
	}
	
	@Override
	public String getPendingFacebookLoginZTrackingKingdom() {
		return mZTrackingKingdom;
	}

	@Override
	public void setPendingFacebookLoginZTrackingKingdom( String kingdom ) {
		mZTrackingKingdom = kingdom;
	}
}
