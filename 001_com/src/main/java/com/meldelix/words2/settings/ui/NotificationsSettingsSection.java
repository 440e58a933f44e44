/*
 * Builds the list of rows for the notifications part of the settings screen: a text header
 * followed by the injected notification presenters. The list is built once in the constructor, and
 * getPresenters returns that same list object on every call, so all callers share it. The WOTD row
 * is included only if Words2Config reports it enabled at construction time; later changes to that
 * flag do not affect an existing section.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section{

    /**
     * These fields keep the injected presenters, but the rows actually shown are the ones placed
     * in presenters.
     */
    private YourMoveSettingsPresenter yourMoveSettingsPresenter;
    private ChatSettingsPresenter chatSettingsPresenter;
    private WOTDSettingsPresenter wotdSettingsPresenter;
    private LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettingsPresenter;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersSettingsPresenter;
    private EntryNotifSettingsPresenter entryNotifSettingsPresenter;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMoveSettingsPresenter,
                                        ChatSettingsPresenter chatSettingsPresenter,
                                        WOTDSettingsPresenter wotdSettingsPresenter,
                                        LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettingsPresenter,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersSettingsPresenter,
                                        EntryNotifSettingsPresenter entryNotifSettingsPresenter) {
        this.yourMoveSettingsPresenter = yourMoveSettingsPresenter;
        this.chatSettingsPresenter = chatSettingsPresenter;
        this.wotdSettingsPresenter = wotdSettingsPresenter;
        this.leaderboardAndMoreSettingsPresenter = leaderboardAndMoreSettingsPresenter;
        this.fastPlayRemindersSettingsPresenter = fastPlayRemindersSettingsPresenter;
        this.entryNotifSettingsPresenter = entryNotifSettingsPresenter;

        // The header is created here, not injected, so each section gets its own header presenter.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_notifications_header);
        this.presenters = new ArrayList<>();
        this.presenters.add(headerPresenter);
        this.presenters.add(this.yourMoveSettingsPresenter);
        this.presenters.add(this.chatSettingsPresenter);
        // Example: with the flag on, the list holds 7 entries, the header plus six rows. With it
        // off, it holds 6, and the fast-play row moves up to fourth place.
        if (Words2Config.isWordOfTheDayEnabled()) {
            this.presenters.add(this.wotdSettingsPresenter);
        }
        // Insertion order sets display order, and it differs from constructor order: fast-play
        // reminders come before the leaderboard row.
        this.presenters.add(this.fastPlayRemindersSettingsPresenter);
        this.presenters.add(this.leaderboardAndMoreSettingsPresenter);
        this.presenters.add(this.entryNotifSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }
}
