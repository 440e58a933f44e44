/*
 * Fills the taxonomyHelper field of StreakView from a provider; StreakView starts this in initView
 * through its component's inject call. The static injectMTaxonomyHelper writes the field directly,
 * which works because that field has no access modifier and this class is in the same package.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreakView_MembersInjector implements MembersInjector<StreakView> {
  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public StreakView_MembersInjector(Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  public static MembersInjector<StreakView> create(
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new StreakView_MembersInjector(taxonomyHelperProvider);
  }

  @Override
  public void injectMembers(StreakView instance) {
    // The provider is read once per injected view.
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
  }

  public static void injectMTaxonomyHelper(StreakView instance,
      StreaksTaxonomyHelper mTaxonomyHelper) {
    instance.taxonomyHelper = mTaxonomyHelper;
  }
}
