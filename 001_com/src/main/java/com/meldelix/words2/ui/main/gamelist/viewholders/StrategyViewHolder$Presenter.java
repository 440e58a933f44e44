package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * Supplies the text and click handling for one strategy cell.
 */
public interface StrategyViewHolder$Presenter {
    public void onCellClicked();
    public String getTitle();
    public String getSubtitle();
}
