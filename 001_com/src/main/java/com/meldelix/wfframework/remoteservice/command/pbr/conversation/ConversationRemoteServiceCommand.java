/*
 * Shared base for the conversation commands: it forwards context, callback and command name to the
 * superclass and stores the app's client id in requestFlags, which every subclass sends as
 * clientId.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;

public abstract class ConversationRemoteServiceCommand<T extends Object> extends PBRRemoteServiceCommand<T> {
    
    ConversationRemoteServiceCommand(Context context, String commandName, PBRRemoteServiceCallback<T> callback) {
        // The superclass takes callback before commandName, the reverse of this constructor's
        // order.
        super(context, callback, commandName);
        this.requestFlags = WFApplication.getInstance().getAppSku().getClientId();
    }
}
