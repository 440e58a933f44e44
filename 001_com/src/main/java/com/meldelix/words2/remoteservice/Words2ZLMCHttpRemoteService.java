/*
 * Extends the ZLMC remote service with one batch stats request covering several users. The
 * constructor hands the conversation provider to the superclass and keeps a stats provider.
 * getBigDataDiscoverStats asks that provider for four fixed stat names for all of the given user
 * ids.
 */
package com.meldelix.words2.remoteservice;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.zlmc.WFZLMCHttpRemoteService;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCHttpRemoteService extends WFZLMCHttpRemoteService
{
    /**
     * Declared as the BuzzStatsProvider interface, but the constructor always assigns a
     * W2BuzzStatsProvider.
     */
    private BuzzStatsProvider buzzStatsProvider;

    @Inject
    public Words2ZLMCHttpRemoteService(ZConversationProvider conversationProvider,
                                       W2BuzzStatsProvider buzzStatsProvider)
    {
        super(conversationProvider);
        this.buzzStatsProvider = buzzStatsProvider;
    }

    public void getBigDataDiscoverStats(Context context, List<Long> userIds, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback, ThreadMode mode)
    {
        // Raw list of the stat names requested; four entries, so the initial capacity fits
        // exactly.
        List statsList = new ArrayList<String>(4);
        statsList.add("moveScoreGraph");
        statsList.add("averageGameScore");
        statsList.add("winLossCount");
        statsList.add("gamesPlayed");
        // Both lists are sent as comma-joined strings. For example, ids 5 and 9 become "5,9", and
        // the stats become "moveScoreGraph,averageGameScore,winLossCount,gamesPlayed". The context
        // and mode arguments are not used.
        buzzStatsProvider.fetchBigDataUserStats(TextUtils.join(",", userIds), TextUtils.join(",", statsList), callback);
    }

}
