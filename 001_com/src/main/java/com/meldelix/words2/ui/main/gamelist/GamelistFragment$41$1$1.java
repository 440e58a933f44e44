/*
 * Last step of the highlight chain: picks one games list entry to spotlight based on the current
 * highlight game mode, scrolls it to the middle of the screen, then posts GamelistFragment$33 with
 * the view at 265 ms and GamelistFragment$34 with the view, title and message at 300 ms.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.GameMode;
import com.meldelix.wwf2.free.HighlightStringKey;
import com.meldelix.wwf2.free.HighlightStrings;
import com.meldelix.wwf2.free.ViewUtils;

final class GamelistFragment$41$1$1
  implements Runnable
{
  final GamelistFragment$41$1 parentRunnable;
  
  GamelistFragment$41$1$1(GamelistFragment$41$1 param1)
  {
    parentRunnable = param1;
  }
  
  @Override
  public final void run()
  {
    GamelistFragment localGamelistFragment = parentRunnable.parentTask.fragment;
    // This runs 50 ms after being posted, so list visibility is checked again before any view is
    // touched.
    if (localGamelistFragment.isGamelistVisible())
    {
      View localView;
      String str2;
      String str1;
      // The branches are tried in order and the first match wins: in SOCIAL mode the discover
      // entry is preferred over the community entry, and every candidate must be non-null and
      // VISIBLE (0).
      if ((HighlightStrings.getInstance().getCurrentMode() == GameMode.SOCIAL) && (localGamelistFragment.discoverEntry != null) && (localGamelistFragment.discoverEntry.getVisibility() == 0))
      {
        localView = localGamelistFragment.discoverEntry;
        str1 = HighlightStrings.getInstance().getString(HighlightStringKey.SOCIAL_TITLE_PLAY_NOW);
        str2 = HighlightStrings.getInstance().getString(HighlightStringKey.SOCIAL_MESSAGE_PLAY_NOW);
      }
      else if ((HighlightStrings.getInstance().getCurrentMode() == GameMode.SOCIAL) && (localGamelistFragment.communityEntry != null) && (localGamelistFragment.communityEntry.getVisibility() == 0))
      {
        localView = localGamelistFragment.communityEntry;
        str1 = HighlightStrings.getInstance().getString(HighlightStringKey.SOCIAL_TITLE_COMMUNITY);
        str2 = HighlightStrings.getInstance().getString(HighlightStringKey.SOCIAL_MESSAGE_COMMUNITY);
      }
      else if ((HighlightStrings.getInstance().getCurrentMode() == GameMode.COMPETITIVE) && (localGamelistFragment.fastPlayEntry != null) && (localGamelistFragment.fastPlayEntry.getVisibility() == 0))
      {
        localView = localGamelistFragment.fastPlayEntry;
        str1 = HighlightStrings.getInstance().getString(HighlightStringKey.COMPETITIVE_TITLE);
        str2 = HighlightStrings.getInstance().getString(HighlightStringKey.COMPETITIVE_MESSAGE);
      }
      else if ((HighlightStrings.getInstance().getCurrentMode() == GameMode.MENTAL_CHALLENGE) && (localGamelistFragment.strategyEntry != null) && (localGamelistFragment.strategyEntry.getVisibility() == 0))
      {
        localView = localGamelistFragment.strategyEntry;
        str1 = HighlightStrings.getInstance().getString(HighlightStringKey.MENTAL_CHALLENGE_TITLE);
        str2 = HighlightStrings.getInstance().getString(HighlightStringKey.MENTAL_CHALLENGE_MESSAGE);
      }
      else
      {
        // No mode matches, or the matching entry is absent or hidden: view, title and message stay
        // null and nothing is scrolled or posted.
        str1 = null;
        str2 = null;
        localView = null;
      }
      if ((localView != null) && (localView.getVisibility() == 0))
      {
        if (localView == null) {
          Words2Application.getInstance().logException(new NullPointerException("Highlight View: view is null"));
        } else if (localGamelistFragment.isGamelistVisible()) {
          // The display size is read from the window service's default display; getSize fills the
          // Point with its width and height in pixels.
          Display localDisplay = ((WindowManager)localGamelistFragment.getContext().getSystemService("window")).getDefaultDisplay();
          Point localPoint = new Point();
          localDisplay.getSize(localPoint);
          // scroll so the highlighted view sits in the middle of the screen
          int viewCenter = (localView.getTop() + localView.getBottom()) / 2;
          // Example: a view from 1200 to 1400 has its center at 1300, and a 1920 pixel tall
          // display has its center at 960, so the scroll target is 1300 minus 960, which is 340.
          int screenCenter = localPoint.y / 2;
          localGamelistFragment.pullToRefreshScrollView.getRefreshableView().smoothScrollTo(0, viewCenter - screenCenter);
          // GamelistFragment$33 gets the view at 265 ms, after the smooth scroll has started,
          // while GamelistFragment$34 follows at 300 ms.
          ViewUtils.post(new GamelistFragment$33(localGamelistFragment, localView), 265L);
        }
        // This post sits outside the second visibility check, so GamelistFragment$34 is posted
        // whenever a visible view was chosen.
        ViewUtils.post(new GamelistFragment$34(localGamelistFragment, localView, str1, str2), 300L);
      }
    }
  }
}
