/*
 * Dagger factory for SoloPlayFABMenuAction: every get() fetches the solo-play navigator from its
 * provider, constructs a new action with it, and runs the members injector on that instance before
 * returning it.
 */
package com.meldelix.words2.ui.fabmenu;

import com.meldelix.words2.navigators.CreateSoloPlayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloPlayFABMenuAction_Factory implements Factory<SoloPlayFABMenuAction> {
  private final MembersInjector<SoloPlayFABMenuAction> membersInjector;
  private final Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;

  public SoloPlayFABMenuAction_Factory(MembersInjector<SoloPlayFABMenuAction> membersInjector, Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider) {  
    // The asserts fire only when assertions are enabled. The navigator itself is not checked, so a
    // null from the provider reaches the constructor's @NonNull parameter unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createSoloPlayNavigatorProvider != null;
    this.createSoloPlayNavigatorProvider = createSoloPlayNavigatorProvider;
  }

  @Override
  public final SoloPlayFABMenuAction get() {  
    return MembersInjectors.injectMembers(membersInjector, new SoloPlayFABMenuAction(createSoloPlayNavigatorProvider.get()));
  }

  public static Factory<SoloPlayFABMenuAction> create(MembersInjector<SoloPlayFABMenuAction> membersInjector, Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider) {  
    return new SoloPlayFABMenuAction_Factory(membersInjector, createSoloPlayNavigatorProvider);
  }
}
