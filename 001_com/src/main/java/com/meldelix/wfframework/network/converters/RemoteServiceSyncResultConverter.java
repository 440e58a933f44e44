/*
 * Converts a sync response object into a RemoteServiceSyncResult through the serializer's
 * parseSyncData.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult> {
    private static final String TAG = RemoteServiceSyncResultConverter.class.getSimpleName();

    /**
     * {@inheritDoc}
     */
    public RemoteServiceSyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceSyncResult.class.getName(), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RemoteServiceSyncResult parse(final JSONObject response) throws JSONException {

        // Unlike the game and resync converters, this one takes the user id from the user
        // WFCookieJar reports as authenticated, read when the response is parsed, rather than from
        // the application's user center.
        return serializer.parseSyncData(response, WFCookieJar.getAuthenticatedUser().getUserId());
    }
}
