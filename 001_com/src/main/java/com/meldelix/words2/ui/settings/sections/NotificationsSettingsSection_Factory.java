/*
 * Dagger factory for NotificationsSettingsSection that holds five providers, one per constructor
 * parameter, and resolves them only inside get(). Every get() call creates a new section. Which
 * rows it shows depends on the static config check in the section constructor, not on anything
 * here. create() is a static wrapper that forwards its five providers to the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  /**
   * Fields follow the section constructor's parameter order, with leaderboard and more before fast
   * play reminders, which is the reverse of their order in the finished list.
   */
  private final Provider<YourMoveSettingsPresenter> yourMovePresenterProvider;

  private final Provider<ChatSettingsPresenter> chatPresenterProvider;

  private final Provider<WOTDSettingsPresenter> wotdPresenterProvider;

  private final Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMorePresenterProvider;

  private final Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider;

  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMorePresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider) {
    // Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure appears as a NullPointerException in get().
    assert yourMovePresenterProvider != null;
    this.yourMovePresenterProvider = yourMovePresenterProvider;
    assert chatPresenterProvider != null;
    this.chatPresenterProvider = chatPresenterProvider;
    assert wotdPresenterProvider != null;
    this.wotdPresenterProvider = wotdPresenterProvider;
    assert leaderboardAndMorePresenterProvider != null;
    this.leaderboardAndMorePresenterProvider = leaderboardAndMorePresenterProvider;
    assert fastPlayRemindersPresenterProvider != null;
    this.fastPlayRemindersPresenterProvider = fastPlayRemindersPresenterProvider;
  }

  /**
   * The wotd provider is asked for a value on every call, even when the section will leave that
   * presenter out of its list. Arguments go in the constructor's order, not the display order.
   */
  @Override
  public final NotificationsSettingsSection get() {
    return new NotificationsSettingsSection(
        yourMovePresenterProvider.get(),
        chatPresenterProvider.get(),
        wotdPresenterProvider.get(),
        leaderboardAndMorePresenterProvider.get(),
        fastPlayRemindersPresenterProvider.get());
  }

  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMovePresenterProvider,
      Provider<ChatSettingsPresenter> chatPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMorePresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersPresenterProvider) {
    return new NotificationsSettingsSection_Factory(
        yourMovePresenterProvider,
        chatPresenterProvider,
        wotdPresenterProvider,
        leaderboardAndMorePresenterProvider,
        fastPlayRemindersPresenterProvider);
  }
}
