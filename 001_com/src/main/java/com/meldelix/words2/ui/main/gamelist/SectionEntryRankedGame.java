/*
 * Fixed game-list row for the next ranked opponent. It shows the ranked opponent title and
 * subtitle strings and the accept layout, with both base flags false.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.R;

public class SectionEntryRankedGame extends SectionEntryNormal {
  public SectionEntryRankedGame(Context context) {
    super(context, false, false);
    setMainText(getContext().getString(R.string.ranked_opponent));
    setSubText(getContext().getString(R.string.ranked_next_opponent));
    showAcceptLayout();
  }
}
