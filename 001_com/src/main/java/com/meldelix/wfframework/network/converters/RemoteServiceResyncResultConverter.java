/*
 * Converts a resync response, which arrives as a JSON array rather than an object, into a
 * RemoteServiceResyncResult through the serializer's parseResyncData.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONArrayConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult> {
    private static final String TAG = RemoteServiceResyncResultConverter.class.getSimpleName();

    /**
     * {@inheritDoc}
     */
    public RemoteServiceResyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceResyncResult.class.getName(), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected RemoteServiceResyncResult parse(final JSONArray response) throws JSONException {
        RemoteServiceResyncResult resyncResult = null;
            User user = null;
        try {
            // The signed-in user comes from the application's user center; if there is none, the
            // exception is caught and null is returned without parsing anything. Otherwise that
            // user's id is passed to the serializer along with the whole array.
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return resyncResult;
        }

        resyncResult = serializer.parseResyncData(response, user.getUserId());
        return resyncResult;
    }
}
