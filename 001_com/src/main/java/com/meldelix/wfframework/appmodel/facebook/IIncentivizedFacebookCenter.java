package com.meldelix.wfframework.appmodel.facebook;

import android.content.Context;
import android.view.View;

/**
 * Interface for the IIncentivizedFacebookCenter model layer
 * Responsible to handle all incentivized facebook actions and triggers.
 */
public interface IIncentivizedFacebookCenter {

	/**
	 * Whether the incentivized connect feature is active at all.
	 */
	boolean isEnabled();

	/**
	 * Increments the win counter and returns true if the criteria fulfills to
	 * show the prompt
	 */
	boolean incrementGamesWonCounter( Context context );

	/**
	 * Increments the out-of-energy counter and returns true if the criteria fulfills to
	 * show the prompt
	 */
	boolean incrementOutOfEnergyCounter( Context context );
	
	/**
	 * Returns the trigger event reported to zTrack
	 */
	String getZTrackingTriggerEvent();
	
	/**
	 * Returns the description shown for the connect prompt during the Game Create Flow. 
	 */
	String getGameCreateIncentivizedDescription( Context context );

	/**
	 * Returns the reward view after connect (replaces the connect button)
	 */
	View getIncentivizedRewardView( Context context );

	/**
	 * Returns a small reward view similar to the reward view that will be used to decorate the facebook
	 * button after the user has connected - replaces the connect button.
	 */
	View getIncentivizedSmallRewardView( Context context );
	
	/**
	 * Called once the user has connected to FB and this module can run the app-specific logic to reward
	 */
	void grantIncentivizedConnectRewards();

	/**
	 * Returns if the current user is authorized to get the incentivize facebook reward.
	 */
	boolean isUserEligibleForIncentivizedFacebookConnectReward();

	/**
	 * Gets if the user had started an incentivized Facebook connect flow
	 */
	boolean hasPendingFacebookLoginAction();
	
	/**
	 * Sets if the user had started an incentivized Facebook connect flow
	 */
	void setPendingFacebookLoginAction(boolean val);
	
	/**
	 * Sets the zTracking Kingdom information from the source where the login prompt was shown
	 */
	void setPendingFacebookLoginZTrackingKingdom(String val);
	
	/**
	 * returns the zTracking Kingdom information from the source where the login prompt was shown
	 */
	String getPendingFacebookLoginZTrackingKingdom();

}
