package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the network-account request for the users who match the device's contacts.
 */
public class MatchingContactsRequest {
    @SerializedName("phone_numbers")
    public final List<String> phoneNumbers;
    @SerializedName("emails")
    public final List<String> emails;

    /**
     * The lists are stored as given, not copied, so changes made to them before serialization show
     * in the body.
     */
    public MatchingContactsRequest(List<String> phoneNumbers, List<String> emails) {
        this.phoneNumbers = phoneNumbers;
        this.emails = emails;
    }
}
