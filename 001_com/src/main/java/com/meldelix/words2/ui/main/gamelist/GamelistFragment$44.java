/*
 * Click handler for the community entry: tells the listener, then logs a community click with the
 * community type id, the manager's debug info and the score, followed by a generic gameslist
 * featuring click.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.CommunityInfo;
import com.meldelix.wwf2.free.CommunityManager;
import com.meldelix.wwf2.free.CommunityType;

final class GamelistFragment$44
  implements View.OnClickListener
{
  final GamelistFragment fragment;
  
  GamelistFragment$44(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    fragment.listener.onCommunityClicked();
    CommunityManager localCommunityManager = Words2Application.getInstance().getCommunityManager();
    CommunityType localCommunityType = localCommunityManager.getCommunityType();
    // A null community type is sent as the id of CommunityType.None, so the event always carries a
    // type id.
    String typeId = localCommunityType == null ? CommunityType.None.id : localCommunityType.id;
    StringBuilder debugInfo = localCommunityManager.getDebugInfo();
    CommunityInfo localCommunityInfo = localCommunityManager.communityInfo;
    AnalyticsTracker.ensureInit();
    // The score is sent as a double's string form, so a score of 7 becomes "7.0"; with no
    // community info it is null.
    AnalyticsTracker.trackCommunityClick("community", "clicked", typeId, null, debugInfo.toString(), localCommunityInfo == null ? null : String.valueOf((double)localCommunityInfo.score));
    AnalyticsTracker.ensureInit();
    AnalyticsTracker.trackEvent("gameslist", "featuring", "click", "community", null);
  }
}
