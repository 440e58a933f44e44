package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;

/**
 * Interface that controllers that display creative elements will match. Provides all of the methods
 * that a controlling entity (like AdController) will use to manage the control.
 * The class will act as an adapter between our internal representation of banners and the actual creative
 * that is displayed.
 *
 */
public interface CreativeAdapter 
{
	/**
	 * Load the creative that this adapter represents
	 * @param context Android context that can be used to create views
	 */
	public void loadAd(Context context);
	
	/**
	 * Null out all the references held by this so the resources can be GC'd
	 */
	public void destroyAd();

	/**
	 * Show the ad 
	 * @param container the container that any displayed elements with be placed on
	 * @param uiAnimationDuration indicator to the Adapter where can indicate the duration of any drawn elements
	 * @return true if the ad will be displayed, false if there is some error (this is a sync operation)
	 */
	public void showAd(AdContainer container);

	/**
	 * Will this ad fill the whole screen and if so is it safe to rotate the device while the ad is visible
	 * @return true if the device orientation can change, false if the device orientation will be locked while the ad is visible
	 */
	public boolean isSafeToRotate();
	
	/**
	 * @return true if this creative will display directly to the user without further interaction from this control.
	 * For example banners will return false since they need an onAdVisible call after they have been added to a view.
	 */
	public boolean isDirect();
	
	/**
	 * Requests that the ad handler remove itself. If the implementing creative element can be closed right away it will
	 * do so and call the onDirectAdClosed method. If the ad is unable to close right away it may delay the closing and 
	 * call the onDirectAdClosed method later
	 */
	public void requestClose();
	
	/**
	 * Called when close has been hit to let the creative know that it is now allowed to 
	 * close the ad if it was previously delaying its removal.
	 */
	public void onCloseAllowedChanged();

	/**
	 * Is this ad ready and safe to be reused. Reuse is different from requesting an ad, the ad has not been shown
	 * before and presumably needs an updated model (did crash and is attempting to recover).
	 * @return true if the ad is ready to be reused, false if the ad has already been shown (possibly
	 * tracked as shown by the UI) and is not in a state where it can be shown again
	 */
	public boolean isSafeToReuse();
	
	/**
	 * Call on the adapter indicating that a model needs to be reassociated with this adapter.
	 * This will happen on things like an Activity crash where the Adapter stays alive but the UI 
	 * (AdContainer) and Model (AdModel) have to recreate themselves
	 * @param ad the new AdModel the adapter should attach too
	 */
	public void onReusedAd(LineItem ad);
	
	/**
	 * Notifies the ad that it is now visible to the user. Only used for displaying indirect ads
	 */
	public void onAdVisible();
	
	/**
	 * Notifies the adapter that is will no longer be visible to the user. Called when the ad has been
	 * replaced and is not going to be seen anymore.
	 */
	public void onAdHidden();
	
	/**
	 * Call when and Activity is resume
	 */
	public void onCallerActivityResume();
	
	/**
	 * Called when an activity is paused
	 */
	public void onCallerActivityPause();
	
	/**
	 * Checks to see if the bundled resources that this ad has exist
	 * @return the validation result
	 */
	public AdValidation validateAd();
	
	/**
	 * Show a message to the user if possible
	 */
	public void showToast(String message, int duration);

	public void doExplicitClick();
	public void showDirectAd(String url);
	public boolean isAdTranslucent();
	public View getContent();
	public int getWidth();
	public int getHeight();
	public AdContent getAdContent();
	public String getNetworkType();
	public String getNetworkName();
	public String getCreativeId();
	public String getNetworkLineItemId();
	public String getNetworkRequestID();
	public String getAdGroupId();
	public String getAdGroupName();
	public String getCountry();
	public String getAdUnitFormat();
	public String getPrecision();
	public Double getRevenue();
	public Double getPublisherRevenue();
	public Long getBannerAdSize();
	public void clearRevenueData();
}
