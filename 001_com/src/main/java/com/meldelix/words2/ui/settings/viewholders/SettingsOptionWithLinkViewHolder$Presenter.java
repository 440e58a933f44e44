/*
 * Supplies what a link-style settings row displays and whether offline disables it, and receives
 * its clicks.
 */
package com.meldelix.words2.ui.settings.viewholders;

public interface SettingsOptionWithLinkViewHolder$Presenter
{
    void onCellClicked();
    String getTitleString();
    int getBackgroundResource();
    int getTextColor();
    boolean isDisabledWhenOffLine();
    boolean isOffLine();
}
