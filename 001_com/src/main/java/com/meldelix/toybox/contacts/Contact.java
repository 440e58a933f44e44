/*
 * Holds one address-book entry, an id, a display name and lists of email addresses and phone
 * numbers, and can be passed between Android components as a Parcelable. Ordering, equality and
 * hashing all rest on the display name compared without regard to case, so the id and both lists
 * play no part. getContactName turns a null name into an empty string for these uses.
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.meldelix.toybox.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelix.sdk.economy.util.HashCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable, Comparable<Contact> {

    /**
     * Android reads this static field to rebuild Contacts from a Parcel; it delegates to the
     * private Parcel constructor.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
    private String contactId;
    private String contactName;
    private List<String> emailAddresses;
    private List<String> phoneNumbers;

    public Contact(String id, String name) {
        this.contactId = id;
        this.contactName = name;

        emailAddresses = new ArrayList<>(0);
        phoneNumbers = new ArrayList<>(0);
    }

    public Contact(String id, String name, String email) {
        this.contactId = id;
        this.contactName = name;

        emailAddresses = new ArrayList<>();
        // The email is added even when null, giving a list that holds one null entry.
        emailAddresses.add(email);

        phoneNumbers = new ArrayList<>(0);
    }

    public Contact(String id, String name, List<String> emailList, List<String> phoneList) {
        this.contactId = id;
        this.contactName = name;
        // The given lists are kept by reference, so later changes made by the caller show up here;
        // null lists become empty ones.
        if (emailList != null) {
            this.emailAddresses = emailList;
        } else {
            this.emailAddresses = new ArrayList<>(0);
        }
        if (phoneList != null) {
            this.phoneNumbers = phoneList;
        } else {
            this.phoneNumbers = new ArrayList<>(0);
        }
    }

    public String getContactId() {
        return this.contactId;
    }
    public String getContactName() {
        return (this.contactName == null) ? "" : this.contactName;
    }
    public List<String> getPhoneNumbers() {
        // Returns the internal list itself, so callers can change this contact's numbers.
        return this.phoneNumbers;
    }
    public List<String> getEmailAddresses() {
        return this.emailAddresses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        // Writes the name through the getter, so a null name comes back as an empty string after
        // unparceling.
        dest.writeString(getContactName());
        dest.writeStringList(emailAddresses);
        dest.writeStringList(phoneNumbers);
    }

    /**
     * Reads in the order writeToParcel wrote: id, name, emails, phones; changing only one side
     * misaligns every later field.
     */
    private Contact(Parcel in) {
        contactId = in.readString();
        contactName = in.readString();

        emailAddresses = new ArrayList<>();
        in.readStringList(emailAddresses);

        phoneNumbers = new ArrayList<>();
        in.readStringList(phoneNumbers);
    }

    @Override
    public String toString() {
        return this.getContactName();
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        return this.getContactName().compareToIgnoreCase(another.getContactName());
    }

    @Override
    public int hashCode() {
        // Lowercasing keeps the hash in step with the case-insensitive equals; for example, "Ann"
        // and "ann" hash alike.
        return HashCodeUtils.hash(23, this.getContactName().toLowerCase());
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;

        if (this == o) {
            equal = true;
        } else {
            // Requires exactly the same class, so a subclass instance never equals a plain
            // Contact, even with the same name.
            if ((o != null) && (o.getClass() == this.getClass())) {
                Contact otherContact = (Contact) o;
                if (this.compareTo(otherContact) == 0) {
                    equal = true;
                }
            }
        }

        return equal;
    }
}
