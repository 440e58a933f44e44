/*
 * Builds analytics events for the badge case filter drawer and carousel banner and passes each one
 * to the injected TaxonomyUseCase. Every event shares counter "flows", kingdom "badge_case" and a
 * timestamp. The methods differ only in phylum and clazz, and, for selections, a family taken from
 * the FilterFamily enum. The helper holds no state beyond the use case, so its methods may be
 * called in any order.
 */
package com.meldelix.wwf3.badge;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.badge.data.BadgeType;

import javax.inject.Inject;

public class FilterDrawerTaxonomyHelper implements Words2AnalyticsConstants {
  private final TaxonomyUseCase mTaxonomyUseCase;

  /**
   * Maps each filter option to the text sent as the event family and to a BadgeType. ALL pairs
   * with BadgeType.INVALID rather than with one of the real types.
   */
  public enum FilterFamily {
    ALL("all", BadgeType.INVALID),
    WEEKLY_CHALLENGE("weekly_challenge", BadgeType.WEEKLY_CHALLENGE),
    SOLO_CHALLENGE("solo_challenge", BadgeType.SOLO_SERIES),
    EVENTS("events", BadgeType.EVENT);

    public final String mText;
    public final BadgeType mBadgeType;

    FilterFamily(String text, BadgeType badgeType) {
      mText = text;
      mBadgeType = badgeType;
    }

    public final String getFilterText() {
      return mText;
    }

    public final BadgeType getBadgeType() {
      return mBadgeType;
    }
  }

  @Inject
  public FilterDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    mTaxonomyUseCase = taxonomyUseCase;
  }

  /**
   * Sends only counter and kingdom, with no phylum or clazz, unlike the open and close events. An
   * event is built and sent on every call, and nothing is cached or deduplicated, so two taps send
   * two events.
   */
  public void onFilterDrawerClicked() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                               .counter("flows")
                                               .kingdom("badge_case")
                                               .includeTimestamp(true)
                                               .build();
    mTaxonomyUseCase.execute(event);
  }

  public void onFilterDrawerOpened() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                               .counter("flows")
                                               .kingdom("badge_case")
                                               .phylum("filter")
                                               .clazz("opened")
                                               .includeTimestamp(true)
                                               .build();
    mTaxonomyUseCase.execute(event);
  }

  public void onFilterDrawerClosed() {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                               .counter("flows")
                                               .kingdom("badge_case")
                                               .phylum("filter")
                                               .clazz("closed")
                                               .includeTimestamp(true)
                                               .build();
    mTaxonomyUseCase.execute(event);
  }

  /**
   * Family carries the option's filter text, so SOLO_CHALLENGE sends "solo_challenge". A null
   * filterFamily throws NullPointerException before any event is sent.
   */
  public void onFilterOptionSelected(FilterFamily filterFamily) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                               .counter("flows")
                                               .kingdom("badge_case")
                                               .phylum("filter")
                                               .clazz("clicked")
                                               .family(filterFamily.getFilterText())
                                               .includeTimestamp(true)
                                               .build();
    mTaxonomyUseCase.execute(event);
  }

  /**
   * Has the same shape as a filter selection but uses phylum "banner", so phylum alone tells
   * carousel taps apart from drawer picks.
   */
  public void onBadgeCaseCarouselClicked(FilterFamily filterFamily) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                               .counter("flows")
                                               .kingdom("badge_case")
                                               .phylum("banner")
                                               .clazz("clicked")
                                               .family(filterFamily.getFilterText())
                                               .includeTimestamp(true)
                                               .build();
    mTaxonomyUseCase.execute(event);
  }
}
