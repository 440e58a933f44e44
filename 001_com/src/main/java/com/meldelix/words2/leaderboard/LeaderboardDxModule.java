/*
 * Dagger module built around one LeaderboardView. It exposes that view directly and, by cast, as
 * the entry presenter's Interactor, and derives the hosting activity from it. The module also
 * supplies a span size of 1 and the spacer flag read from that activity's resources. The
 * network-required section is assembled from two presenters, a named spacer factory and the span
 * size bound here.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardView;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class LeaderboardDxModule {

    private final LeaderboardView view;

    public LeaderboardDxModule(LeaderboardView view) {
        this.view = view;
    }

    @Provides
    public LeaderboardView provideLeaderboardView() {
        return view;
    }

    @Provides
    public LeaderboardEntryPresenter.Interactor provideLeaderboardInteractor() {
        // The view must also implement Interactor, or this cast throws a ClassCastException.
        return (LeaderboardEntryPresenter.Interactor) view;
    }

    @Provides @Named("span_size")
    public int provideSpanSize() {
        // Each leaderboard cell spans one column. The value reaches the network-required section
        // through the span_size name.
        return 1;
    }

    /**
     * The view must already be attached to a Words2UXBaseActivity when this is first requested, or
     * the cast fails.
     */
    @Provides @Singleton
    public Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides @Named("use_spacers")
    public boolean provideUseSpacers() {
        // Calls provideActivity directly rather than through the graph, and reads the flag from a
        // boolean resource of that activity.
        return provideActivity().getResources().getBoolean(R.bool.leaderboard_use_spacers);
    }

    @Provides @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                                 NetworkRequiredPresenter networkRequiredPresenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                                 @Named("span_size") int spanSize) {
        return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize);
    }

}
