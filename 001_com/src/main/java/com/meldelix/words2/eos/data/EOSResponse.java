package com.meldelix.words2.eos.data;

import android.text.TextUtils;

/**
 * Standardized method for handling responses from the EOS server
 */
public abstract class EOSResponse {

    public String errorCode;
    public String errorMessage;

    public EOSResponse() {
        errorCode = null;
        errorMessage = null;
    }

    /**
     * Success means the error code is null or empty; the message is not checked.
     */
    public boolean hasError() {
        return !TextUtils.isEmpty(errorCode);
    }
}
