/*
 * Builds the privacy part of a settings list from a header, five injected presenters and two
 * managers whose checks pick the optional rows. The constructor asks discoverManager and
 * contactsManager once whether their optimization is enabled. Those answers decide whether the
 * play-someone-new and find-friends-from-contacts rows appear, so the list holds four, five or six
 * entries. The list does not change after construction, and getPresenters() returns it as built.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivacySettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private LeaderboardVisibleSettingsPresenter leaderboardVisiblePresenter;
    private PlaySomeoneNewSettingsPresenter playSomeoneNewPresenter;
    private FindFriendsFromContactSettingsPresenter findFriendsFromContactPresenter;
    private OptimizeAppSettingsPresenter optimizeAppPresenter;
    private ManageBlockListSettingsPresenter manageBlockListPresenter;
    /**
     * Both managers are consulted only by the constructor's checks.
     */
    private W2ContactsManager contactsManager;
    private DiscoverManager discoverManager;

    @Inject
    public PrivacySettingsSection(LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
                                  PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
                                  FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
                                  OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
                                  ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
                                  W2ContactsManager contactsManager,
                                  DiscoverManager discoverManager) {

        this.leaderboardVisiblePresenter = leaderboardVisibleSettingsPresenter;
        this.playSomeoneNewPresenter = playSomeoneNewSettingsPresenter;
        this.findFriendsFromContactPresenter = findFriendsFromContactSettingsPresenter;
        this.optimizeAppPresenter = optimizeAppSettingsPresenter;
        this.manageBlockListPresenter = manageBlockListSettingsPresenter;
        this.contactsManager = contactsManager;
        this.discoverManager = discoverManager;

        RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_privacy_header);

        presenters = new ArrayList<>();
        presenters.add(header);
        presenters.add(this.leaderboardVisiblePresenter);

        // The two checks are independent of each other. Example: discover enabled and contacts
        // disabled gives header, leaderboard visible, play someone new, optimize app, manage block
        // list, which is five entries. Both disabled gives four entries, with optimize app at
        // index 2.
        if (this.discoverManager.isOptimizationEnabled()) {
            presenters.add(this.playSomeoneNewPresenter);
        }

        if (this.contactsManager.isOptimizationEnabled()) {
            presenters.add(this.findFriendsFromContactPresenter);
        }

        // These two rows are always present and always last, after any optional ones.
        presenters.add(this.optimizeAppPresenter);
        presenters.add(this.manageBlockListPresenter);
    }

    /**
     * Returns the internal list itself, so a caller's changes to it stay in the section.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
