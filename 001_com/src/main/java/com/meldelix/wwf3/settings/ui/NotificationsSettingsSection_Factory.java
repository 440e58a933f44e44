/*
 * Builds NotificationsSettingsSection instances for dependency injection. It holds one Provider
 * per constructor argument and draws a value from each on every get() call. The eight providers
 * are stored once, through the constructor or the static create() helper, and are never replaced,
 * so the factory holds no other state. Seven providers supply settings presenters, and the eighth
 * supplies a W3SoloSeriesNotifsEOSConfig, which is passed last.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesNotifsSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph can request a NotificationsSettingsSection
 * without knowing how its arguments are obtained.
 */
public final class NotificationsSettingsSection_Factory implements Factory<NotificationsSettingsSection> {
  /**
   * Each Provider field is final and set only in the constructor, and the field order mirrors the
   * argument order of the section's constructor.
   */
  private final Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider;

  private final Provider<ChatSettingsPresenter> chatSettingsPresenterProvider;

  private final Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider;

  private final Provider<LeaderboardAndMoreSettingsPresenter>
      leaderboardAndMoreSettingsPresenterProvider;

  private final Provider<FastPlayRemindersSettingsPresenter>
      fastPlayRemindersSettingsPresenterProvider;

  private final Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider;

  private final Provider<SoloSeriesNotifsSettingsPresenter>
      soloSeriesNotifsSettingsPresenterProvider;

  /**
   * Supplies the config object the section receives alongside the presenters; it is the only
   * dependency here that is not a presenter.
   */
  private final Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesNotifsEOSConfigProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates no presenter
   * or config.
   */
  public NotificationsSettingsSection_Factory(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider,
      Provider<ChatSettingsPresenter> chatSettingsPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider,
      Provider<SoloSeriesNotifsSettingsPresenter> soloSeriesNotifsSettingsPresenterProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesNotifsEOSConfigProvider) {
    this.yourMoveSettingsPresenterProvider = yourMoveSettingsPresenterProvider;
    this.chatSettingsPresenterProvider = chatSettingsPresenterProvider;
    this.wotdSettingsPresenterProvider = wotdSettingsPresenterProvider;
    this.leaderboardAndMoreSettingsPresenterProvider =
        leaderboardAndMoreSettingsPresenterProvider;
    this.fastPlayRemindersSettingsPresenterProvider = fastPlayRemindersSettingsPresenterProvider;
    this.entryNotifSettingsPresenterProvider = entryNotifSettingsPresenterProvider;
    this.soloSeriesNotifsSettingsPresenterProvider = soloSeriesNotifsSettingsPresenterProvider;
    this.soloSeriesNotifsEOSConfigProvider = soloSeriesNotifsEOSConfigProvider;
  }

  @Override
  public NotificationsSettingsSection get() {
    // Calls each provider's get() once, in argument order, and passes the results straight to the
    // section's constructor. Whether a call yields a new or a shared object depends on how each
    // provider is bound, not on this class. Any exception thrown by a provider propagates out of
    // get().
    return new NotificationsSettingsSection(
        yourMoveSettingsPresenterProvider.get(),
        chatSettingsPresenterProvider.get(),
        wotdSettingsPresenterProvider.get(),
        leaderboardAndMoreSettingsPresenterProvider.get(),
        fastPlayRemindersSettingsPresenterProvider.get(),
        entryNotifSettingsPresenterProvider.get(),
        soloSeriesNotifsSettingsPresenterProvider.get(),
        soloSeriesNotifsEOSConfigProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it returns the same kind of factory,
   * typed as Factory<NotificationsSettingsSection>.
   */
  public static Factory<NotificationsSettingsSection> create(
      Provider<YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider,
      Provider<ChatSettingsPresenter> chatSettingsPresenterProvider,
      Provider<WOTDSettingsPresenter> wotdSettingsPresenterProvider,
      Provider<LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider,
      Provider<FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider,
      Provider<EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider,
      Provider<SoloSeriesNotifsSettingsPresenter> soloSeriesNotifsSettingsPresenterProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> soloSeriesNotifsEOSConfigProvider) {
    return new NotificationsSettingsSection_Factory(
        yourMoveSettingsPresenterProvider,
        chatSettingsPresenterProvider,
        wotdSettingsPresenterProvider,
        leaderboardAndMoreSettingsPresenterProvider,
        fastPlayRemindersSettingsPresenterProvider,
        entryNotifSettingsPresenterProvider,
        soloSeriesNotifsSettingsPresenterProvider,
        soloSeriesNotifsEOSConfigProvider);
  }
}
