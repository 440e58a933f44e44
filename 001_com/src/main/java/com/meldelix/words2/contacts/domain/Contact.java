/*
 * A contact record holding an id, a display name and lists of email addresses and phone numbers,
 * which can be passed between Android components as a Parcel. Ordering, equality, hashing and
 * toString all go through getContactName, which turns a null name into an empty string. Two
 * contacts therefore count as equal when their names match ignoring case, whatever their ids,
 * emails or phones. writeToParcel and the private Parcel constructor must keep the same field
 * order: id, name, emails, then phones.
 */
package com.meldelix.words2.contacts.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable, Comparable<Contact>
{
    private String contactId;
    private String contactName;
    private List<String> emailAddresses;
    private List<String> phoneNumbers;

    public Contact(String contactId, String contactName) {
        super();
        this.contactId = contactId;
        this.contactName = contactName;
        this.emailAddresses = new ArrayList<>(0);
        this.phoneNumbers = new ArrayList<>(0);
    }

    /**
     * The single address is added as given, so a null address becomes a null element in a one-item
     * list.
     */
    public Contact(String contactId, String contactName, String emailAddress) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.emailAddresses = new ArrayList<>();
        this.emailAddresses.add(emailAddress);
        this.phoneNumbers = new ArrayList<>(0);
    }

    public Contact(String contactId, String contactName, List<String> emailAddresses, List<String> phoneNumbers) {
        super();
        this.contactId = contactId;
        this.contactName = contactName;
        // Non-null lists are stored by reference, not copied, so later changes made by the caller
        // show up in this contact; only a null list is replaced by an empty one.
        if (emailAddresses != null) {
            this.emailAddresses = emailAddresses;
        } else {
            this.emailAddresses = new ArrayList<>(0);
        }
        if (phoneNumbers != null) {
            this.phoneNumbers = phoneNumbers;
        } else {
            this.phoneNumbers = new ArrayList<>(0);
        }
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getContactName() {
        String tmp = this.contactName;
        // A null name reads back as "", so callers and the comparison methods never see null.
        return tmp == null ? "" : this.contactName;
    }

    public List<String> getPhoneNumbers() {
        return this.phoneNumbers;
    }

    public List<String> getEmailAddresses() {
        return this.emailAddresses;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        // Writing through the getter means a null name comes back from the parcel as "".
        dest.writeString(getContactName());
        dest.writeStringList(emailAddresses);
        dest.writeStringList(phoneNumbers);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel; fresh lists are created first because
     * readStringList fills an existing list.
     */
    private Contact(Parcel in){
        contactId = in.readString();
        contactName = in.readString();
        emailAddresses = new ArrayList<>();
        in.readStringList(emailAddresses);
        phoneNumbers = new ArrayList<>();
        in.readStringList(phoneNumbers);
    }

    @Override
    public String toString() {
        return getContactName();
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        return getContactName().compareToIgnoreCase(another.getContactName());
    }

    @Override
    public int hashCode() {
        // Lower-casing the name before hashing lets names that differ only in case, such as "Ann"
        // and "ANN", land on the same hash, which equals needs.
        return HashCodeUtils.hash(23, getContactName().toLowerCase());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        Contact contact = (Contact) obj;
        // Equality rests on the case-insensitive name comparison alone, so "Ann" with id 1 equals
        // "ann" with id 2.
        return compareTo(contact) == 0;
    }
}
