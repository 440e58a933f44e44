/*
 * Registers a new account. It sends a POST to users with login parameters built from the email
 * address, plus a JSON body from the serializer holding the email, username, password and birth
 * date. The JSON response is parsed into a User, whose encoded authentication is then set from the
 * returned email and the password kept here. translateServerErrorCode reads the username field to
 * tell apart two causes of a 412 response.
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

public class RegisterUserCommand extends Command<User> {
    final String emailAddress;
    /**
     * Kept after sending because parseJson needs it to set the new User's authentication.
     */
    final String password;
    /**
     * Read again during error translation, where its length decides the meaning of a 412, so it
     * must not be null when a 412 arrives.
     */
    final String username;
    /**
     * Passed to the serializer as given; no format is checked here.
     */
    final String birthDate;

    public RegisterUserCommand(Context context, String baseUrl, String emailAddress, String username, String password, String birthDate, 
            IRemoteServiceCallback<User> callback) {
        super(context, baseUrl, callback);
        this.emailAddress = emailAddress;
        this.password = password;
        this.username = username;
        this.birthDate = birthDate;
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
                // Unlike the password login, the email address rather than a username feeds
                // buildLoginParams.
                return RegisterUserCommand.this.buildServerUrl("users", RegisterUserCommand.buildLoginParams(RegisterUserCommand.this.mApplicationContext, RegisterUserCommand.this.emailAddress));
            }

            @Override
            public final BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public final String getRequestBody() {
                return WFApplication.getInstance().getSerializer().serializeRegistrationFields(RegisterUserCommand.this.emailAddress, RegisterUserCommand.this.username, RegisterUserCommand.this.password, RegisterUserCommand.this.birthDate);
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
        user.setEncodedAuthentication(user.getEmailAddress(), password);
        return user;
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
        RemoteServiceErrorCode returnCode;

        // Unlisted statuses such as 500 go to the base class. There is no 417 case here, unlike
        // the password login.
        switch (errorCode) {
            case 401:
                returnCode = RemoteServiceErrorCode.IncorrectPassword;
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
                // A 412 is split by the length of the username that was sent. A 41-character name
                // yields UsernameTooLong, while a 40-character name yields UsernameAlreadyExists.
                if (username.length() > 40) {
                    returnCode = RemoteServiceErrorCode.UsernameTooLong;
                } else {
                    returnCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                }
                break;

            default:
                returnCode = super.translateServerErrorCode(errorCode);
                break;
        }
        return returnCode;
    }
}
