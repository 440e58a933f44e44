/*
 * Converts a sync response JSON object into a RemoteServiceSyncResult by handing it to the
 * serializer together with a user id.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult> {

    public RemoteServiceSyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceSyncResult.class.getName(), serializer);
    }

    @Override
    public RemoteServiceSyncResult parse(JSONObject jsonObject) throws JSONException {
        // The id is read from WFCookieJar's authenticated user at parse time, so the result
        // depends on who is signed in when the response is parsed.
        return mSerializer.parseSyncData(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
    }
}
