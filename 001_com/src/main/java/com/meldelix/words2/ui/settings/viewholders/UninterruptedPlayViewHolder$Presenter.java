/*
 * Supplies an uninterrupted-play row's title, button text and background, and handles its button.
 */
package com.meldelix.words2.ui.settings.viewholders;

public interface UninterruptedPlayViewHolder$Presenter
{
    int getTitle();
    String getActionItem();
    int getBackgroundResource();
    void onActionButtonClicked();
}
