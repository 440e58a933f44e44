/*
 * Reports the user's display name and profile picture URL as one analytics event through the
 * injected TaxonomyUseCase.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;

public class UserTaxonomyHelper {
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public UserTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void trackDisplayNameAndProfileImage(final User user) {
    // Counter and kingdom are fixed as status and player_info, while phylum and genus carry the
    // name and the URL. user must be non-null, or the getter calls throw.
    final Words2ZTrackEvent taxonomyEvent = Words2ZTrackEvent.builder()
        .counter("status")
        .kingdom("player_info")
        .phylum(user.getDisplayName())
        .genus(user.getProfilePictureURL())
        .build();
    taxonomyUseCase.execute(taxonomyEvent);
  }
}
