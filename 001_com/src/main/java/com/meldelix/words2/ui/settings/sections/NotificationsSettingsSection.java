/*
 * Builds the notifications part of a settings list from a header and up to five injected
 * presenters. The constructor stores every presenter, but adds wotdPresenter only when the static
 * Words2Config.isWordOfTheDayEnabled() check returns true during construction. The list therefore
 * holds five or six entries. Display order comes from the add calls, not from the constructor's
 * parameter order, and getPresenters() returns that list unchanged.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    /**
     * Every injected presenter is kept in a field, even when it is left out of the list.
     */
    private YourMoveSettingsPresenter yourMovePresenter;
    private ChatSettingsPresenter chatPresenter;
    private FastPlayRemindersSettingsPresenter fastPlayRemindersPresenter;
    private WOTDSettingsPresenter wotdPresenter;
    private LeaderboardAndMoreSettingsPresenter leaderboardAndMorePresenter;

    @Inject
    public NotificationsSettingsSection(YourMoveSettingsPresenter yourMoveSettingsPresenter,
                                        ChatSettingsPresenter chatSettingsPresenter,
                                        WOTDSettingsPresenter wotdSettingsPresenter,
                                        LeaderboardAndMoreSettingsPresenter leaderboardAndMoreSettingsPresenter,
                                        FastPlayRemindersSettingsPresenter fastPlayRemindersSettingsPresenter) {

        this.yourMovePresenter = yourMoveSettingsPresenter;
        this.chatPresenter = chatSettingsPresenter;
        this.wotdPresenter = wotdSettingsPresenter;
        this.leaderboardAndMorePresenter = leaderboardAndMoreSettingsPresenter;
        this.fastPlayRemindersPresenter = fastPlayRemindersSettingsPresenter;

        RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_notifications_header);

        // Resulting order: header, your move, chat, wotd (optional), fast play reminders,
        // leaderboard and more. Example: with the flag off the list is header, your move, chat,
        // fast play reminders, leaderboard and more, so fast play reminders moves from index 4 to
        // index 3.
        presenters = new ArrayList<>();
        presenters.add(header);
        presenters.add(this.yourMovePresenter);
        presenters.add(this.chatPresenter);

        if (Words2Config.isWordOfTheDayEnabled()) {
            presenters.add(this.wotdPresenter);
        }

        presenters.add(this.fastPlayRemindersPresenter);
        presenters.add(this.leaderboardAndMorePresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
