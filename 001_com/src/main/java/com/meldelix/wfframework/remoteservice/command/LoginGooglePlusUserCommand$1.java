package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.datamodel.User;

/**
 * Request shape for the Google login: a POST to sessions/create with no body and a JSON reply.
 */
final class LoginGooglePlusUserCommand$1 extends RemoteServiceCommand<User>.TaskParameters {
    final LoginGooglePlusUserCommand command;

    LoginGooglePlusUserCommand$1(LoginGooglePlusUserCommand loginGooglePlusUserCommand1) {
        command = loginGooglePlusUserCommand1;
        super(loginGooglePlusUserCommand1);
    }

    @Override
    public final String getUrl() {
        // No query parameters are sent; the identity travels only in the custom header.
        return command.buildServerUrl("sessions/create", null);
    }

    @Override
    public final BodyType getResponseBodyType() {
        return BodyType.JSON;
    }

    @Override
    public final BodyType getRequestBodyType() {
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
}
