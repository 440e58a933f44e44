package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A command for finding users matching the specified list of Facebook IDs.
 */
public class FindUsersByFacebookIdsCommand extends Command<List<User>> {
  /**
   * The list of Facebook IDs to match up.
   */
  final List<Long> facebookIds;

  /**
   * True to ask server to include badges in response.
   */
  final boolean includeBadges;

  /**
   * Constructs a new command for finding users matching Facebook IDs.
   *
   * @param applicationContext A valid application Context
   * @param facebookIds The list of Facebook IDs to match up server-side
   * @param callback The instance of the callback interface for the parsed response
   */
  public FindUsersByFacebookIdsCommand(Context applicationContext, String baseUrl,
                                       List<Long> facebookIds, boolean includeBadges,
                                       IRemoteServiceCallback<List<User>> callback) {
    super(applicationContext, baseUrl, callback);

    // The list is kept by reference and read when getUrl runs, so later changes to it affect the
    // request, and a null list throws there.
    this.facebookIds = facebookIds;
    this.includeBadges = includeBadges;
  }

  @Override
  protected TaskParameters getParameters() {
    return new TaskParameters() {
      @Override
      public String getHttpMethod() {
        return "GET";
      }

      @Override
      public String getUrl() {
        StringBuilder fbIdsBuilder = new StringBuilder();
        for (Long fbId : FindUsersByFacebookIdsCommand.this.facebookIds) {
          // Every id is followed by a comma, including the last one, e.g. [5, 7] gives "5,7,". An
          // empty list still sends fb_ids as "".
          fbIdsBuilder.append(fbId + ",");
        }
        Map<String, String> queryParamValues = new HashMap<String, String>();
        queryParamValues.put("fb_ids", fbIdsBuilder.toString());
        // The badges parameter is sent only when includeBadges is true, and is never sent as
        // "false".
        if (FindUsersByFacebookIdsCommand.this.includeBadges) {
          queryParamValues.put("badges", "true");
        }

        return FindUsersByFacebookIdsCommand.this.buildServerUrl("users/matching_fbids", queryParamValues);
      }

      @Override
      public BodyType getRequestBodyType() {
        return BodyType.None;
      }

      @Override
      public String getRequestBody() {
        return null;
      }

      @Override
      public BodyType getResponseBodyType() {
        // The response is a JSON array, so only parseJsonArray is overridden.
        return BodyType.JSONArray;
      }
    };
  }

  @Override
  protected List<User> parseJsonArray(JSONArray jsonArray) throws JSONException {
    return WFApplication.getInstance().getSerializer().parseUsers(jsonArray);
  }
}
