/*
 * Turns a JSON game object into a Game by passing it to the serializer together with the signed-in
 * user's id, taken from the application's user center at parse time.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.wwf3.serialization.ISerializer;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConverter extends BaseJSONObjectConverter<ISerializer, Game> {
    private static final String LOG_TAG = "GameConverter";

    public GameConverter(@NonNull ISerializer serializer) {
        super(Game.class.getName(), serializer);
    }

    /**
     * Returns null instead of throwing when the user center has no user, so callers must handle a
     * null game; JSON errors still propagate to the caller.
     */
    @Override
    public Game parse(JSONObject jsonObject) throws JSONException {
        try {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            return mSerializer.parseGame(jsonObject, user.getUserId());
        } catch (UserNotFoundException e) {
            return null;
        }
    }
}
