/*
 * Wraps one of three source objects (a Facebook friend, an app user record or an address-book
 * contact) behind a single row object, along with two search flags and some profile fields that
 * are attached separately. The constructor fills one slot by runtime type and leaves the others
 * null. setContact and setUser keep that one-slot rule, except that setUser(user, false) lets the
 * user sit alongside another slot. Display name, id string and invite channel are each derived
 * from whichever slot is filled, and the id string and lowercased name are cached on first use.
 * equals and hashCode both rest on the id string.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.user.data.User;

import java.util.List;
import java.util.Locale;

public class Words2Contact {
    /**
     * Fixed at construction and not derived from which slot is filled, so a wrapped User can still
     * report false here.
     */
    private final boolean appUser;
    /**
     * Both search flags start false and change only through their setters; nothing else in this
     * class reads them.
     */
    private boolean searchingFor;
    private boolean foundInSearch;

    private FacebookFriend facebookFriend;
    private Contact contact;
    private User user;

    /**
     * These four values are set from outside and stay independent of the wrapped object.
     */
    private long userId;
    private String username;
    private String trait;
    private boolean badged;

    /** To avoid re-lowercase-ing every time */
    private String displayNameLowercase;

    /** Cached result of getIdString() */
    private String idString;

    /**
     * An argument of any other type, including null, leaves every slot empty: getContact then
     * returns null, getDisplayName returns "unset" and getIdString returns null.
     */
    public Words2Contact(Object contact, boolean appUser) {
        this.searchingFor = false;
        this.foundInSearch = false;
        if (contact instanceof FacebookFriend) {
            this.facebookFriend = (FacebookFriend)contact;
            this.contact = null;
            this.user = null;
        } else if (contact instanceof User) {
            this.facebookFriend = null;
            this.contact = null;
            this.user = (User)contact;
        } else if (contact instanceof Contact) {
            this.contact = (Contact)contact;
            this.facebookFriend = null;
            this.user = null;
        } else {
            this.contact = null;
            this.facebookFriend = null;
            this.user = null;
        }

        this.appUser = appUser;
    }

    /**
     * Checks the slots in the order Facebook friend, user, contact, so when setUser(user, false)
     * leaves two slots filled, the first non-null one in that order wins.
     */
    public Object getContact() {
        if (this.facebookFriend != null)
            return this.facebookFriend;
        else if (this.user != null)
            return this.user;
        else if (this.contact != null)
            return this.contact;
        else
            return null;
    }

    public boolean isAppUser() {
        return this.appUser;
    }

    /**
     * Uses a different precedence from getContact: user first, then contact, then the friend's
     * short name, with the literal "unset" when no slot is filled.
     */
    public String getDisplayName() {
        if (user != null) {
            return user.getDisplayName();
        }

        if (contact != null) {
            return contact.getContactName();
        }

        if (facebookFriend != null) {
            return facebookFriend.getShortDisplayName();
        }

        return "unset";
    }

    public User getGWFUser() {
        return this.user;
    }

    public String getDisplayNameLowercase() {
        if (this.displayNameLowercase != null) {
            return this.displayNameLowercase;
        }

        // Locale.ENGLISH makes the lowercasing independent of the device locale, so a Turkish
        // locale cannot turn "I" into a dotless i; the first result is kept for later calls.
        this.displayNameLowercase = getDisplayName().toLowerCase(Locale.ENGLISH);
        return this.displayNameLowercase;
    }

    public void setSearchingFor (boolean searchingFor) {
        this.searchingFor = searchingFor;
    }

    public boolean isSearchingFor () {
        return this.searchingFor;
    }

    public void setFoundInSearch (boolean foundInSearch) {
        this.foundInSearch = foundInSearch;
    }

    public boolean isFoundInSearch () {
        return this.foundInSearch;
    }

    /**
     * Builds a prefixed key from the first filled slot in the order contact, Facebook friend,
     * user; for example, contact id 42 gives "contact_42" and user id 7 gives "gwf_7". With no
     * slot filled, nothing is cached and null is returned, so the key is recomputed on each call.
     */
    public String getIdString() {
        if (this.idString != null) {
            return this.idString;
        }

        if (this.contact != null) {
            this.idString = String.format("contact_%s", this.contact.getContactId());
        }
        else if (this.facebookFriend != null) {
            this.idString = String.format("facebook_%d", this.facebookFriend.getFacebookId());
        }
        else if (this.user != null) {
            this.idString = String.format("gwf_%d", this.user.getUserId());
        }

        return this.idString;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
        this.user = null;
        this.facebookFriend = null;
    }

    public void setUser(User user) {
        setUser(user, true);
    }

    /**
     * With removeOthers false, an existing contact or Facebook friend is kept, and getContact then
     * returns the friend if one is present, otherwise this user.
     */
    public void setUser(User user, boolean removeOthers) {
        this.user = user;
        if (removeOthers) {
            this.facebookFriend = null;
            this.contact = null;
        }
    }

    /**
     * Two wrappers are equal when their id strings match, whatever other fields they hold; a
     * wrapper whose id string is null is never equal to anything.
     */
    @Override
    public boolean equals(Object obj) {
        if ( ! (obj instanceof Words2Contact) ) {
            return false;
        }

        if (this.getIdString() == null) {
            return false;
        }

        return (this.getIdString().equals(((Words2Contact) obj).getIdString()));
    }

    @Override
    public int hashCode() {
        // A null id maps to 0, which agrees with equals because wrappers without an id never
        // compare equal.
        String id = getIdString();
        return id == null ? 0 : id.hashCode();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * An unset username is shown as "?".
     */
    public String getUsername() {
        return (username == null ? "?" : username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTrait() {
        return trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }

    public boolean getBadged() {
        return badged;
    }

    public void setBadged(boolean badged) {
        this.badged = badged;
    }

    /**
     * True only when getContact yields an address-book contact with at least one phone number; a
     * user or Facebook friend in a higher-priority slot hides the contact.
     */
    public boolean isSMS()
    {
        if(getContact() instanceof Contact)
        {
         List<String> phones=((Contact)getContact()).getPhoneNumbers();
         return (phones!=null && phones.size()>0);
        }
        return false;
    }

    public boolean isEmail()
    {
        if(getContact() instanceof Contact)
        {
            List<String> emails=((Contact)getContact()).getEmailAddresses();
            return (emails!=null && emails.size()>0);
        }
        return false;
    }

    public boolean isFB()
    {
        return (getContact() instanceof FacebookFriend);
    }
    /**
     * SMS is tested before email, so a contact with both a phone and an email reports "sms"; a
     * wrapped user or an empty wrapper gives null.
     */
    public String getZTrackType()
    {
        if(isSMS())
        {
            return "sms";
        }
        else if(isEmail())
        {
            return "email";
        }else if(isFB()){
            return "facebook";
        }
        else return null;

    }

}
