/*
 * First stage of loading the community streams. It takes the stream map from the server, runs the
 * manager's filterVotedUsers on it, then asks the stats service for average move scores of the
 * users left in Browse and Play. CommunityUserStatsCallback holds the same map, fills in the
 * scores and dispatches it. Each path ends in one dispatchStreamResult call, which receives null
 * only when the reply fails, is cancelled or is null.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// get community users
final class CommunityStreamsCallback extends PBRRemoteServiceCallback<Map<Words2Constants.CommunityStreamType,List<CommunityUser>>> {

    final Words2CommunityManager manager;

    CommunityStreamsCallback(Words2CommunityManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void onPostExecute(Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams)
    {
    }

    @Override
    public final void onError(int statusCode, String statusText)
    {
        // Errors, cancellations and a null map all end here and dispatch null, so listeners hear
        // that the load failed instead of getting no answer.
        manager.dispatchStreamResult(null);
    }

    @Override
    public final void onCancelled()
    {
        onError(0, "CANCELED");
    }

    @Override
    public final void onComplete(Map<Words2Constants.CommunityStreamType,List<CommunityUser>> streams)
    {
        if (streams == null)
        {
            onError(0, "COMMUNITY_NULL");
            return;
        }

        // Filtering runs before the ids are collected, so scores are requested only for users
        // still in the lists; the same map object is later filled in and dispatched.
        manager.filterVotedUsers(streams);

        CommunityUserStatsCallback statsCallback = new CommunityUserStatsCallback(manager, streams);

        // collect user ids to fetch their average move scores
        List<Long> appIds = new ArrayList<>();
        // Other stream types in the map pass through untouched and get no score request, and a
        // missing list is simply skipped.
        if (streams.get(Words2Constants.CommunityStreamType.Browse) != null)
        {
            for (int i = 0, ic = streams.get(Words2Constants.CommunityStreamType.Browse).size(); i < ic; i++)
            {
                CommunityUser user = streams.get(Words2Constants.CommunityStreamType.Browse).get(i);
                // Ids are added in Browse order, then Play order, with no deduplication, so 3
                // Browse users and 2 Play users give five ids.
                appIds.add(user.getUserId());
            }

        }
        if (streams.get(Words2Constants.CommunityStreamType.Play) != null)
        {
            for (int j = 0, jc = streams.get(Words2Constants.CommunityStreamType.Play).size(); j < jc; j++)
            {
                CommunityUser user = streams.get(Words2Constants.CommunityStreamType.Play).get(j);
                appIds.add(user.getUserId());
            }

        }
        // If nothing is left after filtering, the streams are dispatched without a stats request.
        if (appIds.size() == 0)
        {
            manager.dispatchStreamResult(streams);
        } else
        {
            // The move-score graph (its bucket5 is the average move score) from the app's stats service.
            Words2Application.getInstance().getWords2DxComponent().provideWords2ZLMCRemoteService().getBigDataDiscoverStats(appIds, statsCallback);
        }
    }
}
