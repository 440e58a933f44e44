/*
 * Supplies everything a discover list entry shows, already resolved into pixel widths, visibility
 * constants, colors and fonts, and receives that entry's profile and call-to-action clicks.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.graphics.Typeface;

public interface DiscoverEntryViewHolder$Presenter {
    int getEntryWidthInPixels();
    long getOpponentId();
    String getOpponentInitial();
    String getProfilePicUrl();
    int getPresenceVisibility();

    String getTitle();
    int getTitleVisibility();

    String getSubtitle();
    int getSubtitleVisibility();
    int getSubtitleColor();
    Typeface getSubtitleFont();
    String getDescription();

    String getCTAButtonText();
    int getCTAButtonVisibility();

    void onCTAClicked();
    void onProfileClicked();
}
