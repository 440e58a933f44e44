/*
 * Creates a session from a Google token instead of a name and password. It sends a POST to
 * sessions/create with no query parameters and no body, and the token travels only in a request
 * header. getParameters supplies the request shape, and addCustomHeaders adds the token on top of
 * the inherited headers. parseJson turns the JSON response into a User through the
 * application-wide serializer. translateServerErrorCode maps this endpoint's HTTP failure statuses
 * to client error codes.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginGooglePlusUserCommand extends Command<User> {
    /**
     * Sent as given as the X-Access-Google-Token header value. It never goes into the URL or the
     * body.
     */
    private final String googleToken;

    public LoginGooglePlusUserCommand(Context context, String baseApiUrl, String token, IRemoteServiceCallback<User> callback) {
        super(context, baseApiUrl, callback);
        googleToken = token;
    }

    @Override
    protected RemoteServiceCommand<User>.TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public final String getUrl() {
                return LoginGooglePlusUserCommand.this.buildServerUrl("sessions/create", null);
            }

            @Override
            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }

            @Override
            public final BodyType getRequestBodyType() {
                // There is no request body because the token rides in a header, so getRequestBody
                // returns null to match.
                return BodyType.None;
            }

            @Override
            public final String getRequestBody() {
                return null;
            }

            @Override
            public final String getHttpMethod() {
                return "POST";
            }
        };
    }

    @Override
    protected void addCustomHeaders(HttpRequest urlConnection) {
        // The super call keeps whatever headers the base class sets. Without it, the token header
        // could be the only one sent.
        super.addCustomHeaders(urlConnection);
        urlConnection.setHeader("X-Access-Google-Token", googleToken);
    }

    @Override
    protected User parseJson(JSONObject jsonObject) throws JSONException {
        // Unlike the password login, no encoded authentication is set on the returned User, since
        // this command holds no password.
        return WFApplication.getInstance().getSerializer().parseUser(jsonObject).getUser();
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        RemoteServiceErrorCode returnCode;

        // Only the listed statuses get a login-specific meaning. For example, a 401 becomes
        // NoMatchingGoogleUser, while a 500 falls to the default branch and the base class
        // mapping.
        switch (errorCode) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                returnCode = RemoteServiceErrorCode.NoMatchingGoogleUser;
                break;

            case HttpURLConnection.HTTP_PRECON_FAILED:
                returnCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                break;

            case HttpURLConnection.HTTP_CONFLICT:
                returnCode = RemoteServiceErrorCode.UnactivatedAccount;
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                returnCode = RemoteServiceErrorCode.LoginFailed;
                break;

            case HttpURLConnection.HTTP_NOT_FOUND:
                returnCode = RemoteServiceErrorCode.UserNotFound;
                break;

            default:
                returnCode = super.translateServerErrorCode(errorCode);
                break;
        }

        return returnCode;
    }
}
