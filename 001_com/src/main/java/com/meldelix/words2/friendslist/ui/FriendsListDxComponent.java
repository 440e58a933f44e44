package com.meldelix.words2.friendslist.ui;

import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(
        modules = {FriendsListDxModule.class, SchedulersDxModule.class}
)
public interface FriendsListDxComponent {
    void inject(W2FriendsListFragment fragment);
}
