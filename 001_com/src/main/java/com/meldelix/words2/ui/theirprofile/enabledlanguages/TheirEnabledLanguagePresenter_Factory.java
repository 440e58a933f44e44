/*
 * Dagger factory that builds TheirEnabledLanguagePresenter, passing it the tablet flag from a
 * provider and then running member injection.
 */
package com.meldelix.words2.ui.theirprofile.enabledlanguages;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TheirEnabledLanguagePresenter_Factory implements Factory<TheirEnabledLanguagePresenter> {
  private final MembersInjector<TheirEnabledLanguagePresenter> membersInjector;
  /**
   * Supplies the "is_tablet" boolean that becomes the presenter's large-flag setting.
   */
  private final Provider<Boolean> tabletProvider;

  public TheirEnabledLanguagePresenter_Factory(
      MembersInjector<TheirEnabledLanguagePresenter> membersInjector,
      Provider<Boolean> tabletProvider) {
    // Both dependencies are checked under Java assertions at construction so a missing one shows
    // up before the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tabletProvider != null;
    this.tabletProvider = tabletProvider;
  }

  @Override
  public final TheirEnabledLanguagePresenter get() {
    // Reads the provider on each call, so every new presenter takes the flag's value at the moment
    // it is created.
    return MembersInjectors.injectMembers(
        membersInjector, new TheirEnabledLanguagePresenter(tabletProvider.get()));
  }

  public static Factory<TheirEnabledLanguagePresenter> create(
      MembersInjector<TheirEnabledLanguagePresenter> membersInjector,
      Provider<Boolean> tabletProvider) {
    return new TheirEnabledLanguagePresenter_Factory(membersInjector, tabletProvider);
  }
}
