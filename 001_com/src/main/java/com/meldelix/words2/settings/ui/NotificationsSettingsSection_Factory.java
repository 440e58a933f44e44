/*
 * Dagger factory for NotificationsSettingsSection. It holds one provider per presenter the section
 * needs. On each get() it resolves all six and builds a new section, so the section's row list is
 * rebuilt from scratch on every call. Whether the presenters are shared between sections depends
 * on how each provider is scoped; this factory does not decide that.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  /**
   * One field per constructor parameter, assigned once and never changed.
   */
  private final Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider;

  private final Provider<ChatSettingsPresenter> chatSettingsPresenterProvider;

  private final Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider;

  private final Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider;

  private final Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider;

  private final Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider;

  /**
   * The constructor only stores references; no provider is called until get().
   */
  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider,
      Provider<ChatSettingsPresenter> chatSettingsPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider) {
    this.yourMoveSettingsPresenterProvider = yourMoveSettingsPresenterProvider;
    this.chatSettingsPresenterProvider = chatSettingsPresenterProvider;
    this.wotdSettingsPresenterProvider = wotdSettingsPresenterProvider;
    this.leaderboardAndMoreSettingsPresenterProvider = leaderboardAndMoreSettingsPresenterProvider;
    this.fastPlayRemindersSettingsPresenterProvider = fastPlayRemindersSettingsPresenterProvider;
    this.entryNotifSettingsPresenterProvider = entryNotifSettingsPresenterProvider;
  }

  @Override
  public NotificationsSettingsSection get() {
    // All six providers are resolved before the section decides which rows to show, so the WOTD
    // presenter is obtained even when Words2Config leaves it out of the list. Arguments follow the
    // section constructor's order: your-move, chat, WOTD, leaderboard-and-more, fast-play
    // reminders, entry notifications.
    NotificationsSettingsSection instance = new NotificationsSettingsSection(yourMoveSettingsPresenterProvider.get(), chatSettingsPresenterProvider.get(), wotdSettingsPresenterProvider.get(), leaderboardAndMoreSettingsPresenterProvider.get(), fastPlayRemindersSettingsPresenterProvider.get(), entryNotifSettingsPresenterProvider.get());
    return instance;
  }

  /**
   * Static builder that takes the six providers in the same order as the constructor and wraps
   * them without checking any of them for null.
   */
  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider,
      Provider<ChatSettingsPresenter> chatSettingsPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider) {
    return new NotificationsSettingsSection_Factory(yourMoveSettingsPresenterProvider, chatSettingsPresenterProvider, wotdSettingsPresenterProvider, leaderboardAndMoreSettingsPresenterProvider, fastPlayRemindersSettingsPresenterProvider, entryNotifSettingsPresenterProvider);
  }
}
