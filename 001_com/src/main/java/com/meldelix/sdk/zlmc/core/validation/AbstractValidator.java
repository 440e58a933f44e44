/*
 * Base for file-path validators. Subclasses decide validity, may throw ValidatorException and
 * supply a message, and the Context is kept for them.
 */
package com.meldelix.sdk.zlmc.core.validation;

import android.content.Context;

public abstract class AbstractValidator {

    protected Context context;

    public AbstractValidator(Context context) {
        this.context = context;
    }

    public abstract boolean isValid(String filePath) throws ValidatorException;
    public abstract String getMessage();
}
