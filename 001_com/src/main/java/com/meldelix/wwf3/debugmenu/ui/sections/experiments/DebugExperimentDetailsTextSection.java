/*
 * Fills the experiment details text page: each getPresenters call looks up the optimization named
 * by the page data, turns its variant and each of its variables into "name: value" lines, stores
 * them with setStrings and lets the base section return the presenters.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The details screen for experiments, which is provided a page data in the form of a String
 * holding the experiment name selected from the Experiments list.
 */

public class DebugExperimentDetailsTextSection extends DebugTextBaseSection {

    public EOSManager eosManager;

    @Inject
    public DebugExperimentDetailsTextSection(EOSManager eosManager) {
        super(DebugTextPageSection.PageType.EXPERIMENT_DETAILS);
        this.eosManager = eosManager;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_experiments_details;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<String> detailsStrings = new ArrayList<>();
        // Runs on every call, so the details are recomputed from the manager each time presenters
        // are requested.
        Optimization optimization = eosManager.getOptimization(getPageData());
        // An unknown name gives a null optimization, leaving the list empty, and that empty list
        // is still passed to setStrings.
        if (optimization != null) {
            detailsStrings.add("Variant: " + optimization.getVariant());

            // For example, variant "B" with variables {color=red} yields "Variant: B" then "color:
            // red"; variable lines follow the map's iteration order.
            for (Map.Entry<String, String> entry : optimization.getVariables().entrySet()) {
                detailsStrings.add(entry.getKey() + ": " + entry.getValue());
            }
        }

        setStrings(detailsStrings);
        return super.getPresenters();
    }
}
