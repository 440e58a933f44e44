package com.meldelix.words2.ui.friendslist;

import com.meldelix.wwf3.SchedulersDxModule;

import dagger.Subcomponent;

import javax.inject.Singleton;

/** The Dagger component that defines what can be injected */
@Subcomponent(modules = {FriendsListDxModule.class, SchedulersDxModule.class})
@Singleton
public interface FriendsListDxComponent {
  // Fills the fragment's injected fields from FriendsListDxModule and SchedulersDxModule bindings.
  void inject(W2FriendsListFragment fragment);
}
