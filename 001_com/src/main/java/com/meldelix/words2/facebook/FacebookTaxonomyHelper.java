package com.meldelix.words2.facebook;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

/**
 * Sends Facebook invite and reconnect events as taxonomy events; every event uses the "flows"
 * counter.
 */
public class FacebookTaxonomyHelper implements Words2AnalyticsConstants {

  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public FacebookTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Track an FB invite button viewed
   */
  public void trackFbInviteButtonViewed() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("button")
        .clazz("viewed")
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Track an FB invite button clicked
   */
  public void trackFbInviteButtonClicked() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("button")
        .clazz("clicked")
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Track an FB invite dialog viewed
   */
  public void trackFbInviteDialogViewed() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("dialog")
        .clazz("viewed")
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Track when the FB invite dialog is user cancelled
   */
  public void trackFbInviteDialogCancelled() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("dialog")
        .clazz("cancel")
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Track an FB invite dialog sent
   */
  public void trackFbInviteDialogSent(int requestIdsCount) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("dialog")
        .clazz("request_sent")
        .value(String.valueOf(requestIdsCount))   // The value here is the count of FB Request Ids created
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Track an FB invite dialog error
   */
  public void trackFbInviteDialogError(String error) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_invite")
        .phylum("dialog")
        .clazz("error")
        .family(error)
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Tracking for the FB Reconnect dialog when it is displayed
   */
  public void trackFbReconnectDialogViewed(Integer page) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_connect")
        .phylum("dialog")
        .clazz("reconnect")
        .family("viewed")
        .genus(pageTag(page))
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Tracking for when user chooses the "Yes" option
   */
  public void trackFbReconnectPositive(Integer page) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_connect")
        .phylum("dialog")
        .clazz("reconnect")
        .family("click_yes")
        .genus(pageTag(page))
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Tracking for when user chooses the "Cancel"/negative option
   */
  public void trackFbReconnectNegative(Integer page) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows")
        .kingdom("fb_connect")
        .phylum("dialog")
        .clazz("reconnect")
        .family("click_cancel")
        .genus(pageTag(page))
        .build();

    taxonomyUseCase.execute(event);
  }

  /**
   * Turns a zero-based page index into a one-based tag: 0 gives "page_1" and 2 gives "page_3".
   * Null gives "".
   */
  private static String pageTag(Integer page) {
    return (page == null) ? "" : "page_" + (page + 1);
  }
}
