/*
 * Narrows ZServiceCallback for profile writes. A failed, non-cancelled response is inspected for a
 * conflicting field and reported with a specific code and localized message, while cancelled and
 * successful responses fall through to the base handling.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Converts error response from the Dapi into something more useful for zlmc users.
 */
public class ZProfileSetCallback<T> extends ZServiceCallback<T> {
    public ZProfileSetCallback(PBRRemoteServiceCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback == null) {
            return;
        }

        // Cancelled calls skip this block so the base class can report onCancelled.
        if (!call.isCanceled() && !response.isSuccessful()) {
            String bodyStr = null;
            JSONObject json = null;
            try {
                bodyStr = response.errorBody().string();
                json = new JSONObject(bodyStr);
            } catch (IOException | JSONException e) {
                // A body that cannot be read or parsed leaves a null message with the plain HTTP
                // code.
                bodyStr = null;
            }

            if (json != null) {
                // Absent keys count as null, so the first present field wins, checked as
                // phone_number, then username, then email.
                if (!json.isNull("phone_number")) {
                    callback.onError(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
                } else if (!json.isNull("username")) {
                    callback.onError(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
                } else if (!json.isNull("email")) {
                    callback.onError(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
                } else {
                    // To catch errors zone doesn't have mapping for
                    callback.onError(response.code(), bodyStr);
                }
            } else {
                callback.onError(response.code(), bodyStr);
            }
            return;
        }

        super.onResponse(call, response);
    }
}
