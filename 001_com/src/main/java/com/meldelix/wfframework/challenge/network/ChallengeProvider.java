package com.meldelix.wfframework.challenge.network;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Network access for the current user's challenges. The fetch returns an Observable, while opt-in
 * and opt-out report their result through a callback.
 */
public interface ChallengeProvider {
    /**
     * Fetches all active challenges for the current logged in user and further optimizes
     * the request by providing a list of challenge types that the requester wants inside
     * the result JSONObject.
     *
     * @param challengeTypes list of challenge types that the requester wants inside the
     *                       JSONObject. If null, no challenge type filter is sent.
     * @return Observable object that emits one item. Returns a JSONObject of the following
     * format (via server):
     * <pre>
     * <code>
     * {
     *    "challenges":[
     *       {
     *           "started_at":"ISO8601 Date",
     *           "ended_at":"ISO8601 Date",
     *           "updated_at":"ISO8601 Date",
     *           "visible_at":"ISO8601 Date",
     *           "current_tag":"100",
     *           "next_tag":"1001",
     *           "id":1236490,
     *           "type":"weekly",
     *           "progress":[
     *              {
     *                 "index":0,
     *                 "type":"get_coins",
     *                 "goal_value":1,
     *                 "progress":0,
     *                 "attempts_may_fail": false,
     *                 "next_attempt_at": "ISO8601 Date",
     *                 "attempt_wait_interval": 1440,
     *                 "last_attempt_failed": true,
     *                 "rewards":{
     *                    "badges":[
     *                       {
     *                          "id":"71248",
     *                          "name":"Basic Round - Bronze",
     *                          "type_id":"3",
     *                          "type_name":"Slots generic",
     *                          "tiles":0,
     *                          "exists":true,
     *                          "tooltip":"",
     *                          "is_hidden":false,
     *                          "returnable":true
     *                       }
     *                    ]
     *                 },
     *                 "completes_with": [
     *                    { "tag": "tag_1", "operation": "intersect"},
     *                    { "tag": "tag_2", "operation": "intersect"},
     *                    { "tag": "tag_3", "operation": "union"},
     *                    { "tag": "tag_4", "operation": "except"}
     *                 ]
     *             }
     *          ],
     *          "rewards":{
     *              "badges":[
     *                 {
     *                    "id":"71248",
     *                    "name":"Basic Round - Bronze",
     *                    "type_id":"3",
     *                    "type_name":"Slots generic",
     *                    "tiles":0,
     *                    "exists":true,
     *                    "tooltip":"",
     *                    "is_hidden":false,
     *                    "returnable":true
     *                 }
     *              ]
     *           }
     *       }
     *    }
     * }
     * </code>
     * </pre>
     */
    public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypes);

    /**
     * Optin to a given ChallengeType.
     *
     * @param challengeType challengeType to opt into.
     * @param callback      callback to perform on result.
     */
    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);

    /**
     * Opt out of a given ChallengeType.
     *
     * @param challengeType challengeType to opt out of.
     * @param callback      callback to perform on result.
     */
    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);
}
