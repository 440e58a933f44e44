/*
 * Presents one cross-promotion milestone as a cell in the find-more-games list. The constructor
 * fixes the cell type and colors, then calls setValues. The getters feed the milestone's title,
 * caption and icon to the view. A call-to-action click opens or installs the promoted app,
 * activates the milestone, logs a tracking event and notifies the interactor.
 */
package com.meldelix.words2.xpromo.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesXPromoCellPresenter extends FindMoreGamesCellPresenter {
    private FindMoreGamesTaxonomyHelper taxonomyHelper;
    private XPromoMilestone milestone;
    private XPromoNavigator navigator;
    private XPromoManager manager;

    @Inject
    public FindMoreGamesXPromoCellPresenter(@Provided XPromoNavigator navigator,
            @Provided XPromoManager manager,
            @Provided FindMoreGamesTaxonomyHelper taxonomyHelper,
            XPromoMilestone milestone) {
        super(false);
        this.navigator = navigator;
        this.manager = manager;
        this.milestone = milestone;
        // Relies on context having been set by the superclass before these colors are read.
        this.backgroundColor = context.getResources().getColor(R.color.xpromo_cell_bg_color);
        this.ctaColor = context.getResources().getColor(R.color.xpromo_cta_color);
        this.cellType = FindMoreGamesCellType.XPROMO;
        this.taxonomyHelper = taxonomyHelper;
        // Called last because getTitle, getDescription and getAvatarData dereference milestone, so
        // anything reached from here must run after milestone is assigned.
        this.setValues();
    }

    @Override
    public String getTitle() {
        return milestone.title();
    }

    @Override
    public String getDescription() {
        return milestone.caption();
    }

    @Override
    public AvatarViewData getAvatarData() {
        // Uses the milestone's app icon as the avatar, with the profile frame turned off.
        return getAvatarViewDataBuilder()
                .avatarUrl(milestone.iconUrl())
                .shouldShowProfileFrame(false)
                .build();
    }

    @Override
    public void onCTAClicked() {
        // Navigation runs first, then activation and tracking; the event is tagged noturn_ux and
        // network_cell and carries the milestone name and the game id as text, so 42 becomes "42".
        this.navigator.execute(this.milestone);
        this.manager.activateMilestone(milestone);
        this.taxonomyHelper.trackFlowsXPromo("noturn_ux", "click", "network_cell", milestone.milestoneName(), null, String.valueOf(milestone.gameId()));

        // The interactor is notified last, and only if the reference still yields one.
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            interactor.onCTAClicked(cellType);
        }
    }
}
