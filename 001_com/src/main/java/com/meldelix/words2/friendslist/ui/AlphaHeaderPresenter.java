/*
 * Presenter for a friends-list section header that pairs header text with an optional badge count
 * and binds to AlphaHeaderViewHolder. The one-argument constructor leaves the count at zero, which
 * keeps the badge hidden.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

public class AlphaHeaderPresenter extends RecyclerViewPresenter<Void> implements AlphaHeaderViewHolder.Presenter {
    private String headerText;
    private int     badgeNumber;

    public AlphaHeaderPresenter(String headerText) {
        super(AlphaHeaderViewHolder.class);

        badgeNumber = 0;
        // Turns off the inherited showOverlayWhenOffline flag for header rows.
        showOverlayWhenOffline = false;
        this.headerText = headerText;
    }

    public AlphaHeaderPresenter(String headerText, int badgeNumber) {
        this(headerText);
        this.badgeNumber = badgeNumber;
    }

    public String getHeaderText() {
        return headerText;
    }

    public boolean getBadgeVisible() {
        // Any nonzero count shows the badge, negatives included; for example 3 shows it and 0
        // hides it.
        return badgeNumber != 0;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }
}
