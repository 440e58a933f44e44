/*
 * Phone variant of the announcements section. It decides which of the header, comms channel and
 * word-of-the-day cells to list, in that order. It first lets the base class set the header title
 * and buttons, then refreshes the data of each cell it includes. The comms channel cell needs both
 * an active channel and a comm channel experiment value of 3.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AnnouncementsHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WordOfTheDayPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnnouncementsPhoneSection extends AnnouncementsSection {
    @Inject
    public AnnouncementsPhoneSection(AnnouncementsHeaderPresenter headerPresenter,
                                     CommsChannelPresenter commsChannelPresenter,
                                     WordOfTheDayPresenter wordOfTheDayPresenter,
                                     CommsChannelManager commsChannelManager) {
        super(headerPresenter, commsChannelPresenter, wordOfTheDayPresenter, commsChannelManager);
    }

    @Override
    protected boolean shouldShowCommsChannel() {
        return commsChannelManager.hasActiveCommChannel() &&
            Words2Config.getCommChannelExperiment() == 3;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Runs before the visibility checks below, which repeat the same checks the header setup
        // has just made.
        setupAnnouncementsHeader();

        boolean showCommsChannel = shouldShowCommsChannel();
        boolean showWordOfTheDay = shouldShowWordOfTheDay();

        // The header is listed whenever at least one content cell is. With neither content cell,
        // the returned list is empty.
        boolean showHeader = showCommsChannel || showWordOfTheDay;
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (showHeader) {
            presenters.add(headerPresenter);
        }

        if (showCommsChannel) {
            commsChannelPresenter.updateData();
            presenters.add(commsChannelPresenter);
        }

        if (showWordOfTheDay) {
            wordOfTheDayPresenter.updateWordOfTheDayData();
            presenters.add(wordOfTheDayPresenter);
        }

        return presenters;
    }
}
