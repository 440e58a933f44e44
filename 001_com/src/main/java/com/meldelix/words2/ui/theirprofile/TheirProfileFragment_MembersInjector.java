/*
 * Fills the five injected fields of a TheirProfileFragment from providers handed in at
 * construction. injectMembers sets all five in one pass. Each static inject method sets a single
 * field for a caller that already holds the fragment and one provider. Every get() runs at
 * injection time, so the binding behind each provider decides whether the field receives a shared
 * object or a fresh one.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheirProfileFragment_MembersInjector implements MembersInjector<TheirProfileFragment> {
  /**
   * One provider per injected field, declared in the same order in which injectMembers assigns the
   * fields.
   */
  private final Provider<W2ProfileBadgesSectionPresenter> mBadgeSectionPresenterProvider;

  private final Provider<W2BadgeManager> mBadgeManagerProvider;

  private final Provider<Words2UXActivityNavigator> mWords2UXActivityNavigatorProvider;

  private final Provider<Words2ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> mOfflineDialogNavigatorProvider;

  /**
   * Each provider must be non-null, but the asserts only check this when the JVM runs with
   * assertions enabled; otherwise a null shows up later as a NullPointerException inside
   * injectMembers.
   */
  public TheirProfileFragment_MembersInjector(
      Provider<W2ProfileBadgesSectionPresenter> mBadgeSectionPresenterProvider,
      Provider<W2BadgeManager> mBadgeManagerProvider,
      Provider<Words2UXActivityNavigator> mWords2UXActivityNavigatorProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<OfflineDialogNavigator> mOfflineDialogNavigatorProvider) {
    assert mBadgeSectionPresenterProvider != null;
    this.mBadgeSectionPresenterProvider = mBadgeSectionPresenterProvider;
    assert mBadgeManagerProvider != null;
    this.mBadgeManagerProvider = mBadgeManagerProvider;
    assert mWords2UXActivityNavigatorProvider != null;
    this.mWords2UXActivityNavigatorProvider = mWords2UXActivityNavigatorProvider;
    assert mConnectivityManagerProvider != null;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    assert mOfflineDialogNavigatorProvider != null;
    this.mOfflineDialogNavigatorProvider = mOfflineDialogNavigatorProvider;
  }

  /**
   * Static entry point that returns the injector typed as its MembersInjector interface, passing
   * the providers straight to the constructor.
   */
  public static MembersInjector<TheirProfileFragment> create(
      Provider<W2ProfileBadgesSectionPresenter> mBadgeSectionPresenterProvider,
      Provider<W2BadgeManager> mBadgeManagerProvider,
      Provider<Words2UXActivityNavigator> mWords2UXActivityNavigatorProvider,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider,
      Provider<OfflineDialogNavigator> mOfflineDialogNavigatorProvider) {
    return new TheirProfileFragment_MembersInjector(
        mBadgeSectionPresenterProvider,
        mBadgeManagerProvider,
        mWords2UXActivityNavigatorProvider,
        mConnectivityManagerProvider,
        mOfflineDialogNavigatorProvider);
  }

  @Override
  public void injectMembers(TheirProfileFragment instance) {
    // A null target is rejected with an explicit message before any provider is asked for an
    // object, so a bad call triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order: if one provider throws, the fields before it stay
    // set and the later ones keep their previous values.
    instance.mBadgeSectionPresenter = mBadgeSectionPresenterProvider.get();
    instance.mBadgeManager = mBadgeManagerProvider.get();
    instance.mWords2UXActivityNavigator = mWords2UXActivityNavigatorProvider.get();
    instance.mConnectivityManager = mConnectivityManagerProvider.get();
    instance.mOfflineDialogNavigator = mOfflineDialogNavigatorProvider.get();
  }

  /**
   * Sets only the badge section presenter and skips injectMembers' null check; with a null
   * instance the provider is still called, and the NullPointerException comes on the assignment
   * that follows.
   */
  public static void injectMBadgeSectionPresenter(
      TheirProfileFragment instance,
      Provider<W2ProfileBadgesSectionPresenter> mBadgeSectionPresenterProvider) {
    instance.mBadgeSectionPresenter = mBadgeSectionPresenterProvider.get();
  }

  public static void injectMBadgeManager(
      TheirProfileFragment instance,
      Provider<W2BadgeManager> mBadgeManagerProvider) {
    instance.mBadgeManager = mBadgeManagerProvider.get();
  }

  public static void injectMWords2UXActivityNavigator(
      TheirProfileFragment instance,
      Provider<Words2UXActivityNavigator> mWords2UXActivityNavigatorProvider) {
    instance.mWords2UXActivityNavigator = mWords2UXActivityNavigatorProvider.get();
  }

  public static void injectMConnectivityManager(
      TheirProfileFragment instance,
      Provider<Words2ConnectivityManager> mConnectivityManagerProvider) {
    instance.mConnectivityManager = mConnectivityManagerProvider.get();
  }

  public static void injectMOfflineDialogNavigator(
      TheirProfileFragment instance,
      Provider<OfflineDialogNavigator> mOfflineDialogNavigatorProvider) {
    instance.mOfflineDialogNavigator = mOfflineDialogNavigatorProvider.get();
  }
}
