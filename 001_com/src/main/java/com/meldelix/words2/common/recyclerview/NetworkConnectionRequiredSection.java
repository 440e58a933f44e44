/*
 * Builds a fixed, ordered list of presenters once in the constructor: an additional spacer, then a
 * header or top spacer, the solo play presenter, a bottom spacer and the network-required
 * presenter. getPresenters hands out that same list each time.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Section holding the solo play and network required presenters. Depending on the
 * show_network_section_with_title resource, it starts with a titled header or with a
 * plain top spacer.
 */
public class NetworkConnectionRequiredSection implements Section {
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();

    @Inject
    public NetworkConnectionRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                            NetworkRequiredPresenter networkRequiredPresenter,
                                            @Named("spacer_factory") W2SpacerPresenterFactory w2SpacerPresenterFactory,
                                            @Named("span_size") int spanSize) {
        // Both injected presenters and all spacers share the injected span size, so every entry
        // gets the same span.
        soloPlayPresenter.setSpanSize(spanSize);
        networkRequiredPresenter.setSpanSize(spanSize);
        presenters.add(w2SpacerPresenterFactory.create(SpacerPosition.ADDITIONAL, spanSize));

        // Read from the application's resources, so the choice can differ by resource
        // configuration.
        boolean isShowNetworkSectionWithTitle = Words2Application.getInstance()
                .getResources()
                .getBoolean(R.bool.show_network_section_with_title);
        if(isShowNetworkSectionWithTitle) {
            TextHeaderPresenter showOrNewCreateSectionTitlePresenter = new TextHeaderPresenter(R.string.create_create_game);
            // The header is created here rather than injected, so its offline overlay is switched
            // off directly.
            showOrNewCreateSectionTitlePresenter.setShowOverlayWhenOffline(false);
            presenters.add(showOrNewCreateSectionTitlePresenter);
        } else {
            presenters.add(w2SpacerPresenterFactory.create(SpacerPosition.TOP, spanSize));
        }
        // Position in the list fixes the order getPresenters reports, so the bottom spacer sits
        // between solo play and network required.
        presenters.add(soloPlayPresenter);
        presenters.add(w2SpacerPresenterFactory.create(SpacerPosition.BOTTOM, spanSize));
        presenters.add(networkRequiredPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the internal list itself, so changes made by a caller alter this section.
        return presenters;
    }
}
