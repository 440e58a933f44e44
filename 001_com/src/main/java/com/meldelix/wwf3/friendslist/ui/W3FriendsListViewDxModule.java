/*
 * Supplies the friends-list screen's bindings, all derived from the view passed in at
 * construction: the view itself, its activity, a spacer presenter factory, and four named boolean
 * flags that are all fixed at true. The view and activity bindings are fragment-scoped, while the
 * spacer factory and the flags carry no scope.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewPresenterFactory;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class W3FriendsListViewDxModule {
    private final W3FriendsListView view;

    public W3FriendsListViewDxModule(W3FriendsListView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    public W3FriendsListView provideFriendsListView() {
        return this.view;
    }

    @Provides
    @Named("spacer_factory")
    public RecyclerViewPresenterFactory provideSpacerFactory() {
        // With no scope on this method, each request gets a new W3SpacerFactory.
        return new W3SpacerFactory();
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The view's getActivity must return a Words2UXBaseActivity or null; any other activity
        // type throws ClassCastException here.
        return (Words2UXBaseActivity) this.view.getActivity();
    }

    @Provides
    @Named("add_spacers")
    public boolean provideAddSpacers() {
        return true;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return true;
    }

    @Provides
    @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return true;
    }

    @Provides
    @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return true;
    }
}
