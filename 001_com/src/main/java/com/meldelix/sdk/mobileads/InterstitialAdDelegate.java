/*
 * Callback contract for an interstitial ad's life cycle, keyed by slot name: load, load failure,
 * skip, display, display failure, dismiss, click and memory-threshold failure, plus a volume
 * query. The default methods forward between the overloads of each event, filling dropped
 * arguments with null or false.
 */
package com.meldelix.sdk.mobileads;

/**
 * Life-cycle callbacks of an interstitial. The display callbacks come in two forms, with and
 * without the slot the ad was taken from; each form defaults to the other, so a delegate
 * implements the one it needs.
 */
public interface InterstitialAdDelegate {

    void onLoadedAd(String adSlotName);

    void onFailedToLoadAd(String adSlotName);

    void onSkippedAd(String adSlotName);

    /**
     * The only callback that returns a value: the volume to use for that slot's ad.
     */
    float getVolumeForAd(String adSlotName);

    /**
     * Each default pair calls its partner. An implementer must override at least one form of every
     * event it may receive, or the two defaults recurse until the stack overflows.
     */
    default void onDisplayedAd(String adSlotName) {
        onDisplayedAd(adSlotName, null);
    }

    default void onDisplayedAd(String adSlotName, String sourceAdSlot) {
        onDisplayedAd(adSlotName);
    }

    /**
     * The three display-failure forms call each other in a ring: one argument, then two, then
     * three, then back to one. Overriding only the three-argument form turns a call
     * onFailedToDisplayAd("s") into ("s", false, null).
     */
    default void onFailedToDisplayAd(String adSlotName) {
        onFailedToDisplayAd(adSlotName, false);
    }

    default void onFailedToDisplayAd(String adSlotName, boolean wasPreloaded) {
        onFailedToDisplayAd(adSlotName, wasPreloaded, null);
    }

    /**
     * If only the one-argument form is overridden, wasPreloaded and sourceAdSlot are dropped on
     * the way to it.
     */
    default void onFailedToDisplayAd(String adSlotName, boolean wasPreloaded, String sourceAdSlot) {
        onFailedToDisplayAd(adSlotName);
    }

    /**
     * Calls to the two-argument form arrive at an overridden three-argument form with a null
     * sourceAdSlot.
     */
    default void onDismissedAd(String adSlotName, boolean fromPreloadQueue) {
        onDismissedAd(adSlotName, fromPreloadQueue, null);
    }

    default void onDismissedAd(String adSlotName, boolean fromPreloadQueue, String sourceAdSlot) {
        onDismissedAd(adSlotName, fromPreloadQueue);
    }

    default void onClickedAd(String adSlotName) {
        onClickedAd(adSlotName, null);
    }

    default void onClickedAd(String adSlotName, String sourceAdSlot) {
        onClickedAd(adSlotName);
    }

    default void onFailedMemoryThreshold(String adSlotName, String errorMessage) {
        onFailedMemoryThreshold(adSlotName, errorMessage, null);
    }

    default void onFailedMemoryThreshold(String adSlotName, String errorMessage, String sourceAdSlot) {
        onFailedMemoryThreshold(adSlotName, errorMessage);
    }
}
