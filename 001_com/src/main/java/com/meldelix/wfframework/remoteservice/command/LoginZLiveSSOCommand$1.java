package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.datamodel.User;

/**
 * Single sign-on request: a POST to sessions/create with no body and a JSON reply.
 */
final class LoginZLiveSSOCommand$1 extends RemoteServiceCommand<User>.TaskParameters {
    final LoginZLiveSSOCommand command;

    LoginZLiveSSOCommand$1(LoginZLiveSSOCommand loginZLiveSSOCommand1) {
        command = loginZLiveSSOCommand1;
        super(loginZLiveSSOCommand1);
    }

    @Override
    public final String getHttpMethod() {
        return "POST";
    }

    @Override
    public final String getUrl() {
        // buildLoginParams gets an empty login name because the user is identified by the token
        // header.
        return command.buildServerUrl("sessions/create", LoginZLiveSSOCommand.buildLoginParams(command.mApplicationContext, ""));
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
    public final BodyType getResponseBodyType() {
        return BodyType.JSON;
    }
}
