/*
 * Makes room for a banner ad below the games list by setting the layout's bottom padding to the
 * banner height plus an adjustment.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

final class GamelistFragment$37
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$37(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    if ((fragment.gamelistLayout != null) && (Words2Application.getInstance().hasBannerAd())) {
      // Each dimension is cut to an int before adding, so 50.5 plus 2.5 gives 52, not 53; with no
      // banner the padding stays as it was.
      fragment.gamelistLayout.setPadding(0, 0, 0, (int)fragment.getResources().getDimension(R.dimen.banner_height) + (int)fragment.getResources().getDimension(R.dimen.banner_height_adjustment));
    }
  }
}
