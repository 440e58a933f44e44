/*
 * Presents the strategy-tip cell: rotateContent copies its title and subtitle from the tip
 * manager's active strategy, and a click runs the strategy dialog navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.managers.StrategyTipManager;
import com.meldelix.words2.navigators.StrategyDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.StrategyViewHolder;

import javax.inject.Inject;

public class StrategyPresenter extends RecyclerViewPresenter<Void> implements StrategyViewHolder.Presenter {

    private StrategyDialogNavigator strategyDialogNavigator;
    private StrategyTipManager strategyTipManager;

    @Inject
    public StrategyPresenter(StrategyTipManager strategyTipManager,
                             StrategyDialogNavigator strategyDialogNavigator) {
        super(StrategyViewHolder.class);
        this.strategyDialogNavigator = strategyDialogNavigator;
        this.strategyTipManager = strategyTipManager;
    }

    /**
     * Until this runs, getTitle and getSubtitle return whatever the inherited fields held. Each
     * call copies the tip that is active at that moment.
     */
    public void rotateContent() {
        this.title = strategyTipManager.getActiveStrategyTitle();
        this.subtitle = strategyTipManager.getActiveStrategySubtitle();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void onCellClicked() {
        // Passes no argument to the navigator.
        strategyDialogNavigator.execute(null);
    }
}
