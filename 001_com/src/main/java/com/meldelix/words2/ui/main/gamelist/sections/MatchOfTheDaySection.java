package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.discover.ui.DiscoverHeaderPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayViewModel;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a single match-of-the-day cell, optionally under a header, when the manager and remote
 * config both allow it.
 */
public class MatchOfTheDaySection implements Section {
    private final Words2Application application;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final MatchOfTheDayPresenterFactory presenterFactory;
    private final DiscoverHeaderPresenter headerPresenter;
    private boolean headerShown = false;

    @Inject
    public MatchOfTheDaySection(final Words2Application application,
                                final MatchOfTheDayEOSConfig eosConfig,
                                final MatchOfTheDayManager motdManager,
                                final MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                final MatchOfTheDayPresenterFactory presenterFactory,
                                final DiscoverHeaderPresenter headerPresenter) {
        this.application = application;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = motdManager;
        this.taxonomyHelper = taxonomyHelper;
        this.presenterFactory = presenterFactory;
        this.headerPresenter = headerPresenter;
    }

    public boolean isEnabledStandAlone() {
        return this.eosConfig.isCellSectionOwn();
    }

    public boolean isEnabledYourTurn() {
        return this.eosConfig.isCellSectionYourTurn();
    }

    /**
     * All four conditions must hold; a null MOTD user alone is enough to hide the cell.
     */
    public boolean isEnabledMatchOfTheDayCell() {
        return this.matchOfTheDayManager.isExperimentEnabled() &&
               this.matchOfTheDayManager.getUserEnabled() &&
               this.matchOfTheDayManager.wantToShow() &&
               this.matchOfTheDayManager.getMOTDUser() != null;
    }

    /**
     * The title is only applied when the header is shown; an empty title leaves the header's
     * previous title unchanged.
     */
    public void setShowHeader(final boolean showHeader, boolean showYourMovesTitle) {
        this.headerShown = showHeader;
        if (this.headerShown) {
            String title;
            if (showYourMovesTitle) {
                title = this.application.getString(R.string.gamelist_your_moves);
            } else {
                title = this.eosConfig.getCellTitle();
            }
            if (!TextUtils.isEmpty(title)) {
                this.headerPresenter.setTitle(title.toUpperCase());
            }
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // Unlike isEnabledMatchOfTheDayCell, this gate uses the config's isEnabled rather than the
        // experiment and user flags.
        if (this.matchOfTheDayManager.wantToShow() && this.eosConfig.isEnabled()) {
            DiscoverUser user = this.matchOfTheDayManager.getMOTDUser();

            if (user == null) {
                // Session start is tracked as false when there is no user to show, so it is
                // recorded whether or not a cell appears.
                this.taxonomyHelper.trackSessionStart(false);
            } else {
                if (this.headerShown) {
                    presenters.add(this.headerPresenter);
                }

                // Reward strings are regenerated before the view model is built so it reads
                // current values.
                this.eosConfig.generateRewardStrings();
                // The last argument is true when no header is shown, letting the cell itself carry
                // the title.
                MatchOfTheDayViewModel viewModel = MatchOfTheDayViewModel.create(this.application, eosConfig, user, !headerShown);
                presenters.add(this.presenterFactory.create(viewModel));
                taxonomyHelper.trackSessionStart(true);
            }
        }

        return presenters;
    }
}
