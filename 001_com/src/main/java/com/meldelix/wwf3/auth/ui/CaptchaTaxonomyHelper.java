/*
 * Sends analytics events for the email captcha flow, each with counter "flows" and kingdom
 * "email_captcha". The phylum names the step and the clazz the outcome, and every event goes to
 * the injected use case.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class CaptchaTaxonomyHelper {

  public TaxonomyUseCase taxonomyUseCase;

  @Inject
  public CaptchaTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public final void trackEvent(String phylum, String clazz) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("email_captcha")
        .phylum(phylum)
        .clazz(clazz)
        .build();

    taxonomyUseCase.execute(event);
  }

  public void trackCaptchaView() {
    trackEvent("view", null);
  }

  public void trackCaptchaDismissed(boolean success) {
    // A dismissal without success sends a null clazz, the same as the view event.
    trackEvent("dismissed", success ? "success" : null);
  }
}
