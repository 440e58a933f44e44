/*
 * Supplies the referral widget's rows to a sectioned list, either the header presenter followed by
 * the widget presenter or no rows at all. The header is told once, at construction, to show its
 * offline overlay. Each getPresenters call refreshes the header title from the referrals manager
 * before it decides whether the section appears.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReferralsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private final W2ReferralsManager referralsManager;

    private ReferralsWidgetHeaderPresenter headerPresenter;

    @Inject
    public ReferralsSection(W2ReferralsManager referralsManager, ReferralsWidgetHeaderPresenter referralsWidgetHeaderPresenter, ReferralsWidgetPresenter referralsWidgetPresenter) {
        this.referralsManager = referralsManager;
        this.presenters = new ArrayList<>();
        this.presenters.add(referralsWidgetHeaderPresenter);
        this.presenters.add(referralsWidgetPresenter);
        this.headerPresenter = referralsWidgetHeaderPresenter;
        headerPresenter.setShowOverlayWhenOffline(true);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The title is updated even when the section turns out empty, and it is upper-cased here
        // regardless of how the manager returns it.
        headerPresenter.setTitle(referralsManager.getWidgetHeaderString().toUpperCase());
        if (referralsManager.showCellIfAppropriate()) {
            return presenters;
        } else {
            // A fresh empty list is returned and the stored one is left intact, so both presenters
            // are still there on the next call.
            return new ArrayList<>();
        }
    }
}
