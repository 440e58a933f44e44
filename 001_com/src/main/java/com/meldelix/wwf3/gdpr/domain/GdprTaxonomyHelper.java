/*
 * Sends analytics events for the terms-of-service dialog, the settings data-request flow and the
 * suspended and blocked account dialogs. Each method builds one Words2ZTrackEvent with the counter
 * "flows" and fixed hierarchy values, then passes it at once to TaxonomyUseCase.execute(). Only
 * the terms-of-service method takes arguments; the others always send the same event.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GdprTaxonomyHelper implements Words2AnalyticsConstants {

    public TaxonomyUseCase taxonomyUseCase;

    @Inject
    public GdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * linkTitle goes into phylum unchanged, and the boolean becomes the text "true" or "false" in
     * clazz. So trackTosDialogLinkLaunched("privacy", false) sends tos/privacy/false.
     */
    public void trackTosDialogLinkLaunched(String linkTitle, boolean launched) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tos")
                .phylum(linkTitle)
                .clazz(launched ? "true" : "false")
                .build());
    }

    /**
     * Differs from the next method only by family "data_request" and the missing genus. That keeps
     * the settings entry click apart from the request button click.
     */
    public void trackClickSettingsPlayerDataRequest() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("data_request")
                .build());
    }

    public void trackClickRequestDataButton() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("data_request_screen")
                .genus("make_request")
                .build());
    }

    /**
     * The suspended and blocked dialogs use the same phylum "viewed" and are told apart only by
     * kingdom.
     */
    public void trackSuspendedDialogViewed() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_suspended")
                .phylum("viewed")
                .build());
    }

    public void trackBlockedDialogDisplayed() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_blocked")
                .phylum("viewed")
                .build());
    }

    /**
     * Uses phylum "clicked" and clazz "check_status" under the same kingdom as the blocked-dialog
     * view event, so the two can be compared.
     */
    public void trackBlockedDialogStatusButtonClicked() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_blocked")
                .phylum("clicked")
                .clazz("check_status")
                .build());
    }
}
