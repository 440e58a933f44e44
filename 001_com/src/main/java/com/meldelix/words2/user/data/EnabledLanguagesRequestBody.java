/*
 * Copies a JSON array of locale strings into a Gson-serialized body of the form
 * {"user":{"enabled_locales":[...]}}.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class EnabledLanguagesRequestBody
{
    public static class User
    {
        @SerializedName("enabled_locales")
        List<String> enabledLocales;
    }

    @SerializedName("user")
    private User user;

    public EnabledLanguagesRequestBody(JSONArray enabledLocales)
    {
        this.user = new User();
        this.user.enabledLocales = new ArrayList<>();
        for (int i = 0; i < enabledLocales.length(); i++)
        {
            try
            {
                // An entry for which getString throws is skipped after its stack trace is printed,
                // so the list can be shorter than the input array.
                this.user.enabledLocales.add(enabledLocales.getString(i));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
