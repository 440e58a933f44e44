/*
 * Contract for loading user stats and rivalry stats by user id, either through an
 * IRemoteServiceCallback or, for rivalry stats, as an Observable; WFStatsProvider implements it
 * and StatsRepository uses the rivalry methods.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface StatsProvider {

    void fetchUserStats(List<Long> userIds, boolean fresh, List<String> fields, IRemoteServiceCallback<Map<Long, JSONObject>> callback);

    void fetchRivalryStats(List<Long> userIds, boolean fresh, IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback);

    Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds, boolean fresh);
}
