/*
 * Game-list row for a past game: it passes the last-in-section flag to SectionEntryNormal and
 * fills the row from the given game through the base setGame.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.common.SectionEntryNormal;

public class SectionEntryPastGames extends SectionEntryNormal {
  public SectionEntryPastGames(Context context, Game game, boolean isLastInSection) {
    super(context, false, isLastInSection);

    setGame(game);
  }
}
