/*
 * Registers a user who has no credentials. It sends a bodiless POST to users/create_with_no_creds,
 * adding any query parameters that buildServerUrl supplies, and parses the JSON object reply into
 * a User with the application's serializer. Its status-code table maps 400, 404 and 409 to
 * login-specific error codes and falls back to the base table for other codes.
 * convertServerErrorCode stores the result for postExecuteOnCallbackThread.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command for creating a new user with no credentials.
 */
public class CreateWithNoCredsCommand extends Command<User> {
  /**
   * Constructs a new command for creating a user with no credentials.
   *
   * @param applicationContext A valid application context
   * @param callback The instance of the callback interface
   */
  public CreateWithNoCredsCommand(Context applicationContext, String baseUrl,
                                  IRemoteServiceCallback<User> callback) {
    super(applicationContext, baseUrl, callback);
  }

  @Override
  protected TaskParameters getParameters() {
    return new TaskParameters() {
      @Override
      public String getHttpMethod() {
        return "POST";
      }

      @Override
      public String getUrl() {
        // Passing null lets buildServerUrl start from an empty map, so a query string is appended
        // only when push notifications are supported and the device_token fields get added.
        return CreateWithNoCredsCommand.this.buildServerUrl("users/create_with_no_creds", null);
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
        return BodyType.JSON;
      }
    };
  }

  @Override
  protected User parseJson(JSONObject jsonObject) throws JSONException {
    // parseUser returns a wrapper, and only the User it holds becomes mResult for the callback.
    return WFApplication.getInstance().getSerializer().parseUser(jsonObject).getUser();
  }

  @Override
  protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
    RemoteServiceErrorCode serviceErrorCode;

    // These cases are checked before the base table, so 409 becomes UnactivatedAccount here. Codes
    // such as 401 and 500 still reach the base mapping through default.
    switch (errorCode) {
      case 400: // 400
        serviceErrorCode = RemoteServiceErrorCode.LoginFailed;
        break;

      case 404: // 404
        serviceErrorCode = RemoteServiceErrorCode.UserNotFound;
        break;

      case 409: // 409
        serviceErrorCode = RemoteServiceErrorCode.UnactivatedAccount;
        break;

      default:
        serviceErrorCode = super.translateServerErrorCode(errorCode);
        break;
    }

    return serviceErrorCode;
  }
}
