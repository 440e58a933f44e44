/*
 * Creates a session from a login name and password. It sends a POST to sessions/create whose query
 * comes from buildLoginParams for the login name and whose JSON body is produced by the
 * application serializer. After the JSON response is parsed into a User, the password held by this
 * command is paired with the email address the server returned. That pair is stored on the User as
 * its encoded authentication. translateServerErrorCode turns this endpoint's failure statuses into
 * client error codes and leaves every other status to the base class.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserCommand extends Command<User> {
    /**
     * Used twice: once to build the URL parameters and once in the serialized request body.
     */
    final String loginName;
    /**
     * Sent only in the request body, never in the URL. It is read again after a successful
     * response to set the User's stored authentication.
     */
    final String password;

    public LoginUserCommand(Context context, String baseUrl, String loginName, String password, IRemoteServiceCallback<User> callback) {
        super(context, baseUrl, callback);
        this.loginName = loginName;
        this.password = password;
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
                // The login name feeds buildLoginParams together with the application context, so
                // the query depends on which name was entered.
                return LoginUserCommand.this.buildServerUrl("sessions/create", LoginUserCommand.buildLoginParams(LoginUserCommand.this.mApplicationContext, LoginUserCommand.this.loginName));
            }

            @Override
            public final BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public final String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeLoginFieldsToJSON(LoginUserCommand.this.loginName, LoginUserCommand.this.password);
            }

            @Override
            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(JSONObject data) throws JSONException {
        User user = WFApplication.getInstance().getSerializer().parseUser(data).getUser();
        // Authentication is paired with the email address from the response, not the login name
        // typed in, so a login by username still stores the email. This relies on parseUser having
        // filled in the email address.
        user.setEncodedAuthentication(user.getEmailAddress(), password);
        return user;
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        RemoteServiceErrorCode returnCode;

        // Six statuses are translated here; anything else, for example 503, goes to the base
        // class. A 417 is reported as PasswordNotSet, a case the Google token login does not
        // handle.
        switch (errorCode) {
            case 401:
                returnCode = RemoteServiceErrorCode.IncorrectPassword;
                break;

            case 417:
                returnCode = RemoteServiceErrorCode.PasswordNotSet;
                break;

            case 409:
                returnCode = RemoteServiceErrorCode.UnactivatedAccount;
                break;

            case 400:
                returnCode = RemoteServiceErrorCode.LoginFailed;
                break;

            case 404:
                returnCode = RemoteServiceErrorCode.UserNotFound;
                break;

            case 412:
                returnCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                break;

            default:
                returnCode = super.translateServerErrorCode(errorCode);
                break;
        }

        return returnCode;
    }
}
