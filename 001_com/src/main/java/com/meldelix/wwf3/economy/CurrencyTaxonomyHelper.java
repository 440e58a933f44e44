/*
 * Builds timestamped analytics events under the currency counter and hands each one to the
 * injected TaxonomyUseCase. The profile frame session start and the inventory spend failure each
 * fill fixed taxonomy levels from their arguments.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;

public class CurrencyTaxonomyHelper implements Words2AnalyticsConstants {
  public final TaxonomyUseCase taxonomyUseCase;

  @Inject
  public CurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void trackProfileFrameSessionStart(String profileFrameId) {
    Words2ZTrackEvent event = Words2ZTrackEvent
        .builder()
        .counter("currency")
        .kingdom("profile_frames")
        .phylum(profileFrameId)
        .clazz("session_start")
            .includeTimestamp(true)
        .build();
    taxonomyUseCase.execute(event);
  }

  public void trackSpendItemFailure(String spendPath,
                                    String itemKey,
                                    int quantity,
                                    int cost) {
    // Numbers travel as strings: cost goes into genus and quantity into value. Spending 3 of an
    // item at cost 50 gives genus "50" and value "3", while family is fixed to spend_fail and
    // class is the item key.
    Words2ZTrackEvent event = Words2ZTrackEvent
        .builder()
        .counter("currency")
        .kingdom("inventory")
        .phylum(spendPath)
        .family("spend_fail")
        .clazz(itemKey)
        .genus(String.valueOf(cost))
        .value(String.valueOf(quantity))
            .includeTimestamp(true)
        .build();
    taxonomyUseCase.execute(event);
  }
}
