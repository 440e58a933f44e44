/*
 * Sends log parameters to a fixed logging host as a GET whose query comes from the caller's map,
 * and expects no response body. The URL path is fixed once per process in a static field, and each
 * getUrl call combines it with whatever the map holds at that moment.
 */
package com.meldelix.words2.remoteservice.commands;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.toybox.utils.RemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.Command;

import java.util.Map;

public class SplunkCommand extends Command<Void> {
    /**
     * Evaluated when the class initializes, so WFApplication.getInstance() must already return the
     * application before SplunkCommand is first used.
     */
    public static final String logUrlPath = "log/v1/app/" + WFApplication.getInstance().getMeldelixAppId() + "/level/info";
    Map<String, String> params;

    public SplunkCommand(Context context, Map<String, String> params2, RemoteServiceCallback<Void> callback) {
        super(context, "https://api.wordgame.example", callback);
        // Keeps the caller's map itself, not a copy, so entries changed before getUrl runs end up
        // in the URL.
        this.params = params2;
    }

    @Override
    public RemoteServiceCommand<Void>.TaskParameters getParameters() {
        return new TaskParameters() {

            public final String getHttpMethod() {
                return "GET";
            }

            public final String getUrl() {
                return SplunkCommand.this.buildServerUrl(SplunkCommand.logUrlPath, SplunkCommand.this.params);
            }

            public final BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public final String getRequestBody() {
                return null;
            }

            public final BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }
}
