/*
 * Builds the Experiments debug section list: setupSectionPresenters lays out a top spacer, the
 * count cell, a spacer, a header, one details link per experiment ID in sorted order, and a bottom
 * spacer. The count cell is injected ready-made, while each link comes from
 * DebugExperimentDetailsPresenterFactory with its experiment ID as page data, so clicking it opens
 * the details text page for that ID.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.words2.eos.domain.EOSManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The 'Experiments' section in debug mode that displays the number of experiments
 * and a sorted list of experiments whose details can be viewed.
 */
public class DebugExperimentSection extends DebugMenuSection {

    public DebugExperimentCountPresenter countPresenter;
    public DebugExperimentDetailsPresenterFactory detailsPresenterFactory;
    public EOSManager eosManager;

    @Inject
    public DebugExperimentSection(DebugExperimentCountPresenter countPresenter,
                                  DebugExperimentDetailsPresenterFactory detailsPresenterFactory,
                                  EOSManager eosManager) {
        this.countPresenter = countPresenter;
        this.detailsPresenterFactory = detailsPresenterFactory;
        this.eosManager = eosManager;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.EXPERIMENTS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_experiments;
    }

    @Override
    public void setupSectionPresenters() {
        // A fresh list is made on each call, so running setup again rebuilds the section instead
        // of appending duplicate cells.
        this.presenters = new ArrayList<>();
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        this.presenters.add(countPresenter);
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        this.presenters.add(new W3TextHeaderPresenter(R.string.debug_experiments_view_details));

        List<String> experimentIds = eosManager.getAllOptimizations();
        // Sorts the returned list in place by natural String order, e.g. ["b", "A", "a"] becomes
        // ["A", "a", "b"]; with no experiments, only the spacers, count cell and header remain.
        Collections.sort(experimentIds);

        for (String experimentId : experimentIds) {
            this.presenters.add(detailsPresenterFactory.create(experimentId));
        }

        this.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }
}
