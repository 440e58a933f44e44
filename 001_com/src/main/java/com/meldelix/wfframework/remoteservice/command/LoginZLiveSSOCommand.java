/*
 * Creates a session from a network single sign-on token. It sends a POST to sessions/create with
 * login parameters built for an empty login name, no body, and the token in the
 * X-Access-Network-Token header. The shape matches the Google token login, except that the URL
 * carries the login parameters and the error mapping differs. The JSON response becomes a User
 * through the application serializer. No encoded authentication is set on it, as there is no
 * password here.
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

public class LoginZLiveSSOCommand extends Command<User> {
    /**
     * Sent only as a header; it is never placed in the URL or the body.
     */
    private final String networkToken;

    public LoginZLiveSSOCommand(Context context, String baseApiUrl, String networkToken, IRemoteServiceCallback<User> callback) {
        super(context, baseApiUrl, callback);
        this.networkToken = networkToken;
    }

    @Override
    protected RemoteServiceCommand<User>.TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public final String getHttpMethod() {
                return "POST";
            }

            @Override
            public final String getUrl() {
                // The login-name argument is empty because the user is identified by the header
                // token rather than by a name.
                return LoginZLiveSSOCommand.this.buildServerUrl("sessions/create", LoginZLiveSSOCommand.buildLoginParams(LoginZLiveSSOCommand.this.mApplicationContext, ""));
            }

            @Override
            public final BodyType getRequestBodyType() {
                // There is no request body, so getRequestBody returns null to match.
                return BodyType.None;
            }

            @Override
            public final String getRequestBody() {
                return null;
            }

            @Override
            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected void addCustomHeaders(HttpRequest urlConnection) {
        // The inherited headers are added first, then the token header is set on the same request.
        super.addCustomHeaders(urlConnection);
        urlConnection.setHeader("X-Access-Network-Token", networkToken);
    }

    @Override
    protected User parseJson(JSONObject data) throws JSONException {
      // The parsed User is returned without any authentication set on it.
      return WFApplication.getInstance().getSerializer().parseUser(data).getUser();
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        RemoteServiceErrorCode returnCode;

        // Here a 400 maps to Unrecognized, whereas the other login commands map 400 to
        // LoginFailed. Both 404 and 412 collapse to LoginFailed, so a 412 gives LoginFailed rather
        // than UsernameAlreadyExists. A 401 means the token was rejected and is reported as
        // UnauthorizedAccess.
        switch (errorCode) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                returnCode = RemoteServiceErrorCode.UnauthorizedAccess;
                break;

            case 417:
                returnCode = RemoteServiceErrorCode.PasswordNotSet;
                break;

            case HttpURLConnection.HTTP_CONFLICT:
                returnCode = RemoteServiceErrorCode.UnactivatedAccount;
                break;

            case HttpURLConnection.HTTP_BAD_REQUEST:
                returnCode = RemoteServiceErrorCode.Unrecognized;
                break;

            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_PRECON_FAILED:
                returnCode = RemoteServiceErrorCode.LoginFailed;
                break;

            default:
                returnCode = super.translateServerErrorCode(errorCode);
                break;
        }

        return returnCode;
    }
}
