/*
 * Turns a JSON object into a Game by looking up the current user and handing the JSON and that
 * user's id to the serializer.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game> {
    private static final String LOG_TAG = "GameConverter";

    public GameConverter(@NonNull ISerializer serializer) {
        super(Game.class.getName(), serializer);
    }

    @Override
    public Game parse(JSONObject json) throws JSONException {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return null;
        }
        return mSerializer.parseGame(json, user.getUserId());
    }
}
