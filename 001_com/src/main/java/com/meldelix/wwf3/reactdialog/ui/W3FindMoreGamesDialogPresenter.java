/*
 * Extends the shared find-more-games dialog presenter with two game-specific cells, a solo-series
 * cell and a co-op cell. Each cell is built only when its feature check passes in a NOTURN dialog.
 * injectProtocolComponent() fills the @Inject fields through the W3 component. getFeatureCells()
 * then uses those fields to choose the cells, shouldUseCheckboxes() uses the same checks to decide
 * on checkboxes, and initDialogData() logs a "viewed" event for each listed cell.
 */
package com.meldelix.wwf3.reactdialog.ui;

import androidx.annotation.CallSuper;

import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3FindMoreGamesDialogPresenter extends FindMoreGamesDialogPresenter {

    @Inject FABEOSConfig fabConfig;

    @Inject CoopEOSConfig coopConfig;
    @Inject CoopManager coopManager;
    @Inject CoopTaxonomyHelper coopTaxonomyHelper;
    @Inject CoopJoinGameDialogNavigator coopJoinGameDialogNavigator;
    @Inject FindMoreGamesCoopCellPresenterFactory coopCellPresenterFactory;
    @Inject FindMoreGamesSoloSeriesCellPresenterFactory soloSeriesCellPresenterFactory;
    @Inject
    W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper;
    @Inject SoloSeriesStateManager soloSeriesStateManager;
    @Inject SoloSeriesUIStateManager soloSeriesUIStateManager;
    @Inject CoopEOSConfig coopNoTurnConfig;

    public W3FindMoreGamesDialogPresenter(FindMoreGamesDialogData data) {
        super(data);
    }

    @Override
    public void injectProtocolComponent() {
        // Every @Inject field below stays null until this runs. This presenter is passed into
        // FindMoreGamesDxModule when the component is built.
        W3ComponentProvider.get().provideW3FindMoreGamesDxComponent(
            new FindMoreGamesDxModule(this))
            .inject(this);
    }

    @CallSuper
    @Override
    public void initDialogData() {
        // The superclass call comes first, and the loop then reads cellPresenters as that call
        // left them. Any cell type other than SOLO_SERIES or COOP logs nothing.
        super.initDialogData();
        for (FindMoreGamesCellPresenter mCellPresenter : cellPresenters) {
            switch (mCellPresenter.getCellType()) {
                case SOLO_SERIES:
                    soloSeriesTaxonomyHelper.trackNoTurnUXCell("viewed", soloSeriesStateManager.getCurrentOrNextEventString());
                    break;
                case COOP:
                    coopTaxonomyHelper.trackEntryPointInteractions("noturn_ux",
                        "viewed", CoopGameType.LIGHTNING_ROUND);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public List<FindMoreGamesCellPresenter> getFeatureCells() {
    	List<FindMoreGamesCellPresenter> cells = new ArrayList<>();
    	// The order is fixed: solo series first, then co-op. For a NOTURN dialog where both checks
    	// pass, the list is [solo, coop]. For any other dialog type both checks fail and the list
    	// is empty.
    	if (collectCheckedCells()) {
            cells.add(soloSeriesCellPresenterFactory.create());
        }
        if (updateDialogView()) {
            cells.add(coopCellPresenterFactory.create());
        }
    	return cells;
    }

    // Whether the co-op cell is shown in the no-turn dialog
    private boolean updateDialogView() {
        return coopManager.isCoopFeatureEnabled() && coopNoTurnConfig.isNoTurnUXEnabled() && dialogType == FindMoreGamesDialogType.NOTURN;
    }

    @Override
    public boolean shouldUseCheckboxes() {
        // Returns true for NEW_REACT, or whenever neither feature cell would be added. For
        // example, a NOTURN dialog with co-op shown and solo series hidden gives false.
        return dialogType == FindMoreGamesDialogType.NEW_REACT || (!collectCheckedCells() && !updateDialogView());
    }

    // Whether the solo series cell is shown in the no-turn dialog
    private boolean collectCheckedCells() {
        return soloSeriesUIStateManager.shouldShowInNoTurnUX() && dialogType == FindMoreGamesDialogType.NOTURN;
    }

    @Override
    public boolean shouldShowXPromoCell() {
        return false;
    }
}
