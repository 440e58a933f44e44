package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenter;
import com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenterFactory;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The referrals cell of a social list: one cell with the current user's avatar, shown while the
 * referrals manager offers the cell. Without a current user there is no cell.
 */
public class W3ReferralsSection implements Section {
    private final W2ReferralsManager referralsManager;
    private final Words2UserCenter userCenter;
    private final W3ReferralsCellPresenterFactory cellPresenterFactory;
    /**
     * Null until setFromScreen is called. It is read on each getPresenters call, so set it before
     * the list is built or the cell gets null.
     */
    private String fromScreen;

    @Inject
    public W3ReferralsSection(W2ReferralsManager referralsManager,
                              Words2UserCenter userCenter,
                              W3ReferralsCellPresenterFactory cellPresenterFactory) {
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
        this.cellPresenterFactory = cellPresenterFactory;
    }

    /**
     * The screen name the cell reports when it is clicked.
     */
    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A new list on every call. It holds at most one presenter and is empty when the manager
        // declines or there is no user.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // The manager is asked first, so getUser is only called when the cell would be shown.
        if (referralsManager.showCellIfAppropriate()) {
            try {
                W3ReferralsCellPresenter cellPresenter = cellPresenterFactory.create(userCenter.getUser(), false);
                cellPresenter.setFromScreen(fromScreen);
                presenters.add(cellPresenter);
            } catch (UserNotFoundException e) {
                // No signed-in user: the cell has no avatar to show, so it is left out.
            }
        }
        return presenters;
    }
}
