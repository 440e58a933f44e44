/*
 * Takes one GameListView at construction and exposes it as the activity, as the view itself and as
 * two presenter interactors. It also wires the list cache, the builder factory and the recycler
 * adapter around that view. Every binding is Singleton, so within one component each is created
 * once and then shared.
 */
package com.meldelix.words2.ui.main.gamelist;



import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.words2.referrals.ui.ReferralsWidgetPresenter;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.gameslist.GameListCache;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class GameListViewDxModule {
    /**
     * Every view-derived binding below reads this one instance, so a different view needs a new
     * module.
     */
    private final GameListView gameListView;

    public GameListViewDxModule(GameListView gameListView) {
        this.gameListView = gameListView;
    }

    @Provides
    @Singleton
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the activity is not a Words2UXBaseActivity; a null activity
        // passes the cast and then fails in the factory's null check.
        return (Words2UXBaseActivity) gameListView.getActivity();
    }

    @Provides
    @Singleton
    public GameListView provideGameListView() {
        return gameListView;
    }

    @Provides
    @Singleton
    public W2GameListBuilderFactory provideGameListBuilderFactory(@Named("is_tablet") boolean isTablet,
                                                                  W2GameListCache cache,
                                                                  GameListViewDxComponent component) {
        return new W2GameListBuilderFactory(isTablet, cache, component);
    }

    @Provides
    @Singleton
    public GameListCache provideGameListCache(W2GameListCache cache) {
        return cache;
    }

    @Provides
    @Singleton
    public RecyclerViewAdapter provideRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Singleton
    public FacebookPresenter.Interactor provideFacebookPresenterInteractor() {
        // Calls the method directly rather than through the component, so it casts the stored
        // field; the view must implement FacebookPresenter.Interactor or this throws
        // ClassCastException.
        return (FacebookPresenter.Interactor) provideGameListView();
    }

    @Provides
    @Singleton
    public ReferralsWidgetPresenter.Interactor provideReferralsWidgetPresenterInteractor() {
        // Same cast approach: the view must also implement ReferralsWidgetPresenter.Interactor.
        return (ReferralsWidgetPresenter.Interactor) provideGameListView();
    }
}
