/*
 * Builds the notifications part of a settings screen from eight injected values: seven row
 * presenters and a config that gates one of them. The constructor adds a header and the rows that
 * always appear, and includes the word of the day row and the solo series row only when their
 * flags are on at that moment. Only the list is kept, not the presenters themselves, and
 * getPresenters returns the same list on every call.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.chat.ui.ChatSettingsPresenter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter;
import com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter;
import com.meldelix.words2.game.ui.YourMoveSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesNotifsSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMoveSettingsPresenter,
                                        ChatSettingsPresenter chatSettingsPresenter,
                                        WOTDSettingsPresenter wotdSettingsPresenter,
                                        LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettingsPresenter,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersSettingsPresenter,
                                        EntryNotifSettingsPresenter entryNotifSettingsPresenter,
                                        SoloSeriesNotifsSettingsPresenter chestNotifsSettingsPresenter,
                                        W3SoloSeriesNotifsEOSConfig chestNotifsEOSConfig) {
        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_notifications_header);
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(yourMoveSettingsPresenter);
        presenters.add(chatSettingsPresenter);
        // A static config flag, read once here; when it is off, the chat row is followed directly
        // by fast play reminders.
        if (Words2Config.isWordOfTheDayEnabled()) {
            presenters.add(wotdSettingsPresenter);
        }
        // Display order differs from the parameter order: fast play reminders come before
        // leaderboard and more.
        presenters.add(fastPlayRemindersSettingsPresenter);
        presenters.add(leaderboardAndMoreSettingsPresenter);
        presenters.add(entryNotifSettingsPresenter);
        // The row is the one passed in as chestNotifsSettingsPresenter. With both flags on the
        // list holds eight entries: header, your move, chat, word of the day, fast play reminders,
        // leaderboard and more, entry notifications, solo series; with both off it holds six.
        if (chestNotifsEOSConfig.isMasterOn()) {
            presenters.add(chestNotifsSettingsPresenter);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
