/*
 * Dagger factory creating a new WinTieLossPresenter on each get() and passing it through the
 * members injector before returning it; sharing the package lets it call the package-private
 * constructor.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WinTieLossPresenter_Factory implements Factory<WinTieLossPresenter> {
  private final MembersInjector<WinTieLossPresenter> membersInjector;

  public WinTieLossPresenter_Factory(MembersInjector<WinTieLossPresenter> membersInjector) {  
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WinTieLossPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new WinTieLossPresenter());
  }

  public static Factory<WinTieLossPresenter> create(MembersInjector<WinTieLossPresenter> membersInjector) {  
    return new WinTieLossPresenter_Factory(membersInjector);
  }
}
