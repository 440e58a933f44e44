/*
 * Fixed block for when a network connection is required. The constructor builds it once, giving
 * every presenter the injected span size, and getPresenters returns that same list on every call.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkConnectionRequiredSection implements Section {

    /**
     * Filled only in the constructor. getPresenters hands out this very list, so a caller that
     * changes it changes the section.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();

    @Inject
    public NetworkConnectionRequiredSection(final SoloPlayPresenter soloPlayPresenter,
                                            final NetworkRequiredPresenter networkRequiredPresenter,
                                            @Named("spacer_factory") final W2SpacerPresenterFactory spacerPresenterFactory,
                                            @Named("span_size") final int pSpanSize) {

        soloPlayPresenter.setSpanSize(pSpanSize);
        networkRequiredPresenter.setSpanSize(pSpanSize);

        presenters.add(spacerPresenterFactory.create(SpacerPosition.ADDITIONAL, pSpanSize));

        // A boolean resource chooses between a titled header and a TOP spacer. The final order is
        // the ADDITIONAL spacer, then the header or the TOP spacer, then the solo-play cell, the
        // BOTTOM spacer and the network-required cell.
        if (Words2Application.getInstance().getResources().getBoolean(R.bool.show_network_section_with_title)) {
            TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.create_create_game);
            // This header keeps no offline overlay.
            headerPresenter.setShowOverlayWhenOffline(false);
            presenters.add(headerPresenter);
        } else {
            presenters.add(spacerPresenterFactory.create(SpacerPosition.TOP, pSpanSize));
        }
        presenters.add(soloPlayPresenter);
        presenters.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM, pSpanSize));
        presenters.add(networkRequiredPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
