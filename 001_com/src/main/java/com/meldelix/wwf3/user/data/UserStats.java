package com.meldelix.wwf3.user.data;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStats extends ModelObject {
  /**
   * 0 means no server id has been assigned yet.
   */
  public long serverId = 0L;

  public String moveScoreJson = "";

  public String moveScoreJsonLastMonth = "";

  /**
   * Always returns exactly five values; missing buckets read as 0, e.g. {"bucket1":2,"bucket3":5}
   * gives [2,0,5,0,0].
   */
  public static float[] parseMoveScoreBuckets(String json) {
    float[] result = new float[5];
    // Fall back to empty buckets in cases when the JSON has not yet arrived or is otherwise
    // faulty, preventing a crash in the application
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject root = new JSONObject(json);
        for (int x = 0; x < 5; x++) {
          // Bucket keys are 1-based but we want a 0-based array so loop from
          // 0 and add 1 when we need to pull from the buckets
          result[x] = (float)root.optDouble("bucket" + (x + 1), 0.0);
        }
      } catch (JSONException e) {
        // Log the caught exception, but proceed to send an empty array of buckets that will allow
        // the app to continue
        WFApplication.getInstance().caughtException(e);
      }
    }
    return result;
  }

  public float[] getMoveScoreGraph() { return UserStats.parseMoveScoreBuckets(this.moveScoreJson); }

  public float[] getMoveScoreGraphLastMonth() { return parseMoveScoreBuckets(this.moveScoreJsonLastMonth); }

  public UserStats() {
  }

  public UserStats(long serverId) {
    this.serverId = serverId;
  }

  @Override
  public long serverId() {
    return this.serverId;
  }

  public void setServerId(long serverId) {
    this.serverId = serverId;
  }
}
