/*
 * Gson request body that wraps a JSON array of locale strings as {"user": {"enabled_locales":
 * [...]}}.
 */
package com.meldelix.wwf3.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Request body for user enabled languages api
 */
public class EnabledLanguagesRequestBody {

    @SerializedName("user")
    private User user;

    public EnabledLanguagesRequestBody(JSONArray enabledLocalizations) {
        this.user = new User();
        user.enabledLocales = new ArrayList<>();

        // An element that getString rejects is printed and skipped. The list can then be shorter
        // than the array, but the remaining elements keep their order.
        for (int i = 0; i < enabledLocalizations.length(); i++) {
            try {
                user.enabledLocales.add(enabledLocalizations.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static class User {
        @SerializedName("enabled_locales")
        public List<String> enabledLocales;
    }
}
