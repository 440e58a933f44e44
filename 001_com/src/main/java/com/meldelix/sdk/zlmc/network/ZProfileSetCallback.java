/*
 * Handles profile-set responses, turning server field errors into specific error codes and
 * localized messages. Cancelled and successful responses go to ZServiceCallback unchanged. For
 * other responses the error body is parsed as JSON. A non-null phone_number, username or email
 * entry becomes code 603, 601 or 602 with the matching string resource.
 */
package com.meldelix.sdk.zlmc.network;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.BaseApplication;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZProfileSetCallback<T> extends ZServiceCallback<T> {
    public ZProfileSetCallback(PBRRemoteServiceCallback cb) {
        super(cb);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (callback == null) { return; }

        // Cancellation is checked here too, so the base class reports it through onCancelled
        // rather than this error path.
        if(call.isCanceled() || response.isSuccessful()) {

            super.onResponse(call, response);

        } else {

            String errorString = null;
            JSONObject jsonObject = null;

            try {

                errorString = response.errorBody().string();
                jsonObject = new JSONObject(errorString);

            } catch (IOException | JSONException e) {
                // Whether reading or parsing fails, jsonObject stays null and the status code is
                // reported with a null message.
                errorString = null;
            }

            if (jsonObject != null) {

                // The order sets priority: a body with both phone_number and username reports only
                // 603.
                if(!jsonObject.isNull("phone_number")) {

                    callback.onError(603,
                            BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));

                } else if (!jsonObject.isNull("username")) {

                    callback.onError(601,
                            BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));

                } else if (!jsonObject.isNull("email")) {

                    callback.onError(602,
                            BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));

                } else {

                    // A JSON body with none of the three fields falls back to the raw status code
                    // and body text.
                    callback.onError(response.code(), errorString);

                }

            } else {

                callback.onError(response.code(), errorString);
            }
        }
    }
}
