/*
 * Presents the solo-series entry cell of the find-more-games dialog. Its title and subtitle are
 * string resources, its avatar is a fixed drawable without a profile frame, and a tap runs the
 * solo-series navigator. The constructor stores the injected navigator, state manager and tracking
 * helper before setValues(). A tap is ignored once the interactor reference yields null.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

@AutoFactory
public class FindMoreGamesSoloSeriesCellPresenter extends FindMoreGamesCellPresenter {

    private SoloSeriesStateManager stateManager;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesNavigator navigator;

    public FindMoreGamesSoloSeriesCellPresenter(@Provided W3SoloSeriesNavigator navigator,
                               @Provided SoloSeriesStateManager stateManager,
                               @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        super(false);
        this.cellType = FindMoreGamesCellType.SOLO_SERIES;
        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.stateManager = stateManager;

        // This is called after cellType and all fields are assigned, so setValues sees a fully
        // built cell.
        setValues();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.fab_solo_progression);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.solo_progression_subtext);
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
            .avatarResource(R.drawable.icon_create_soloseries)
            .shouldShowProfileFrame(false)
            .build();
    }

    @Override
    public void onCTAClicked() {
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            navigator.execute(null);

            // The event string is read from the state manager at tap time, so it reflects the
            // current or next event when the cell is clicked, not when it was built. The matching
            // "viewed" event is logged by the dialog presenter.
            taxonomyHelper.trackNoTurnUXCell("clicked",
                stateManager.getCurrentOrNextEventString());
            interactor.onCTAClicked(cellType);
        }
    }
}
