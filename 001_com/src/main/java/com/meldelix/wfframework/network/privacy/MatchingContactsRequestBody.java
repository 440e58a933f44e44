/*
 * Packs phone numbers and email addresses into two comma-joined strings for the matching contacts
 * request.
 */
package com.meldelix.wfframework.network.privacy;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meldelix.toybox.utils.ListUtils;

import java.util.List;

/**
 * GSON model for the matching contacts request.
 */
public class MatchingContactsRequestBody {
    @SerializedName("ph_data")
    String phoneData;

    @SerializedName("e_data")
    String emailData;

    public MatchingContactsRequestBody(List<String> phoneNumbers, List<String> emails) {
        // A list that ListUtils reports empty leaves its field unset; for example, ["1","2"]
        // becomes "1,2".
        if (!ListUtils.isEmpty(phoneNumbers)) {
            phoneData = TextUtils.join(",", phoneNumbers);
        }

        if (!ListUtils.isEmpty(emails)) {
            emailData = TextUtils.join(",", emails);
        }
    }
}
