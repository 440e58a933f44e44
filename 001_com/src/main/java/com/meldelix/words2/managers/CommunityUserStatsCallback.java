/*
 * Second stage of loading the community streams. It receives average move scores keyed by user id
 * and writes them into the CommunityUser objects of the map that CommunityStreamsCallback built.
 * Success and failure both dispatch that same map, so a failed stats request costs only the
 * scores, never the streams.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// get user skill info
final class CommunityUserStatsCallback extends PBRRemoteServiceCallback<HashMap<Long, UserStats>> {

    final Words2CommunityManager manager;
    /**
     * Raw map keyed by CommunityStreamType with List of CommunityUser values; entries are cast
     * when read.
     */
    final Map streams;

    CommunityUserStatsCallback(Words2CommunityManager manager, Map map)
    {
        super();
        this.manager = manager;
        streams = map;
    }

    @Override
    public final void onPostExecute(HashMap<Long, UserStats> longUserStatsHashMap)
    {
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
        // The streams are still dispatched after the report, carrying whatever scores they already
        // had.
        Words2Application.getInstance().caughtException(new Exception((new StringBuilder("GET_BIG_DATA_AVERAGE_SCORE_ERROR ")).append(statusText).toString()));
        manager.dispatchStreamResult(streams);
    }

    @Override
    public final void onCancelled()
    {
        onError(0, "CANCELLED");
    }

    @Override
    public final void onComplete(HashMap<Long, UserStats> userAverages)
    {
        if (userAverages == null)
        {
            // A null map counts as an error: it reports STATS_NULL and dispatches the unscored
            // streams.
            onError(0, "STATS_NULL");
            return;
        }
        List list = (List)streams.get(Words2Constants.CommunityStreamType.Browse);
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                CommunityUser user = (CommunityUser)list.get(i);
                // The key is user.getUserId(), so it must equal the id sent in the request; user
                // 42 is scored only if userAverages has an entry for 42.
                UserStats stats = userAverages.get(user.getUserId());
                // Users with no stats keep their existing score.
                if (stats != null)
                {
                    user.setAvgMoveScore(stats.averageMoveScore);
                }
            }

        }
        // Play users are scored the same way; stream types other than Browse and Play keep their
        // scores.
        list = (List)streams.get(Words2Constants.CommunityStreamType.Play);
        if (list != null)
        {
            for (int j = 0; j < list.size(); j++)
            {
                CommunityUser user = (CommunityUser)list.get(j);
                UserStats stats = userAverages.get(user.getUserId());
                if (stats != null)
                {
                    user.setAvgMoveScore(stats.averageMoveScore);
                }
            }

        }
        manager.dispatchStreamResult(streams);
    }
}
