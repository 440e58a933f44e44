/*
 * Forwards the result of a user stats load to GamelistFragment.onUserStatsLoaded, passing the
 * fragment along with the stats.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserStats;

final class GamelistFragment$9
  implements AppModelCallback
{
  final GamelistFragment fragment;
  
  GamelistFragment$9(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onComplete(Object paramObject)
  {
    UserStats paramUserStats = (UserStats)paramObject;
    // A successful but null result calls nothing, while an error calls onUserStatsLoaded with
    // null, so onUserStatsLoaded sees null only on failure.
    if (paramUserStats != null) {
      GamelistFragment.onUserStatsLoaded(fragment, paramUserStats);
    }
  }
  
  @Override
  public final void onError(AppModelErrorCode paramAppModelErrorCode, String paramString)
  {
    GamelistFragment.onUserStatsLoaded(fragment, null);
  }
}
