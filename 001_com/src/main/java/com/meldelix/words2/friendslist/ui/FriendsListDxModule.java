/*
 * Supplies the friends list fragment's dependencies from the view handed to the constructor. The
 * view, its host activity and three named recycler adapters are scoped per fragment. The three
 * adapters are separate instances that share the one injected lifecycle listener. Four named
 * boolean settings each return false.
 */
package com.meldelix.words2.friendslist.ui;


import com.meldelix.words2.ui.friendslist.FriendsListView;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FriendsListDxModule {
    private final FriendsListView friendsListView;
    public FriendsListDxModule(FriendsListView view) {
        this.friendsListView = view;
    }

    @PerFragment
    @Provides
    public FriendsListView provideFriendsListView() {
        return friendsListView;
    }

    @PerFragment
    @Provides
    public Words2UXBaseActivity provideActivity() {
        // Casts the view's activity, so a host of any other type throws ClassCastException.
        return (Words2UXBaseActivity) friendsListView.getActivity();
    }

    @PerFragment
    @Provides
    @Named("friend_adapter")
    public RecyclerViewAdapter provideFriendRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        // Each named adapter gets its own instance; the names keep the three bindings of the same
        // type apart.
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @PerFragment
    @Provides
    @Named("invite_adapter")
    public RecyclerViewAdapter provideInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @PerFragment
    @Provides
    @Named("sms_invite_adapter")
    public RecyclerViewAdapter provideSmsInviteRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    /**
     * These settings carry no scope, which makes no difference because each one always yields
     * false.
     */
    @Provides
    @Named("upper_case_headers")
    public boolean provideUpperCaseHeaders() {
        return false;
    }

    @Provides
    @Named("has_search_header")
    public boolean provideHasSearchHeader() {
        return false;
    }

    @Provides
    @Named("facebook_connect_presenter_upper_case")
    public boolean provideFacebookConnectPresenterUpperCase() {
        return false;
    }

    @Provides
    @Named("add_spacers")
    public boolean provideAddSpacers() {
        return false;
    }
}
