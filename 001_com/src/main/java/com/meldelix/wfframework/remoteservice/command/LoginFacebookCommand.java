/*
 * Logs a user in with a Facebook access token by posting to sessions/create and returns the User
 * parsed from the reply. The request body and the parsing both go through the application's shared
 * serializer. translateServerErrorCode maps five HTTP statuses to login-specific error codes, and
 * every other status goes to the base Command.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFacebookCommand extends Command<User> {

    /**
     * Used only when getRequestBody builds the JSON body.
     */
    final String accessToken;

    /**
     * Logs in the user based on a facebook token.
     * @param context Application context.
     * @param endpoint Server endpoint.
     * @param accessToken  Facebook Access Token.
     * @param callBack Implementation of {@link IRemoteServiceCallback} for returning responses.
     */
    public LoginFacebookCommand(final Context context,
            final String endpoint,
            final String accessToken,
            final IRemoteServiceCallback<User> callBack) {
        super(context, endpoint, callBack);

        this.accessToken = accessToken;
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
                // sessions/create is shared with the other login commands, and null supplies no
                // extra URL arguments. Only the body built below differs between them.
                return buildServerUrl("sessions/create", null);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeLoginFacebookFieldsToJSON(
                        accessToken);
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(final JSONObject responseJson) throws JSONException {
        // parseUser returns a wrapper whose getUser gives the User. Unlike the password login, no
        // encoded authentication is set on it here.
        return WFApplication.getInstance().getSerializer().parseUser(responseJson).getUser();
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(final int theServerErrorCode) {
        // For example, a 401 reply yields IncorrectPassword and a 404 yields UserNotFound, while a
        // 500 falls through to the base translation.
        switch (theServerErrorCode) {
            case HttpStatus.SC_BAD_REQUEST:
                return RemoteServiceErrorCode.LoginFailed;

            case HttpStatus.SC_UNAUTHORIZED:
                return RemoteServiceErrorCode.IncorrectPassword;

            case HttpStatus.SC_CONFLICT:
                return RemoteServiceErrorCode.UnactivatedAccount;

            case HttpStatus.SC_PRECONDITION_FAILED:
                return RemoteServiceErrorCode.UsernameAlreadyExists;

            case HttpStatus.SC_NOT_FOUND:
                return RemoteServiceErrorCode.UserNotFound;

            default:
                // Let parent handle the translation of error codes.
                return super.translateServerErrorCode(theServerErrorCode);
        }
    }
}
