/*
 * Sends the analytics events for the terms-of-service dialog through the injected use case, one
 * when it is shown and one when accept is clicked.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosTaxonomyHelper {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    TosTaxonomyHelper(final TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void onTosDialogShown() {
        taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom("tos").phylum("viewed").build());
    }

    public void onTosDialogAcceptClicked() {
        // Same counter and kingdom as the view event, with phylum "clicked" and clazz "accept".
        taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom("tos").phylum("clicked").clazz("accept").build());
    }
}
