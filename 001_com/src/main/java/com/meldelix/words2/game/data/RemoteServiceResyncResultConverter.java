/*
 * Turns a resync response, a JSON array, into a RemoteServiceResyncResult by handing it to the
 * injected serializer with the signed-in user's id. Unlike the sync converter, it looks that user
 * up in the application's user center instead of the cookie jar.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.common.network.BaseJSONArrayConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult> {

    private static final String TAG = "RemoteServiceResyncResultConverter";

    public RemoteServiceResyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceResyncResult.class.getName(), serializer);
    }

    @Override
    protected RemoteServiceResyncResult parse(JSONArray jsonArray) throws JSONException {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException exception) {
            return null;
        }

        return mSerializer.parseResyncData(jsonArray, user.getUserId());
    }
}
