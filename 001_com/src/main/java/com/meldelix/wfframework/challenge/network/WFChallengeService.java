package com.meldelix.wfframework.challenge.network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

/* package */ interface WFChallengeService
{
    /**
     * @param challengeTypes The challenge JSON segments that the user wishes to receive back
     *                       from the server.
     * @return Observable representing the user's current challenge state. Here is an example
     * of the JSONObject format possible (a very complete example):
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
    @GET("users/challenges")
    Observable<JSONObject> fetchUserChallenges(@Query("challenge_types")String challengeTypes);

    /**
     * Opt-in and opt-out use PUT with the challenge type as a query parameter and return a Call,
     * so the caller chooses when to enqueue it.
     */
    @PUT("challenges/opt_in")
    Call<JSONObject> optInWithchallengeType(@Query("challenge_type")String challengeType);

    @PUT("challenges/opt_out")
    Call<JSONObject> optOutWithchallengeType(@Query("challenge_type")String challengeType);
}
