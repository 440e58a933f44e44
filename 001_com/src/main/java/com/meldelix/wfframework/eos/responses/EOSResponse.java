/*
 * Base for parsed EOS replies, where a reply counts as failed when its error code is neither null
 * nor empty.
 */
package com.meldelix.wfframework.eos.responses;

import android.text.TextUtils;

public abstract class EOSResponse {
    public String errorCode = null;
    public String errorMessage = null;

    public boolean hasError() {
        return !TextUtils.isEmpty(errorCode);
    }
}
