/*
 * Fixed game-list row for word challenges. It shows the default avatar drawable, title and
 * subtitle strings and the accept layout, with both base flags false.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.R;

public class SectionEntryWordChallenges extends SectionEntryNormal {
  public SectionEntryWordChallenges(Context context) {
    super(context, false, false);
    setAvatar(getResources().getDrawable(R.drawable.icon_default_45));
    setMainText(getContext().getString(R.string.word_challenge_title));
    setSubText(getContext().getString(R.string.word_challenge_subtext));
    showAcceptLayout();
  }
}
