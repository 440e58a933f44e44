/*
 * Sends analytics events for each step of the watch-to-earn flow: library setup, ad request, ad
 * readiness, launch, playback, reward proposal and reward grant. Every method builds one event
 * with counter w2e, a kingdom naming the step and a phylum naming the outcome, sometimes adding a
 * class, genus or value detail. It then passes the event straight to the taxonomy use case. The
 * config is read only by the two reward methods, to attach the coin quantity.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;

public class WatchToEarnTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;
    private WatchToEarnEOSConfig eosConfig;

    @Inject
    WatchToEarnTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, WatchToEarnEOSConfig watchToEarnEOSConfig) {
        this.taxonomyUseCase = taxonomyUseCase;
        this.eosConfig = watchToEarnEOSConfig;
    }

    /**
     * Pairs with trackW2ENotEligible. Both use kingdom initialize_library and differ only in the
     * phylum, succeeded or failed.
     */
    public void trackW2EEligible() {
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("initialize_library")
                .phylum("succeeded")
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackW2ENotEligible() {
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("initialize_library")
                .phylum("failed")
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    public void trackRequestAdSuccess() {
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("request_ad")
                .phylum("succeeded")
                .build();
        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * errorType goes into the class field unchanged, so failed requests can be grouped by cause.
     */
    public void trackRequestAdFailed(String errorType) {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("request_ad")
                .phylum("failed")
                .clazz(errorType)
                .build();

        this.taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Both readiness methods use kingdom is_ad_ready, with phylum ad_became_ready here and
     * ad_unavailable in trackAdUnavailable.
     */
    public void trackAdAvailable() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("is_ad_ready")
                .phylum("ad_became_ready")
                .build();

        this.taxonomyUseCase.execute(trackEvent);

    }

    public void trackAdUnavailable() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("is_ad_ready")
                .phylum("ad_unavailable")
                .build();

        this.taxonomyUseCase.execute(trackEvent);

    }

    /**
     * The two enums fill separate fields: the surfacing label goes into class and the launch point
     * into genus. For example, DAILY_BONUS with WATCH_BUTTON gives class daily_login and genus
     * watch_button.
     */
    public void trackW2EButtonClicked(WatchToEarnSurfacingLocation location,
                                      AdLaunchLocation launchLocation) {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("launch_ad")
                .phylum("click")
                .clazz(location.getTaxonomyIdentifier())
                .genus(launchLocation.getTaxonomyIdentifier())
                .build();

        this.taxonomyUseCase.execute(trackEvent);

    }

    /**
     * All show-ad outcomes share kingdom show_ad. The two failure methods below add class
     * limited_ad_tracking or other.
     */
    public void trackW2EShowAdSucceeded() {
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("succeeded")
                .build();

        this.taxonomyUseCase.execute(trackEvent);

    }

    public void trackW2EShowAdFailedLimitedAdTracking() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("failed")
                .clazz("limited_ad_tracking")
                .build();

        taxonomyUseCase.execute(trackEvent);

    }

    public void trackW2EShowAdFailedOtherReason() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("failed")
                .clazz("other")
                .build();
        taxonomyUseCase.execute(trackEvent);

    }

    /**
     * Playback stages also use kingdom show_ad and are told apart only by phylum: started, closed
     * or finished.
     */
    public void trackW2EVideoStarted() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("started")
                .build();

        taxonomyUseCase.execute(trackEvent);
    }

    public void trackW2EVideoClosed() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("closed")
                .build();
        taxonomyUseCase.execute(trackEvent);

    }

    public void trackW2EVideoCompleted() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("show_ad")
                .phylum("finished")
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    /**
     * Accept and decline both log phylum displayed and differ only in the class.
     */
    public void trackW2ELoopAccepted() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("propose_reward")
                .phylum("displayed")
                .clazz("accepted")
                .build();
        taxonomyUseCase.execute(trackEvent);

    }

    public void trackW2ELoopDeclined() {

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("propose_reward")
                .phylum("displayed")
                .clazz("declined")
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    public void trackW2ERewardGranted() {

        // The reward amount is read from the config on each call, using the coin item's key as the
        // variable name.
        int rewardQty = eosConfig.getRewardQuantity(InventoryItemType.WATCH_TO_EARN_COIN.getKey());

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("grant_reward")
                .phylum("granted")
                .value(rewardQty > 0 ? String.valueOf(rewardQty) : "")
                .build();
        taxonomyUseCase.execute(trackEvent);
    }

    public void trackW2ERewardGrantFailed() {

        // Uses the same quantity lookup and empty-value rule as trackW2ERewardGranted, with phylum
        // failed_to_grant.
        int rewardQty = eosConfig.getRewardQuantity(InventoryItemType.WATCH_TO_EARN_COIN.getKey());

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("w2e")
                .kingdom("grant_reward")
                .phylum("failed_to_grant")
                .value(rewardQty > 0 ? String.valueOf(rewardQty) : "")
                .build();
        taxonomyUseCase.execute(trackEvent);

    }

    /**
     * Where the ad was started from. Its label becomes the genus field in trackW2EButtonClicked.
     */
    public enum AdLaunchLocation {
        WATCH_BUTTON("watch_button"),
        REWARD_DIALOG("reward_dialog");

        private String mTaxonomyIdentifier;

        AdLaunchLocation(String taxonomyIdentifier) {
            this.mTaxonomyIdentifier = taxonomyIdentifier;
        }

        public final String getTaxonomyIdentifier() {
            return this.mTaxonomyIdentifier;
        }
    }

}
