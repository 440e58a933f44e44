/*
 * A debug-menu link cell for one experiment: a click builds navigator data asking for a text page
 * of type EXPERIMENT_DETAILS that carries this cell's page data string, then hands it to the
 * navigator. The same navigator, page type and page data also go to the superclass constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

/**
 * A link presenter used in the 'Experiments' section of debug mode menu
 * which opens the details page of the given experiment.
 */

@AutoFactory
public class DebugExperimentDetailsPresenter extends DebugMenuPageWithLinkPresenter {

    public DebugMenuNavigator navigator;
    /**
     * The experiment identifier this cell opens, passed on unchanged as page data so the details
     * page can look that experiment up.
     */
    public String pageData;

    @Inject
    public DebugExperimentDetailsPresenter(@Provided DebugMenuNavigator navigator, String pageData) {
        super(navigator, DebugTextPageSection.PageType.EXPERIMENT_DETAILS, pageData);

        this.navigator = navigator;
        this.pageData = pageData;
    }

    @Override
    public void onCellClicked() {
        // Section type TEXT_PAGE together with page type EXPERIMENT_DETAILS selects the details
        // text page, and the page data names which experiment it shows.
        DebugMenuNavigatorData data = DebugMenuNavigatorData
                .builder()
                .setSectionType(DebugMenuSection.SectionType.TEXT_PAGE)
                .setPageType(DebugTextPageSection.PageType.EXPERIMENT_DETAILS)
                .setPageData(pageData)
                .build();
        navigator.execute(data);
    }
}
