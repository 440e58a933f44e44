/*
 * Request body for changing a user's enabled locales; Gson's annotations shape it as {"user":
 * {"enabled_locales": [...]}}.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class EnabledLanguagesRequestBody {
        public EnabledLanguagesRequestBody(JSONArray enabledLanguages) {
            // The user field initializer has already run before this body, so user is not null
            // here. An entry that getString rejects has its stack trace printed and is skipped, so
            // the list can be shorter than the array.
            user.enabledLocales = new ArrayList<String>();
            for (int i = 0; i < enabledLanguages.length(); i++) {
                try {
                    user.enabledLocales.add(enabledLanguages.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @SerializedName("user")
        private User user = new User();

        public static class User {
            @SerializedName("enabled_locales")
            List<String> enabledLocales;
        }
}
