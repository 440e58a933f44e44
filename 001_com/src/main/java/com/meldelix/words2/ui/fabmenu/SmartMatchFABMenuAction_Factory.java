/*
 * Supplies SmartMatchFABMenuAction objects to Dagger. Each get() builds a new action around the
 * navigator the provider returns at that moment and then applies the members injector to it.
 */
package com.meldelix.words2.ui.fabmenu;

import com.meldelix.words2.navigators.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartMatchFABMenuAction_Factory implements Factory<SmartMatchFABMenuAction> {
  private final MembersInjector<SmartMatchFABMenuAction> membersInjector;
  private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

  public SmartMatchFABMenuAction_Factory(MembersInjector<SmartMatchFABMenuAction> membersInjector, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider) {  
    // The asserts check arguments only when assertions are enabled, so in normal runs a null
    // provider is found only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createRandomGameNavigatorProvider != null;
    this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
  }

  @Override
  public final SmartMatchFABMenuAction get() {  
    return MembersInjectors.injectMembers(membersInjector, new SmartMatchFABMenuAction(createRandomGameNavigatorProvider.get()));
  }

  public static Factory<SmartMatchFABMenuAction> create(MembersInjector<SmartMatchFABMenuAction> membersInjector, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider) {  
    // Static entry point that wraps both arguments in a new factory. It does no checks of its own
    // beyond the constructor's asserts.
    return new SmartMatchFABMenuAction_Factory(membersInjector, createRandomGameNavigatorProvider);
  }
}
