/*
 * Parses a game response into a Game through the serializer, which also needs the id of the
 * signed-in user taken from the application's user center.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game> {
    private static final String TAG = GameConverter.class.getSimpleName();

    /**
     * {@inheritDoc}
     */
    public GameConverter(@NonNull ISerializer serializer) {
        super(Game.class.getName(), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Game parse(final JSONObject response) throws JSONException {
        Game game = null;

        User user;
        try {
            // When no user is signed in, the UserNotFoundException is caught and parse returns
            // null instead of a Game; otherwise that user's id goes to parseGame along with the
            // whole response.
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return game;
        }

        final JSONObject gameJSON = response;
        game = serializer.parseGame(gameJSON, user.getUserId());

        return game;
    }
}
