package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;

/**
 * Registration request: a POST to users with the registration fields as a JSON body.
 */
final class RegisterUserCommand$1 extends RemoteServiceCommand<User>.TaskParameters {
    final RegisterUserCommand command;

    RegisterUserCommand$1(RegisterUserCommand registerUserCommand1) {
        command = registerUserCommand1;
        super(registerUserCommand1);
    }

    @Override
    public final String getHttpMethod() {
        return "POST";
    }

    @Override
    public final String getUrl() {
        // The email address, not the username, is passed to buildLoginParams for the query string.
        return command.buildServerUrl("users", RegisterUserCommand.buildLoginParams(command.mApplicationContext, command.emailAddress));
    }

    @Override
    public final BodyType getRequestBodyType() {
        return BodyType.JSON;
    }

    @Override
    public final String getRequestBody() {
        return WFApplication.getInstance().getSerializer().serializeRegistrationFields(command.emailAddress, command.username, command.password, command.birthDate);
    }

    @Override
    public final BodyType getResponseBodyType() {
        return BodyType.JSON;
    }
}
