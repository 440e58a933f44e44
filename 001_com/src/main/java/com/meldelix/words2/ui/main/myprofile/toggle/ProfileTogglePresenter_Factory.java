/*
 * Dagger factory that builds a fresh ProfileTogglePresenter on every get() call and runs the
 * supplied members injector on it before returning it.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileTogglePresenter_Factory implements Factory<ProfileTogglePresenter> {
  private final MembersInjector<ProfileTogglePresenter> membersInjector;

  public ProfileTogglePresenter_Factory(MembersInjector<ProfileTogglePresenter> membersInjector) {  
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileTogglePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new ProfileTogglePresenter());
  }

  public static Factory<ProfileTogglePresenter> create(MembersInjector<ProfileTogglePresenter> membersInjector) {  
    return new ProfileTogglePresenter_Factory(membersInjector);
  }
}
