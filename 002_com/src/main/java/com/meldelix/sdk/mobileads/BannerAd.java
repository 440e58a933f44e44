/*
 * Lifecycle and targeting contract for a banner ad: a delegate, shown, hidden and destroy
 * notifications, and string-keyed AdTargetingValue parameters that can be added or removed.
 */
package com.meldelix.sdk.mobileads;

interface BannerAd {
	//------------------------------------
	// Lifecycle
	//------------------------------------	
	void         setDelegate(BannerAdDelegate delegate); 	
	void 		 onViewShown();
	void 		 onViewHidden();
	void 		 destroy();

	//------------------------------------	
	// Targeting Parameters
	//------------------------------------	
	void			 addTargetingParameter(String dataKey, AdTargetingValue ctxValue);
	void			 removeTargetingParameter(String dataKey);
	void			 removeAllTargetingParameters();
}
