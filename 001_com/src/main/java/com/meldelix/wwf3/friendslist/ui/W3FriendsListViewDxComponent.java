/*
 * Fragment-scoped subcomponent that combines the friends-list view module with the schedulers
 * module to inject a W3FriendsListFragment.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
        W3FriendsListViewDxModule.class,
        SchedulersDxModule.class
})
public interface W3FriendsListViewDxComponent {
    void inject(W3FriendsListFragment fragment);
}
