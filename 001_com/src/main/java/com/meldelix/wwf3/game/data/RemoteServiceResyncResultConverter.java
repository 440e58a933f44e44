package com.meldelix.wwf3.game.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.common.network.BaseJSONArrayConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult> {

    private static final String TAG = RemoteServiceResyncResultConverter.class.getSimpleName();

    public RemoteServiceResyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceResyncResult.class.getName(), serializer);
    }

    /**
     * Returns null when no local user exists, so callers must handle a null result.
     */
    @Override
    public RemoteServiceResyncResult parse(JSONArray jsonArray) throws JSONException {
        // Ignore retrieving the user in the case that the user has signed out
        // or that the user does not exist within the local system just yet.
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return null;
        }
        // The user lookup must precede parsing because the serializer needs the current user id.
        return mSerializer.parseResyncData(jsonArray, user.getUserId());
    }
}
