/*
 * Validates a birthday string for the profile editor: it must parse as YYYY_MM_DD, must not be
 * after now and must pass the 300-year limit check. The text of the last failure is kept for
 * getMessage.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.util.DateUtils;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;

public class ProfileEditorFragment$BirthdayValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$BirthdayValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        // Cleared first so a passing value does not return a message left from an earlier check; a
        // null value passes.
        message = null;
        if(value != null) {
            try {
                DateUtils.Date date = DateUtils.parseDate(value, DateUtils.DateFormat.YYYY_MM_DD);
                // A string that does not parse yields null and gets the same text as a future
                // date.
                if (date == null || DateUtils.isDateAfterNow(date)) {
                    message = fragment.getString(R.string.zn_account_updating_account_invalid_birthday);
                }
                else
                {
                    int maxAgeAllowedInYears = 300;

                    if (DateUtils.isDateBefore(date, 0, 0, maxAgeAllowedInYears))
                    {
                        message = String.format(fragment.getString(R.string.zn_account_updating_account_invalid_birthday_too_old), maxAgeAllowedInYears);
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or the date checks fails the value with the
                // exception's localized text.
                message = e.getLocalizedMessage();
            }
        }

        return message == null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
