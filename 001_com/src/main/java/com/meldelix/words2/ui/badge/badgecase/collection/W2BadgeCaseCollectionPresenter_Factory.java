/*
 * Dagger factory for the collection presenter. It holds one provider per constructor argument and
 * a members injector. Each get() builds a fresh presenter from the providers' current values and
 * then applies member injection. The presenter it returns has no list yet, so setLoadingInteractor
 * and initializeForUser still have to be called on it.
 */
package com.meldelix.words2.ui.badge.badgecase.collection;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.ui.badge.badgecase.collection.section.W2BadgeCaseCollectionSectionPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCaseCollectionPresenter_Factory implements Factory<W2BadgeCaseCollectionPresenter> {
  private final MembersInjector<W2BadgeCaseCollectionPresenter> membersInjector;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  /**
   * Supplies the factory that the presenter calls with a user id to build each section presenter.
   */
  private final Provider<W2BadgeCaseCollectionSectionPresenterFactory>
      sectionPresenterFactoryProvider;

  private final Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public W2BadgeCaseCollectionPresenter_Factory(
      MembersInjector<W2BadgeCaseCollectionPresenter> membersInjector,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<W2BadgeCaseCollectionSectionPresenterFactory> sectionPresenterFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert sectionPresenterFactoryProvider != null;
    this.sectionPresenterFactoryProvider = sectionPresenterFactoryProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W2BadgeCaseCollectionPresenter get() {
    // Member injection runs on the finished object, after the constructor has stored all four
    // dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2BadgeCaseCollectionPresenter(
            badgeManagerProvider.get(),
            sectionPresenterFactoryProvider.get(),
            taxonomyHelperProvider.get(),
            userCenterProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor in the same order.
   */
  public static Factory<W2BadgeCaseCollectionPresenter> create(
      MembersInjector<W2BadgeCaseCollectionPresenter> membersInjector,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<W2BadgeCaseCollectionSectionPresenterFactory> sectionPresenterFactoryProvider,
      Provider<W2BadgeTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new W2BadgeCaseCollectionPresenter_Factory(
        membersInjector,
        badgeManagerProvider,
        sectionPresenterFactoryProvider,
        taxonomyHelperProvider,
        userCenterProvider);
  }
}
