/*
 * Builds analytics events for event-challenge UI and hands each one to TaxonomyUseCase.execute.
 * Every event uses counter "flows" and kingdom "events". Inline notifications use phylum
 * "toaster", with the caller's class and a "displayed" or "clicked" family. Reward dialogs use
 * phylum "congrats", with "displayed" or "clicked" in the class slot and no family set.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.presenter.TaxonomyUseCase;

import javax.inject.Inject;

public class EventChallengeTaxonomyHelper implements Words2AnalyticsConstants {
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public EventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * notifClass goes into the class slot unchanged, so each notification type is counted under its
   * own class.
   */
  public void trackInlineNotifDisplayed(String notifClass) {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("events")
        .phylum("toaster")
        .clazz(notifClass)
        .family("displayed")
        .build();

    taxonomyUseCase.execute(trackEvent);
  }

  public void trackInlineNotifClicked(String notifClass) {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("events")
        .phylum("toaster")
        .clazz(notifClass)
        .family("clicked")
        .build();

    taxonomyUseCase.execute(trackEvent);
  }

  /**
   * Here "displayed" sits in the class slot rather than the family slot, one level higher than for
   * toaster events.
   */
  public void trackRewardDialogDisplayed() {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("events")
        .phylum("congrats")
        .clazz("displayed")
        .build();

    taxonomyUseCase.execute(trackEvent);
  }

  public void trackRewardDialogClicked() {
    Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("events")
        .phylum("congrats")
        .clazz("clicked")
        .build();

    taxonomyUseCase.execute(trackEvent);
  }
}
