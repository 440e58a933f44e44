/*
 * Sends a single analytics event through the injected TaxonomyUseCase when the unclaimed
 * mystery-box cell is clicked; the event carries fixed counter, kingdom and class values.
 */
package com.meldelix.wwf3.rewarddrawer;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class RewardDrawerTaxonomyHelper
{
  private final TaxonomyUseCase taxonomyUseCase;

  @Inject
  public RewardDrawerTaxonomyHelper(TaxonomyUseCase taxonomyUseCase)
  {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void onUnclaimedMysteryBoxesCellClicked()
  {
    // All three values are constant strings, so each call builds the same event, with timestamp
    // inclusion turned on.
    Words2ZTrackEvent event =
        Words2ZTrackEvent.builder().counter("mystery_box").kingdom("clicked").clazz("unclaimed").includeTimestamp(true).build();

    taxonomyUseCase.execute(event);
  }
}
