package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;

/**
 * Password login request: a POST to sessions/create whose JSON body holds the login name and
 * password.
 */
final class LoginUserCommand$1 extends RemoteServiceCommand<User>.TaskParameters {
    final LoginUserCommand command;

    LoginUserCommand$1(LoginUserCommand command) {
        this.command = command;
        super(command);
    }

    @Override
    public final String getHttpMethod() {
        return "POST";
    }

    @Override
    public final String getUrl() {
        // The login name goes into the query string through buildLoginParams as well as into the
        // body.
        return command.buildServerUrl("sessions/create", LoginUserCommand.buildLoginParams(command.mApplicationContext, command.loginName));
    }

    @Override
    public final BodyType getRequestBodyType() {
        return BodyType.JSON;
    }

    @Override
    public final String getRequestBody() {
        // The password is sent only in the request body, never in the URL.
        return WFApplication.getInstance().getSerializer().serializeLoginFieldsToJSON(command.loginName, command.password);
    }

    @Override
    public final BodyType getResponseBodyType() {
        return BodyType.JSON;
    }
}
