/*
 * Pull-to-refresh handler: marks the fragment as refreshing, calls onRematchDone, may fetch chat
 * conversations, logs the pull, and ends by asking for a games sync.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.Notifier;

final class GamelistFragment$46
  implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
  final GamelistFragment fragment;
  
  GamelistFragment$46(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void onRefresh(PullToRefreshBase<ScrollView> paramPullToRefreshBase)
  {
    GamelistFragment.setRefreshing(fragment, true);
    fragment.onRematchDone();
    // Conversations are fetched only when notifications are not suppressed and the chat manager
    // says it is available.
    if ((!Notifier.getInstance().isSuppressed()) && (Words2Application.getInstance().getChatManager().isAvailable())) {
      Words2Application.getInstance().getChatManager().fetchSubscribedConversations();
    }
    AnalyticsTracker.ensureInit();
    AnalyticsTracker.trackPullToRefresh("pull_to_refresh", null);
    // The sync request comes last, after the refreshing state is already set.
    GamelistFragment.requestGamesSync(fragment);
  }
}
