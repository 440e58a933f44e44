/*
 * Dagger factory for PrivacySettingsSection that holds seven providers: five for presenters and
 * two for the managers whose checks choose the optional rows. Nothing is resolved until get(),
 * which asks every provider once and passes the results to a new section. Each call therefore
 * builds a fresh list from the managers' answers at that moment. create() forwards its seven
 * providers unchanged to the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Field order mirrors the section constructor's parameter order, with the presenters first and
   * the two managers last.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider;

  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider;

  private final Provider<FindFriendsFromContactSettingsPresenter> findFriendsFromContactPresenterProvider;

  private final Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider;

  private final Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider;

  private final Provider<W2ContactsManager> contactsManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsFromContactPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // These checks take effect only when Java assertions are enabled; with them off, a null
    // provider is stored and triggers a NullPointerException on the first get().
    assert leaderboardVisiblePresenterProvider != null;
    this.leaderboardVisiblePresenterProvider = leaderboardVisiblePresenterProvider;
    assert playSomeoneNewPresenterProvider != null;
    this.playSomeoneNewPresenterProvider = playSomeoneNewPresenterProvider;
    assert findFriendsFromContactPresenterProvider != null;
    this.findFriendsFromContactPresenterProvider = findFriendsFromContactPresenterProvider;
    assert optimizeAppPresenterProvider != null;
    this.optimizeAppPresenterProvider = optimizeAppPresenterProvider;
    assert manageBlockListPresenterProvider != null;
    this.manageBlockListPresenterProvider = manageBlockListPresenterProvider;
    assert contactsManagerProvider != null;
    this.contactsManagerProvider = contactsManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  /**
   * Both optional presenters are requested from their providers on every call, even when the
   * managers' checks will leave them out of the list. Java evaluates the arguments left to right,
   * so the providers are called in parameter order and the managers are resolved last, after all
   * the presenters.
   */
  @Override
  public final PrivacySettingsSection get() {
    return new PrivacySettingsSection(
        leaderboardVisiblePresenterProvider.get(),
        playSomeoneNewPresenterProvider.get(),
        findFriendsFromContactPresenterProvider.get(),
        optimizeAppPresenterProvider.get(),
        manageBlockListPresenterProvider.get(),
        contactsManagerProvider.get(),
        discoverManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory<PrivacySettingsSection>, so
   * callers see only the interface.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsFromContactPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisiblePresenterProvider,
        playSomeoneNewPresenterProvider,
        findFriendsFromContactPresenterProvider,
        optimizeAppPresenterProvider,
        manageBlockListPresenterProvider,
        contactsManagerProvider,
        discoverManagerProvider);
  }
}
