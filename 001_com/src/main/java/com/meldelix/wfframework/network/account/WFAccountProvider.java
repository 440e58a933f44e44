/*
 * Sends a user abuse report over HTTP. reportUserAbuse flattens the user's name, the current local
 * time, the game and the reason into a map of strings. It nests that map under one key and hands
 * it to the service that the base provider supplies. The result arrives asynchronously through the
 * wrapped callback.
 */
package com.meldelix.wfframework.network.account;

import android.support.annotation.VisibleForTesting;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class WFAccountProvider extends WFBaseProvider<WFAccountService> implements AccountProvider {

    public WFAccountProvider(String baseUrl, String authToken) {
        super(baseUrl, authToken);
    }

    @VisibleForTesting
    public WFAccountProvider(OkHttpClient client) {
        super(client);
    }

    @Override
    public void reportUserAbuse(BlockUsersManager.BlockUserData userData, String abuseGame, IRemoteServiceCallback<Void> callback) {
        // Build the inner fields
        Map<String, String> abuseReportFields = new HashMap<>();
        abuseReportFields.put("reported_name", userData.name);

        Calendar calendar = Calendar.getInstance();
        // The timestamp is split into numbered parts, from year down to minute, and each part is
        // sent as its own string field. A single Calendar instance is read, so every part comes
        // from the same moment.
        abuseReportFields.put("date_of_abuse(1i)", String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so one is added and March is sent as 3.
        abuseReportFields.put("date_of_abuse(2i)", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        abuseReportFields.put("date_of_abuse(3i)", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        abuseReportFields.put("date_of_abuse(4i)", String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        abuseReportFields.put("date_of_abuse(5i)", String.valueOf(calendar.get(Calendar.MINUTE)));

        abuseReportFields.put("game_of_abuse", abuseGame);

        // Only one category is sent, chosen in the order language, photo, then other. A reason
        // with both the language and photo flags set becomes "Language-|-|-|-" followed by the
        // detail text.
        String reason = (userData.reason.language ? "Language" : userData.reason.photo ? "Photo" : "Other") + "-|-|-|-" + userData.reason.detail;
        abuseReportFields.put("reason", reason);

        // Build the request body
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("abuse_report", abuseReportFields);

        // Make the service call
        service.reportUserAbuse(requestBody)
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    protected Class<WFAccountService> getServiceClass() {
        return WFAccountService.class;
    }

}
