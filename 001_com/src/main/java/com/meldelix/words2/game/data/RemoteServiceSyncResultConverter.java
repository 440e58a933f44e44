/*
 * Turns a sync response, a JSON object, into a RemoteServiceSyncResult through the injected
 * serializer, passing the id of the user the cookie jar holds as authenticated.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult> {

    public RemoteServiceSyncResultConverter(@NonNull ISerializer serializer) {
        // The result class name goes to the base converter with the serializer, which parse later
        // reads as mSerializer.
        super(RemoteServiceSyncResult.class.getName(), serializer);
    }

    @Override
    protected RemoteServiceSyncResult parse(JSONObject jsonObject) throws JSONException {
        return mSerializer.parseSyncData(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
    }
}
