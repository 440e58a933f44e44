/*
 * Dagger factory for BlockListViewNavigator. Its three providers match the constructor's three
 * parameters in order: the activity, the block-users manager and the application. Each get() asks
 * all three providers again, constructs a new navigator, runs the members injector on it and
 * returns the result. Whether the block-users manager is shared between navigators depends on how
 * its provider is bound, which this class does not decide.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlockListViewNavigator_Factory
    implements Factory<BlockListViewNavigator> {
  /**
   * Used after construction to perform member injection on each navigator.
   */
  private final MembersInjector<BlockListViewNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  public BlockListViewNavigator_Factory(
      MembersInjector<BlockListViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2Application> applicationProvider) {
    // These checks run only with assertions enabled; without them a null provider fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockListViewNavigator get() {
    // Provider values are taken in constructor order, so the activity comes first, then the
    // manager, then the application.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BlockListViewNavigator(
            activityProvider.get(),
            blockUsersManagerProvider.get(),
            applicationProvider.get()));
  }

  public static Factory<BlockListViewNavigator> create(
      MembersInjector<BlockListViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2Application> applicationProvider) {
    // Identical in effect to the public constructor.
    return new BlockListViewNavigator_Factory(
        membersInjector, activityProvider, blockUsersManagerProvider, applicationProvider);
  }
}
