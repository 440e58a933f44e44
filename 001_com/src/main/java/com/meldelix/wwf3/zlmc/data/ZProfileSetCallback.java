/*
 * Handles profile-write responses. Cancelled and successful calls go to ZServiceCallback. Failed
 * responses are checked for known conflict fields in the JSON error body, which become fixed codes
 * with localized messages.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZProfileSetCallback<T> extends ZServiceCallback<T> {
    public ZProfileSetCallback(PBRRemoteServiceCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback != null) {
            // Only failed, non-cancelled responses fall through to the conflict checks below.
            if (call.isCanceled() || response.isSuccessful()) {
                super.onResponse(call, response);
                return;
            }
            JSONObject jsonOject = null;
            String errorBody = null;
            try {
                // If the body is not JSON, jsonOject stays null and errorBody is reset to null, so
                // onError receives the HTTP code with a null message.
                errorBody = response.errorBody().string();
                jsonOject = new JSONObject(errorBody);
            } catch (IOException ignored) {
            } catch (JSONException ignored) {
                errorBody = null;
            }
            if (jsonOject != null) {
                // isNull is true for a missing key or a JSON null, so a field counts only if
                // present with a value; the checks run phone, then username, then email, so
                // {"username":"x","email":"y"} yields 601.
                if (!jsonOject.isNull("phone_number")) {
                    callback.onError(603, BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
                } else if (!jsonOject.isNull("username")) {
                    // 601 is also the code the base class uses for transport failures, so that
                    // code alone does not tell the two cases apart.
                    callback.onError(601, BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
                } else if (!jsonOject.isNull("email")) {
                    callback.onError(602, BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
                } else {
                    // JSON without any of the three fields passes on the HTTP status code and the
                    // raw body text.
                    callback.onError(response.code(), errorBody);
                }
            } else {
                callback.onError(response.code(), errorBody);
            }
        }
    }
}
