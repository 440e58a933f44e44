/*
 * Dagger provider that builds a SimpleRewardItemPresenter from the data that itemDataProvider
 * supplies, then runs member injection on it.
 */
package com.meldelix.words2.ui.referrals.rewards;


import com.meldelix.words2.referrals.ui.SimpleRewardItemData;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleRewardItemPresenter_Factory implements Factory<SimpleRewardItemPresenter> {
  private final MembersInjector<SimpleRewardItemPresenter> membersInjector;

  private final Provider<SimpleRewardItemData> itemDataProvider;

  public SimpleRewardItemPresenter_Factory(
      MembersInjector<SimpleRewardItemPresenter> membersInjector,
      Provider<SimpleRewardItemData> itemDataProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert itemDataProvider != null;
    this.itemDataProvider = itemDataProvider;
  }

  @Override
  public SimpleRewardItemPresenter get() {
    // Each call pulls fresh data from the provider and creates a new presenter, so nothing is
    // cached between calls.
    return MembersInjectors.injectMembers(
        membersInjector, new SimpleRewardItemPresenter(itemDataProvider.get()));
  }

  public static Factory<SimpleRewardItemPresenter> create(
      MembersInjector<SimpleRewardItemPresenter> membersInjector,
      Provider<SimpleRewardItemData> itemDataProvider) {
    return new SimpleRewardItemPresenter_Factory(membersInjector, itemDataProvider);
  }
}
