package com.meldelix.sdk.mobileads;

import android.view.View;

/**
 * This delegate interface will be implemented by clients. It will be called
 * by the CreativeAdapter implementers.
 *
 */
public interface CreativeAdapterDelegate 
{
	/**
	 * Call to be able to open a URL according to the implemented protocol.
	 * @param url the URL you want to open
	 * @return true if the url was opened or false if there was a problem opening url
	 */
	public boolean openURL(String url);
		
	/**
	 * Updates the caller of the successful load of a creative element
	 * @param adapter the adapter that successfully loaded
	 */
	public void onLoadedAd(CreativeAdapter adapter);

	/**
	 * Updates the caller about a successful display of the ad
	 */
	public void onDisplayedDirectAd(CreativeAdapter adapter);

	/**
	 * Updates the caller about a failure to load the ad
	 * @param adapter
	 */
	public void onFailedToLoadAd(CreativeAdapter adapter, String errorCode);
	
	/**
	 * Let the caller know that the ad was clicked on by the user
	 * @param adapter the adapter that was clicked
	 */
	public void onClickedAd(CreativeAdapter adapter);

	/**
	 * Caller will be notified that a direct ad is now closed
	 */
	public void onDirectAdClosed(CreativeAdapter adapter);

	/**
	 * Callback to the caller let it know that it had attempted to show the Ad, but failed
	 * @param adapter
	 */
	public void onFailedToDisplayDirectAd(CreativeAdapter adapter);	
	
	/**
	 * Notify the client that we just earned an credit that can be redeemed
	 */
	public void onIncentivizedAdCredit();
	
	/**
	 * Called by an adapter to indicate the client should signal the loading of the ad
	 */
	public default void onAdStart() { }
	
	/**
	 * Ask our delegate if close is allowed at this time if we are allowed to close an ad.
	 * @return true if an ad is allowed to be closed, false if the user is still watching an Ad (incentivized for example)
	 */
	public boolean isCloseAllowed();

	public boolean openFullscreenAd();
	public float getVolumeForAd();
	public void onCreativeAdapterRequestClose(CreativeAdapter adapter);
	public void onAdCollapsed();
	public void onAdResized();
	public void onReceivedIlrd();
	public void pauseCloseDelayTimer();
	public void resumeCloseDelayTimer();
	public void restartCloseDelay();
	public void setCloseAllowed();
	public void handleSerialW2EProceed();
	public void onCreatedView(View view, CreativeAdapter adapter);
}
