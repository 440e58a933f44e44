/*
 * Operations the invite presenter calls on its fragment to read the send mode and tracking value
 * and to drive the contact list, send button, search box, spinner and activity.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;

import java.util.List;

/**
 * Interface for the SmsInviteActivity fragment
 *
 */

public interface SmsInviteView extends FragmentView {

    public String getTrackingPhylum();
    public SmsInviteActivity.SEND_TYPE getSendType();
    public void showContactListView(List<RecyclerViewPresenter> filteredContactPresenters);
    public void showNoContactsView();
    public void updateSmsInviteContactCell(SmsInviteContactPresenter smsInviteContactPresenter);
    public void disableSendButton();
    /**
     * Takes the number of selected contacts so the button can reflect it; the presenter calls
     * disableSendButton instead when the count is zero.
     */
    public void enableSendButton(int numUsersToSendTo);
    public void clearSearchText();
    public void showSearchCancelButton();
    public void hideSearchCancelButton();
    public void showLoadingSpinner();
    public void dismissLoadingSpinner();
    public void finishActivity();
}
