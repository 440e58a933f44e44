/*
 * Actions the invite screen forwards to its presenter: search text edits, the send tap, and taps
 * on a contact cell.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;

public interface SmsInvitePresenter {
  void onSearchTextChanged(String newText);
  void onSendClicked();
  void onSmsInviteCellSelected(SmsInviteContactPresenter presenter);
}
