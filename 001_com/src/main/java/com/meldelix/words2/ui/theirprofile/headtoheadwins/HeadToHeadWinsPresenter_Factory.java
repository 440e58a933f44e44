/*
 * Supplies HeadToHeadWinsPresenter instances for Dagger. get() builds a new presenter with the
 * no-argument constructor and passes it through the members injector; create wraps the
 * constructor.
 */
package com.meldelix.words2.ui.theirprofile.headtoheadwins;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HeadToHeadWinsPresenter_Factory implements Factory<HeadToHeadWinsPresenter> {
  private final MembersInjector<HeadToHeadWinsPresenter> membersInjector;

  public HeadToHeadWinsPresenter_Factory(MembersInjector<HeadToHeadWinsPresenter> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HeadToHeadWinsPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new HeadToHeadWinsPresenter());
  }

  public static Factory<HeadToHeadWinsPresenter> create(
      MembersInjector<HeadToHeadWinsPresenter> membersInjector) {
    return new HeadToHeadWinsPresenter_Factory(membersInjector);
  }
}
