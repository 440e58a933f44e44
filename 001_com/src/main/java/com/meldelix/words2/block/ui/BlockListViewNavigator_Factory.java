/*
 * Dagger factory that builds BlockListViewNavigator from three providers, one each for the
 * activity, the block-users manager and the application.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockListViewNavigator_Factory implements Factory<BlockListViewNavigator> {
  /**
   * The providers are held rather than their values, so each get can receive whatever the
   * providers return at that moment.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<BlockUsersManager> blockUsersManagerProvider;
  private final Provider<Words2Application> applicationProvider;

  public BlockListViewNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<Words2Application> applicationProvider) {  
    this.activityProvider = activityProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockListViewNavigator get() {    return new BlockListViewNavigator(activityProvider.get(), blockUsersManagerProvider.get(), applicationProvider.get());  }

  /**
   * Static entry used to wire the factory; it only stores the providers and creates nothing yet.
   */
  public static Factory<BlockListViewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<Words2Application> applicationProvider) {  
    return new BlockListViewNavigator_Factory(activityProvider, blockUsersManagerProvider, applicationProvider);
  }
}
