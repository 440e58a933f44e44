package com.meldelix.sdk.mobileads;

/**
 * A full-screen ad slot: precached, then shown on a surface.
 */
public interface InterstitialAd {

    void setDelegate(InterstitialAdDelegate delegate);

    void setFacebookDelegate(FacebookDelegate delegate);

    String getRequestId();

    void precache();

    /**
     * Whether a precached ad is ready to show.
     */
    boolean isAvailable();

    void show(String surfaceName);

    /**
     * Same as show(surfaceName) with the force flag given.
     */
    void show(boolean forceShow, String surfaceName);

    void destroy();

    /**
     * Forwarded from the host activity's pause and resume.
     */
    void onPauseActivity();

    void onResumeActivity();

    void addTargetingParameter(String key, AdTargetingValue value);

    void removeTargetingParameter(String key);

    void removeAllTargetingParameters();

    BrandedHudIcon getBrandedHudIcon();

    String offerImageUrl();
}
