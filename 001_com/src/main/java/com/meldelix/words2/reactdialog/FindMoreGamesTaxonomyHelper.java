/*
 * Builds timestamped analytics events on the "flows" counter from caller-supplied taxonomy fields,
 * and hands each one to the injected TaxonomyUseCase. The three methods differ only in how the
 * kingdom is set and whether family and genus are filled.
 */
package com.meldelix.words2.reactdialog;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

import javax.inject.Inject;

public class FindMoreGamesTaxonomyHelper implements Words2AnalyticsConstants {
    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public FindMoreGamesTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackReactEvent(FindMoreGamesDialogPresenter.FindMoreGamesDialogType findMoreGamesDialogType, String phylum, String clazz, String value) {
        // REACT maps to react_experience; any other dialog type, or null, maps to
        // react_experience_discover.
        String kingdom = (findMoreGamesDialogType == FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT) ? "react_experience" : "react_experience_discover";
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .value(value)
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * The kingdom is fixed to noturn_ux, and family and genus stay unset.
     */
    public void trackNoTurnUX(String phylum, String clazz, String value) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("noturn_ux")
                .phylum(phylum)
                .clazz(clazz)
                .value(value)
                .includeTimestamp(true)
                .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * The only variant where the caller chooses the kingdom and also sets family and genus.
     */
    public void trackFlowsXPromo(String kingdom, String phylum, String clazz, String family, String genus, String value) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .family(family)
                .genus(genus)
                .value(value)
                .includeTimestamp(true)
                .build();
        taxonomyUseCase.execute(event);
    }
}
