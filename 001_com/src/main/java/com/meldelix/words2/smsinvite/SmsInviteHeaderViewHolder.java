/*
 * Header row of the SMS invite list, inflating the sms_invite_list_header layout through the
 * shared HeaderViewHolder base.
 */
package com.meldelix.words2.smsinvite;

import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.HeaderViewHolder;
import com.meldelix.wwf2.free.R;

public class SmsInviteHeaderViewHolder extends HeaderViewHolder {

  public SmsInviteHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.sms_invite_list_header);
  }
}
