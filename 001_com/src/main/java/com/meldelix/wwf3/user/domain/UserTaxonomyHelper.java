/*
 * Turns a User into one tracking event and hands it to the injected TaxonomyUseCase to run.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.user.data.User;

import javax.inject.Inject;

public class UserTaxonomyHelper {
    public TaxonomyUseCase taxonomyUseCase;

    @Inject
    public UserTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackDisplayNameAndProfileImage(User user) {
        // The display name goes into phylum and the picture URL into genus. user must be non-null,
        // since both getters are called on it.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("status")
                .kingdom("player_info")
                .phylum(user.getDisplayName())
                .genus(user.getProfilePictureURL())
                .build();
        taxonomyUseCase.execute(event);
    }
}
