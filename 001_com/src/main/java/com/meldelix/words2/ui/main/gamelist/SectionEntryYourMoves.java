/*
 * Game-list row for a game where it is the user's move, or an empty smart-match placeholder when
 * no game is passed. Each constructor stores its fragment in a static field shared with the
 * animation listener, so the most recently built row's fragment receives animations-finished
 * calls. setGame chooses the real-game display for a non-zero game id and the placeholder display
 * otherwise. startUnreadChatsUpdate plays an expand animation that the static counter tracks and
 * getAnimationCount reports.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.ExpandAnimation;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicInteger;

public class SectionEntryYourMoves extends SectionEntryNormal {
  private boolean smartMatchPlaceholder = false;
  /**
   * One entry height plus padding; used as the height given to each expand animation.
   */
  private static int animationOffset = Dimens.sectionEntryHeight + Dimens.sectionEntryPadding;
  private static int placeholderIndex = -1;
  static GamelistFragment gamelistFragment;
  // Number of entry animations still running
  static AtomicInteger animationCounter = new AtomicInteger(0);

  public SectionEntryYourMoves(GamelistFragment fragment, Game game, boolean isLastInSection) {
    super(fragment.getContext(), false, isLastInSection);
    gamelistFragment = fragment;

    // No game yet: show an empty smart match placeholder
    if (game == null) {
      game = new Game();
      // Only getIsSmartMatchPlaceholder reads this flag; setGame decides the display from the game
      // id instead.
      this.smartMatchPlaceholder = true;
    }

    // Phones widen the text area's right margin and use the large avatar.
    if (!Words2Application.getApp().isTablet) {
      FrameLayout.LayoutParams textsParams = (FrameLayout.LayoutParams) this.textsLayout.getLayoutParams();
      textsParams.rightMargin = Dimens.textsRightMargin;

      setLargeAvatar();
    } else {
      findViewById(R.id.textview_common_section_tablet_score);
    }

    setGame(game);
  }

  @Override
  public final void setGame(Game game) {
    super.setGame(game);
    // A real game id gets tablet your-move styling (on tablets only), time text, and the last word
    // and score. Id 0 gets the tablet find-more and score views instead.
    if (game.getGameId() != 0L) {
      if (Words2Application.getApp().isTablet) setTabletYourMove(true);
      showTimeText();
      setLastPlayedWordAndScore(true, true, Words2Application.getApp().isTablet);
    } else {
      showTabletFindMore();
      showTabletScore();
    }
  }

  public boolean getIsSmartMatchPlaceholder() {
    return this.smartMatchPlaceholder;
  }

  @Override
  public final void refreshGame(Game game) {
    super.refreshGame(game);
    updateTimeStamp();
  }

  /**
   * Zero means no entry animation is running.
   */
  public static int getAnimationCount() {
    return animationCounter.get();
  }

  /**
   * Each call starts a 750 ms animation with its own listener, which increments the shared counter
   * on start and decrements it on end.
   */
  public final void startUnreadChatsUpdate() {
    ExpandAnimation expandAnimation = new ExpandAnimation(this, 0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 0, animationOffset / 2);
    expandAnimation.height = animationOffset;
    expandAnimation.setDuration(750L);
    expandAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
    expandAnimation.setAnimationListener(new SectionEntryYourMoves$1(this));
    startAnimation(expandAnimation);
  }
}
