package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.datamodel.Game;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GameData {
    /**
     * EMPTY is null, so returning or comparing against EMPTY means returning or checking for null.
     */
    public static final GameData EMPTY = null;

    private static final String TAG = GameData.class.getSimpleName();
    
    @SerializedName("nudged")
    public long nudged;
    
    /**
     * Transient, so Gson skips it; copy() and toJson() also leave it out, and a copy starts with a
     * fresh empty list.
     */
    public transient ArrayList<String> stringList = new ArrayList<>();
    
    @SerializedName("localOutOfSyncReason")
    public String localOutOfSyncReason;

    @SerializedName("game_lang")
    public String gameLanguage;

    /** The board's representation, when known; null otherwise (no board to compare). */
    public transient byte[] boardData;
    
    /**
     * GameData JSON factory method with supplied String.
     */
    public static GameData fromJson(String json) {
        // Returns null (EMPTY) for a null or empty string and for text that is not a JSON object,
        // logging a warning instead of throwing.
        GameData result;
        if (TextUtils.isEmpty(json)) {
            Log.w(TAG, String.format("GameData JSON string is null or empty"));
            result = GameData.EMPTY;
        }
        else {
            try {
                result = GameData.fromJson(new JSONObject(json));
            }
            catch (JSONException ex) {
                Log.w(TAG, String.format("Invalid GameData: %s", json));
                result = GameData.EMPTY;
            }
        }
        
        return result;
    }
    

    /**
     * GameData JSON factory method with supplied JSONObject.
     */
    public static GameData fromJson(JSONObject objectData) {
        GameData data = new GameData();
        try {
            // A missing key yields null rather than a default string, so toJson() omits the key
            // again and a round trip keeps it absent.
            data.gameLanguage = objectData.optString("game_lang", null);
            // A missing "nudged" becomes 0.
            data.nudged = objectData.optLong("nudged", 0);
            data.localOutOfSyncReason = objectData.optString("localOutOfSyncReason", null);
        } catch (final Exception e) {
            // Any failure, including a null objectData, is reported and still returns an instance;
            // fields not yet read keep their defaults (null strings, nudged 0).
            WFApplication.getInstance().caughtException(e);
        }
        return data;
    }

    /**
     * @deprecated Use toJson instead.
     */
    @Deprecated
    @Override
    public String toString() {
        // Returns the full JSON payload, so logging this object logs every serialized field.
        return toJson();
    }
    
    /**
     * Serializes this GameData to a JSON string.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null strings are left out of the output, but "nudged" is always written, even when
            // 0.
            if (gameLanguage != null)
                jsonObject.put("game_lang", gameLanguage);
            jsonObject.put("nudged", nudged);
            if (localOutOfSyncReason != null)
                jsonObject.put("localOutOfSyncReason", localOutOfSyncReason);
        } catch (JSONException ignore) {
            WFApplication.getInstance().caughtException(ignore);
        }
        return jsonObject.toString();
    }

    /**
     * Copies the supported properties of this GameData into a new instance.
     */
    public GameData copy() {
        // Copies only the three serialized fields.
        GameData copiedGameData = new GameData();
        copiedGameData.gameLanguage = gameLanguage;
        copiedGameData.nudged = nudged;
        copiedGameData.localOutOfSyncReason = localOutOfSyncReason;
        return copiedGameData;
    }

    /**
     * If the language of this GameData does not match the passed Game.GameLanguage, a copy is made with that language.
     * @return {GameData} this, if no changes made, a new GameData otherwise.
     */
    @NonNull
    public GameData forLanguage(Game.GameLanguage gameLanguage) {
        // May return this rather than a copy, so mutating the result can change this instance.
        return createForLanguage(gameLanguage, this);
    }
    
    
    /**
     * Creates a new GameData for the language described by the passed language code.
     */
    @NonNull
    public static GameData createForLanguage(String languageCode) {
        return createForLanguage(Game.GameLanguage.fromLanguageCode(languageCode));
    }
    
    /**
     * Creates a new GameData for the passed Game.GameLanguage.
     */
    @NonNull
    public static GameData createForLanguage(Game.GameLanguage gameLanguage) {
        // Passing EMPTY (null) means a new GameData is always created.
        return createForLanguage(gameLanguage, EMPTY);
    }

    /**
     * If the language of the passed GameData does not match the passed Game.GameLanguage (English when null),
     * a copy is made with that language; a null GameData yields a new one.
     * @return {GameData} updateGameData, if no changes made, a new GameData otherwise.
     */
    @NonNull
    public static GameData createForLanguage(Game.GameLanguage gameLanguage, GameData updateGameData) {
        // A null language falls back to "en".
        String currentLanguageCode = (gameLanguage != null) ? gameLanguage.toLanguageCode() : "en";
        GameData gameData;
        // A null GameData always yields a new instance that holds only the language code.
        if (updateGameData == null) {
            gameData = new GameData();
            gameData.gameLanguage = currentLanguageCode;
        }
        else if (!currentLanguageCode.equalsIgnoreCase(updateGameData.gameLanguage)) {
            gameData = updateGameData.copy();
            gameData.gameLanguage = currentLanguageCode;
        }
        else
            gameData = updateGameData;
        return gameData;
    }
}
