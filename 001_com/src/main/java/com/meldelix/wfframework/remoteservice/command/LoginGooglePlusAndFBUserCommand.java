/*
 * Logs a user in by posting an access token to sessions/create and returns the User parsed from
 * the reply. The body is built by the same serializer method as in LoginFacebookCommand, and the
 * reply is parsed the same way. The error mapping differs only in that a 401 becomes
 * ValidationFailed. Statuses outside the five handled ones go to the base Command.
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

public class LoginGooglePlusAndFBUserCommand extends Command<User> {

    /**
     * Passed to serializeLoginFacebookFieldsToJSON each time the body is built, and the
     * constructor does not check it.
     */
    final String accessToken;

    /**
     * Create a new instance of {@code LoginGooglePlusAndFBUserCommand}.
     *
     * @param context      Application context.
     * @param endpoint     Server endpoint.
     * @param accessToken  Facebook Access Token.
     * @param callBack     Implementation of {@link IRemoteServiceCallback} for returning responses.
     */
    public LoginGooglePlusAndFBUserCommand(final Context context,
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
                return buildServerUrl("sessions/create", null);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getRequestBody() {
                // This is the same serializer call as in LoginFacebookCommand, so both commands
                // send identical bodies for the same token.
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
        // No encoded authentication is set on the returned User, since only a token was sent.
        return WFApplication.getInstance().getSerializer().parseUser(responseJson).getUser();
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(final int theServerErrorCode) {
        // For example, a 401 yields ValidationFailed here rather than IncorrectPassword, and a 412
        // yields UsernameAlreadyExists.
        switch (theServerErrorCode) {
            case HttpStatus.SC_BAD_REQUEST:
                return RemoteServiceErrorCode.LoginFailed;

            case HttpStatus.SC_UNAUTHORIZED:
                return RemoteServiceErrorCode.ValidationFailed;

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
