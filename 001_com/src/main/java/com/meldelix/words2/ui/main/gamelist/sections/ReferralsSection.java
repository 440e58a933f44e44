/*
 * Shows a referrals header and widget pair in the game list when the referrals manager allows it,
 * and nothing otherwise. The two presenters are built once in the constructor and reused on every
 * call.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.referrals.ui.ReferralsWidgetHeaderPresenter;
import com.meldelix.words2.referrals.ui.ReferralsWidgetPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ReferralsSection implements Section {
    private final W2ReferralsManager referralsManager;
    private List<RecyclerViewPresenter> presenters;
    private ReferralsWidgetHeaderPresenter headerPresenter;

    /**
     * On tablets the widget gets cellPadding on its left and right and the header's offline
     * overlay is turned off. On phones the margins are left alone and the overlay stays on.
     */
    @Inject
    public ReferralsSection(W2ReferralsManager rm,
                            ReferralsWidgetHeaderPresenter hp,
                            ReferralsWidgetPresenter p,
                            @Named("is_tablet") boolean isTablet) {
        this.referralsManager = rm;
        if(isTablet) {
            p.setMargins(W2TabletGameListBuilder.cellPadding, 0, W2TabletGameListBuilder.cellPadding, 0);
        }
        presenters = new ArrayList<>();
        presenters.add(hp);
        presenters.add(p);

        headerPresenter = hp;
        headerPresenter.setShowOverlayWhenOffline(!isTablet);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The title is reread and uppercased in the default locale on every call, before the
        // visibility check, so it is refreshed even when the section ends up hidden.
        headerPresenter.setTitle(referralsManager.getWidgetHeaderString().toUpperCase());
        // When shown, the same list instance is returned each time, header first and then the
        // widget. When hidden, a fresh empty list is returned.
        if (referralsManager.showCellIfAppropriate()) {
            return presenters;
        } else {
            return new ArrayList<>();
        }
    }
}
