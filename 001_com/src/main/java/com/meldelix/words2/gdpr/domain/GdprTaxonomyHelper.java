/*
 * Sends GDPR-related analytics events. Each public method builds one Words2ZTrackEvent with
 * counter "flows" and a fixed kingdom/phylum/clazz/family/genus path, then passes it to the
 * injected TaxonomyUseCase. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GdprTaxonomyHelper implements Words2AnalyticsConstants {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    GdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * Path is settings > game_settings_screen > clicked > data_request, with no genus.
     */
    public void trackClickSettingsPlayerDataRequest() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("data_request")
                .build()
        );
    }

    /**
     * Same path as trackClickSettingsPlayerDataRequest except family data_request_screen plus
     * genus make_request, so the two clicks differ from the family level down.
     */
    public void trackClickRequestDataButton() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("game_settings_screen")
                .clazz("clicked")
                .family("data_request_screen")
                .genus("make_request")
                .build()
        );
    }

    /**
     * Only kingdom and phylum are set; clazz and the levels below stay unset.
     */
    public void trackBlockedDialogDisplayed() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_blocked")
                .phylum("viewed")
                .build()
        );
    }

    public void trackBlockedDialogStatusButtonClicked() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_blocked")
                .phylum("clicked")
                .clazz("check_status")
                .build()
        );
    }

    public void trackSuspendedDialogViewed() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("account_suspended")
                .phylum("viewed")
                .build()
        );
    }

    /**
     * The caller's values go in unchanged: url becomes the phylum and isDeepLink the clazz string.
     * For example, ("terms", true) gives kingdom tos, phylum terms, clazz "true".
     */
    public void trackTosDialogLinkLaunched(String url, boolean isDeepLink) {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("tos")
                .phylum(url)
                .clazz(isDeepLink ? "true" : "false")
                .build()
        );
    }
}
