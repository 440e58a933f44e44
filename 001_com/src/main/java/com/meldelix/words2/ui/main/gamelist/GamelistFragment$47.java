/*
 * Tips click handler: opens a new TipsDialog and logs a tips featuring click, but ignores the tap
 * while the fragment's actionInProgress flag is set.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.TipsDialog;

final class GamelistFragment$47
  implements View.OnClickListener
{
  final GamelistFragment fragment;
  
  GamelistFragment$47(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (!fragment.actionInProgress)
    {
      new TipsDialog().show(fragment.getActivity());
      AnalyticsTracker.ensureInit();
      AnalyticsTracker.trackEvent("gameslist", "featuring", "click", "tips", null);
    }
  }
}
