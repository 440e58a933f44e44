/*
 * Tablet variant of the announcements section. It lays the word-of-the-day and comms channel cells
 * side by side, in that order, in a grid row after the header. Here the comms cell needs only an
 * active channel. Each getPresenters call sets the span size and margins of each included cell
 * from what is shown, and refreshes that cell's data.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.celldata.AnnouncementsHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WordOfTheDayPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnnouncementsTabletSection extends AnnouncementsSection {

    /**
     * Total grid span count shared by the cells in the announcements row.
     */
    private int spanCount = 4;

    @Inject
    public AnnouncementsTabletSection(AnnouncementsHeaderPresenter headerPresenter,
                                      CommsChannelPresenter commsChannelPresenter,
                                      WordOfTheDayPresenter wordOfTheDayPresenter,
                                      CommsChannelManager commsChannelManager) {
        super(headerPresenter, commsChannelPresenter, wordOfTheDayPresenter, commsChannelManager);

        // The title and overlay flag are set once here and this class never calls
        // setupAnnouncementsHeader. The header therefore keeps the comms channel title even when
        // only word of the day shows.
        headerPresenter.setTitle(Words2Application.getInstance()
            .getString(R.string.comm_channel_below_game_list_header));
        headerPresenter.setShowOverlayWhenOffline(false);
    }

    @Override
    protected boolean shouldShowCommsChannel() {
        return commsChannelManager.hasActiveCommChannel();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        boolean showCommsChannel = shouldShowCommsChannel();
        boolean showWordOfTheDay = shouldShowWordOfTheDay();
        if (showCommsChannel || showWordOfTheDay) {
            presenters.add(headerPresenter);
            // Both cells shown gives 4 / 2 = 2 spans each, and one cell alone takes all 4. With an
            // odd span count, integer division would leave one span unused.
            int cellSize = showCommsChannel && showWordOfTheDay
                    ? spanCount / 2 : spanCount;

            if (showWordOfTheDay) {
                wordOfTheDayPresenter.setSpanSize(cellSize);
                presenters.add(wordOfTheDayPresenter);
                wordOfTheDayPresenter.updateWordOfTheDayData();
                // The third margin argument becomes cellMargin only when the comms cell follows in
                // the same row. Otherwise the first and third arguments are both cellPadding.
                wordOfTheDayPresenter.setMargins(
                        W2TabletGameListBuilder.cellPadding,
                        0,
                        showCommsChannel ?
                                W2TabletGameListBuilder.cellMargin :
                                W2TabletGameListBuilder.cellPadding,
                        0);
            }

            if (showCommsChannel) {
                commsChannelPresenter.setSpanSize(cellSize);
                commsChannelPresenter.updateData();
                presenters.add(commsChannelPresenter);
                // Mirrors the word-of-the-day margins. The first argument becomes cellMargin when
                // that cell precedes this one, and the third argument stays cellPadding.
                commsChannelPresenter.setMargins(
                        showWordOfTheDay ?
                                W2TabletGameListBuilder.cellMargin :
                                W2TabletGameListBuilder.cellPadding,
                        0,
                        W2TabletGameListBuilder.cellPadding, 0);
            }
        }
        return presenters;
    }
}
