/*
 * Logs a user in with a username and password by posting them to sessions/create, then stores
 * encoded credentials on the User parsed from the reply. The serializer builds the body and parses
 * the reply. parseJson then adds authentication built from the parsed email and the password held
 * by this command. translateServerErrorCode maps six HTTP statuses, including 417 to
 * PasswordNotSet, and passes the rest to the base Command.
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

public class LoginGooglePlusAndGWFUserCommand extends Command<User> {

    final String username;
    /**
     * Kept after the request is built because parseJson needs it again to set the user's encoded
     * authentication.
     */
    final String password;

    /**
     * Create a new instance of {@code LoginGooglePlusAndGWFUserCommand}.
     *
     * @param context  Application context.
     * @param endpoint Server endpoint.
     * @param username Login name.
     * @param password Login password, also used for the encoded authentication of the parsed user.
     * @param callBack Implementation of {@link IRemoteServiceCallback} for returning responses.
     */
    public LoginGooglePlusAndGWFUserCommand(final Context context,
            final String endpoint,
            final String username,
            final String password,
            final IRemoteServiceCallback<User> callBack) {
        super(context, endpoint, callBack);
        this.username = username;
        this.password = password;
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
                // Both credentials go into the JSON body, not into the URL.
                return WFApplication.getInstance().getSerializer().serializeLoginFieldsToJSON(
                        username, password);
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected User parseJson(final JSONObject responseJson) throws JSONException {
        final User user = WFApplication.getInstance().getSerializer().parseUser(responseJson).getUser();
        // The email comes from the server reply, not from the username field. A login by a name
        // other than the email still stores credentials under the email.
        user.setEncodedAuthentication(user.getEmailAddress(), password);
        return user;
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(final int theServerErrorCode) {
        // For example, a 417 reply yields PasswordNotSet, a 401 yields IncorrectPassword and a 409
        // yields UnactivatedAccount. Anything else, such as 500, uses the base translation.
        switch (theServerErrorCode) {
            case HttpStatus.SC_BAD_REQUEST:
                return RemoteServiceErrorCode.LoginFailed;

            case HttpStatus.SC_EXPECTATION_FAILED:
                return RemoteServiceErrorCode.PasswordNotSet;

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
