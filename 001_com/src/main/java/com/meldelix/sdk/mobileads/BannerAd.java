package com.meldelix.sdk.mobileads;

/**
 * Interface implemented by the underlying banner ad object.
 */

public interface BannerAd {
    /**
     * Used to disable interactions with a Banner Ad's background WebView.
     */
    void disableWebViewInteraction();


    /**
     * Destroys the banner.
     */
    void destroy();


    /**
     * Adds a targeting parameter to this banner's targeting params.
     *
     * @param key The key of the targeting param object.
     * @param value The targeting param value.
     */
    void addTargetingParameter(String key, AdTargetingValue value);


    /**
     * Removes a targeting parameter from this banner's targeting params.
     *
     * @param key The key of the targeting param object to remove.
     */
    void removeTargetingParameter(String key);


    /**
     * Removes all targeting parameters from this banner's targeting params.
     */
    void removeAllTargetingParameters();


    /**
     * Sets the FacebookDelegate for this banner.
     *
     * @param delegate The FacebookDelegate object to be set.
     */
    void setFacebookDelegate(FacebookDelegate delegate);


    /**
     * Called when the ad is shown.
     */
    void onViewShown();


    /**
     * Called when the ad is hidden.
     */
    void onViewHidden();

}
