/*
 * Supplies ViewPagerAdapter instances: each get builds a new adapter with its @Inject constructor
 * and then applies the given members injector.
 */
package com.meldelix.words2.ui.common.viewpager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ViewPagerAdapter_Factory implements Factory<ViewPagerAdapter> {
  private final MembersInjector<ViewPagerAdapter> membersInjector;

  public ViewPagerAdapter_Factory(MembersInjector<ViewPagerAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ViewPagerAdapter get() {  
    return MembersInjectors.injectMembers(membersInjector, new ViewPagerAdapter());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<ViewPagerAdapter> create(MembersInjector<ViewPagerAdapter> membersInjector) {  
    return new ViewPagerAdapter_Factory(membersInjector);
  }
}
