/*
 * Base for EOS responses, which carry at most one error code that hasError checks.
 */
package com.meldelix.wwf3.eos.data;

import android.text.TextUtils;

public abstract class EOSResponse {

    // Treat "" === null
    public String error = null;

    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }
}
