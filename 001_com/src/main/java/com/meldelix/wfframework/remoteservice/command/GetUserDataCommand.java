/*
 * Fetches the current user's data with a GET request and turns the JSON reply into a UserData
 * object. The base Command asks the anonymous TaskParameters for the method, URL and body types.
 * The URL always asks for item data and adds a badges flag only when one is requested. The reply
 * is handed to the application's shared serializer.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserDataCommand extends Command<UserData> {

    /**
     * Read each time the URL is built, so the value fixed at construction applies to every request
     * from this instance. False leaves the badges argument out entirely instead of sending false.
     */
    final boolean includeBadges;

    /**
     * Create a new instance of {@code GetUserDataCommand}.
     *
     * @param context          Application context.
     * @param endpoint         Server endpoint.
     * @param includeBadges    If to include badges in the response json.
     * @param callBack         Implementation of {@link IRemoteServiceCallback} for returning responses.
     */
    public GetUserDataCommand(final Context context,
            final String endpoint,
            final boolean includeBadges,
            final IRemoteServiceCallback<UserData> callBack) {
        super(context, endpoint, callBack);
        this.includeBadges = includeBadges;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {

                // gameType is inherited from the base Command, and include_item_data is sent on
                // every request.
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("game_type", gameType);
                parameters.put("include_item_data", "true");

                if (includeBadges) {
                    parameters.put("badges", "true");
                }
                return buildServerUrl("user_data", parameters);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected UserData parseJson(final JSONObject responseJson) throws JSONException {
        // Parsing is delegated to the application-wide serializer, and a JSONException from it
        // reaches the caller of parseJson unchanged because nothing here catches it.
        return WFApplication.getInstance().getSerializer().parseUserData(responseJson);
    }
}
