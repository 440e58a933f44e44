package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * Both fetches are asynchronous, and results arrive through the callback as a LongSparseArray.
 */
public interface StatsProvider
{
    /**
     * @param filterByCurrentGameType If true, the current game type will be used, instead of fetching for any game type.
     */
    void fetchUserStats(List<Long> userIds, boolean filterByCurrentGameType, List<String> timelines,
                               IRemoteServiceCallback<LongSparseArray<JSONObject>> statsObjectCallback);
    /**
     * filterByCurrentGameType has the same meaning here as in fetchUserStats.
     */
    void fetchRivalryStats(List<Long> userIds, boolean filterByCurrentGameType,
                                  IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> rivalryStatsCallback);
}
