/*
 * Builds FriendsFABMenuAction instances for Dagger: each get() asks the provider for a
 * FriendsListNavigator, passes it to the constructor, then runs the members injector on the new
 * object before returning it.
 */
package com.meldelix.words2.ui.fabmenu;

import com.meldelix.words2.navigators.FriendsListNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsFABMenuAction_Factory implements Factory<FriendsFABMenuAction> {
  private final MembersInjector<FriendsFABMenuAction> membersInjector;
  private final Provider<FriendsListNavigator> friendsListNavigatorProvider;

  public FriendsFABMenuAction_Factory(MembersInjector<FriendsFABMenuAction> membersInjector, Provider<FriendsListNavigator> friendsListNavigatorProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendsListNavigatorProvider != null;
    this.friendsListNavigatorProvider = friendsListNavigatorProvider;
  }

  @Override
  public final FriendsFABMenuAction get() {  
    return MembersInjectors.injectMembers(membersInjector, new FriendsFABMenuAction(friendsListNavigatorProvider.get()));
  }

  public static Factory<FriendsFABMenuAction> create(MembersInjector<FriendsFABMenuAction> membersInjector, Provider<FriendsListNavigator> friendsListNavigatorProvider) {  
    return new FriendsFABMenuAction_Factory(membersInjector, friendsListNavigatorProvider);
  }
}
