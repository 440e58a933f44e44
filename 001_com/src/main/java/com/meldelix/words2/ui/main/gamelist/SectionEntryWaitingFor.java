/*
 * Game-list row for a game waiting on the opponent. setGame adds a time label, the last played
 * word and score, and the nudge control on top of the base fill. refreshGame updates the timestamp
 * after the base refresh.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.common.SectionEntryNormal;

public class SectionEntryWaitingFor extends SectionEntryNormal {
  public SectionEntryWaitingFor(Context context, Game game, boolean isLastInSection) {
    super(context, false, isLastInSection);
    setGame(game);
  }

  @Override
  public final void setGame(Game game) {
    super.setGame(game);
    showTimeText();
    setLastPlayedWordAndScore(false, true);
    setEnableNudge();
  }

  @Override
  public final void refreshGame(Game game) {
    super.refreshGame(game);
    updateTimeStamp();
  }
}
