/*
 * Click handler for the fast play entry: tells the fragment's listener first, then logs a
 * gameslist featuring click labelled fastplay once analytics is set up.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

import com.meldelix.wwf2.free.AnalyticsTracker;

final class GamelistFragment$42
  implements View.OnClickListener
{
  final GamelistFragment fragment;
  
  GamelistFragment$42(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.listener.onFastPlayClicked();
    AnalyticsTracker.ensureInit();
    AnalyticsTracker.trackEvent("gameslist", "featuring", "click", "fastplay", null);
  }
}
