package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AnnouncementsHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WordOfTheDayPresenter;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf2.free.R;

/**
 * Shared base for announcements cells; subclasses decide when the comms channel shows and how the
 * list is laid out.
 */
public abstract class AnnouncementsSection implements Section {

    protected AnnouncementsHeaderPresenter headerPresenter;
    protected CommsChannelPresenter commsChannelPresenter;
    protected WordOfTheDayPresenter wordOfTheDayPresenter;
    protected CommsChannelManager commsChannelManager;

    public AnnouncementsSection(AnnouncementsHeaderPresenter headerPresenter,
                                CommsChannelPresenter commsChannelPresenter,
                                WordOfTheDayPresenter wordOfTheDayPresenter,
                                CommsChannelManager commsChannelManager) {
        this.headerPresenter = headerPresenter;
        this.commsChannelPresenter = commsChannelPresenter;
        this.wordOfTheDayPresenter = wordOfTheDayPresenter;
        this.commsChannelManager = commsChannelManager;
    }

    // Override this if you always want to show all announcements regardless of the normal
    // filtering criteria
    protected boolean showAllCells() {
        return false;
    }

    /**
     * showAllCells() overrides every other check; otherwise the word of the day needs the feature
     * enabled, a current word, and no suppression today.
     */
    protected boolean shouldShowWordOfTheDay() {
        return showAllCells()
            || (Words2Config.isWordOfTheDayEnabled() &&
            WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance()) != null &&
            !WordOfTheDayController.wasWOTDSuppressedToday());
    }

    protected abstract boolean shouldShowCommsChannel();

    /**
     * The comms channel title wins whenever that cell shows, even if the word of the day shows
     * too.
     */
    protected String getAnnouncementsHeaderTitle() {
        return shouldShowCommsChannel() ?
            Words2Application.getInstance().getString(R.string.comm_channel_below_game_list_header) :
            Words2Application.getInstance().getString(R.string.gamelist_wotd);
    }

    /**
     * Does nothing when neither cell shows, so the header keeps whatever title and buttons it had
     * before.
     */
    protected void setupAnnouncementsHeader() {
        boolean showCommsChannel = shouldShowCommsChannel();

        if (showCommsChannel || shouldShowWordOfTheDay()) {
            headerPresenter.setTitle(getAnnouncementsHeaderTitle());
            if (!showCommsChannel) {
                // we only want the close button if we don't also have a comms channel section
                headerPresenter.showCloseButton();
            } else {
                // with a comms channel present, remove any header buttons
                headerPresenter.clearHeaderButtons();
            }
        }
    }
}
