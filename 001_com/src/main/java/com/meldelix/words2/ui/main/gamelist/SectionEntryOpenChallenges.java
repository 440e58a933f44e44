/*
 * Fixed game-list row inviting the user to create an open challenge. It shows the default avatar,
 * empty main text, a click-to-create subtitle and the accept layout, with both base flags false.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.R;

public class SectionEntryOpenChallenges extends SectionEntryNormal {
  public SectionEntryOpenChallenges(Context context) {
    super(context, false, false);
    setAvatar(R.drawable.icon_default_45);
    setMainText("");
    setSubText(getContext().getString(R.string.open_challenge_click_to_create));
    showAcceptLayout();
  }
}
