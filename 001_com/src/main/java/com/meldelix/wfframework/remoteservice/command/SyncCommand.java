/*
 * Requests a sync from the server and turns the JSON reply into a RemoteServiceSyncResult. The
 * constructor stores the since-markers, poll type, observe value and presence user ids.
 * getParameters hands the command to SyncTaskParameters, which reads those fields to build a GET
 * URL. addCustomHeaders adds a poll_type header on top of the inherited headers. parseJson then
 * parses the reply for the authenticated user.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteService.PollType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.Date;
import java.util.List;

import org.apache.http.HttpRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncCommand extends Command<RemoteServiceSyncResult> {

    /**
     * These fields are package-private so that SyncTaskParameters, in the same package, can read
     * them when it builds the query string.
     */
    final Date gamesSince;
    final long movesSince;
    final long chatMessagesSince;
    private final PollType pollType;
    final long observe;
    final Date lastReadChatsSince;
    final List<Long> presenceUserIds;

    public SyncCommand(Context context, String baseUrl, Date gamesSince, long movesSince, long chatMessagesSince, PollType pollType, long observe, Date lastReadChatsSince, List<Long> presenceUserIds, IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
        super(context, baseUrl, callback);

        this.gamesSince = gamesSince;
        this.movesSince = movesSince;
        this.chatMessagesSince = chatMessagesSince;
        this.pollType = pollType;
        this.observe = observe;
        this.lastReadChatsSince = lastReadChatsSince;
        this.presenceUserIds = presenceUserIds;
    }

    @Override
    protected TaskParameters getParameters() {
        return new SyncTaskParameters(this);
    }

    @Override
    protected void addCustomHeaders(HttpRequest httpRequest) {
        super.addCustomHeaders(httpRequest);

        String headerValue;
        // Maps each poll type to its header text; for example, Game sends "poll". Timer and any
        // value not listed here both send "timer".
        switch (pollType) {
        case EmptyDB:
            headerValue = "empty_db";
            break;

        case Load:
            headerValue = "load";
            break;

        case Game:
            headerValue = "poll";
            break;

        case Timer:
        default:
            headerValue = "timer";
            break;
        }

        httpRequest.addHeader("poll_type", headerValue);
    }

    @Override
    protected RemoteServiceSyncResult parseJson(JSONObject jsonObject) throws JSONException {
        // The user id comes from WFCookieJar when the reply is parsed, not when the command is
        // built.
        return WFApplication.getInstance().getSerializer().parseSyncData(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
    }

    @Override
    protected boolean broadcastUnauthorizedAccess() {
        return false;
    }
}
