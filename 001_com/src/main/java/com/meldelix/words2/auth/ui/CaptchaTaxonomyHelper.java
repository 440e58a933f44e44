/*
 * Sends analytics events for the email captcha flow through the injected use case. Each event uses
 * the "flows" counter and the "email_captcha" kingdom, and differs only in phylum and class.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class CaptchaTaxonomyHelper {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public CaptchaTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackCaptchaView() {
        trackEvent("view", null);
    }

    public void trackCaptchaDismissed(boolean success) {
        // A failed dismissal sends a null class, the same as a view event, so only success is
        // marked.
        trackEvent("dismissed", success ? "success" : null);
    }

    /**
     * Builds a new event on every call, so no event state is shared between calls.
     */
    private void trackEvent(String phylum, String clazz) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().
                counter("flows").
                kingdom("email_captcha").
                phylum(phylum).
                clazz(clazz).
                build();

        taxonomyUseCase.execute(event);
    }
}
