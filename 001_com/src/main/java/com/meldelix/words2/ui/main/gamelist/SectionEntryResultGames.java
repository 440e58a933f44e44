/*
 * Game-list row for a game with a result. The constructor adjusts the inherited rematch button and
 * text layouts and tags the row and rematch button with the "ResultsGame" game type. It then uses
 * a large avatar on phones or a language flag on tablets before filling the row. Its setGame adds
 * the winner display, the rematch button and, in fast board mode, a results icon on top of the
 * base fill.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.R;

public class SectionEntryResultGames extends SectionEntryNormal {
  public SectionEntryResultGames(Context context, Game game, boolean isLastInSection) {
    super(context, false, isLastInSection);

    FrameLayout.LayoutParams rematchParams = (FrameLayout.LayoutParams) this.rematchButton.getLayoutParams();
    // 85 is Gravity.BOTTOM | Gravity.RIGHT, which pins the rematch button to the bottom-right
    // corner of its frame.
    rematchParams.gravity = 85;

    this.rematchButton.setTag(R.id.tag_game_type, "ResultsGame");
    this.rootLayout.setTag(R.id.tag_game_type, "ResultsGame");

    FrameLayout.LayoutParams textsParams = (FrameLayout.LayoutParams) this.textsLayout.getLayoutParams();
    textsParams.rightMargin = Dimens.textsRightMargin;

    LinearLayout.LayoutParams subTextParams = (LinearLayout.LayoutParams) this.subText.getLayoutParams();
    subTextParams.rightMargin = Dimens.subTextRightMargin;

    if (!Words2Application.getApp().isTablet) {
      setLargeAvatar();
    } else {
      int flagId = getLanguageFlagId(game);
      // -1 means there is no flag id; the flag view then keeps the visibility set by the layout.
      if (flagId != -1) {
        ImageView flagView = (ImageView)findViewById(R.id.resultGameTabletFlag);
        flagView.setVisibility(View.VISIBLE);
        flagView.setImageResource(flagId);
      }
    }

    setGame(game);
  }

  /**
   * Runs from the constructor and again on every later call, so the winner, rematch button and
   * fast-mode icon are reapplied for each new game.
   */
  @Override
  public final void setGame(Game game) {
    super.setGame(game);
    setResultsWhoWon(game);
    showRematchButton();
    if (game.getGameBoardMode() == Game.GameBoardMode.FAST)
      showFastModeResultsIcon();
  }
}
