/*
 * Wraps one of three contact sources, a Facebook friend, a framework User or an address-book
 * Contact, behind one object for list rows, and the constructor picks the slot by runtime type.
 * setContact and setUser can replace the slot later. The display name and the id string are
 * derived from whichever slot is filled and are cached on first use, so once computed they stay
 * fixed even if the slot changes afterwards. equals and hashCode both rest on that id string. The
 * search flags, user id, username, trait and badge are plain per-row state that callers set.
 */
package com.meldelix.words2.ui.ftuev3;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.wfframework.datamodel.User;

import java.util.List;
import java.util.Locale;

public class Words2Contact {
    private User gwfUser;
    private FacebookFriend facebookFriend;
    private Contact contact;
    private final boolean appUser;
    private long userId;

    private String username;
    private String trait;
    private boolean badged;

    private boolean searchingFor = false;
    private boolean foundInSearch = false;

    private String idString;
    private String lowercaseDisplayName;

    /**
     * An object of any other type leaves all three slots null, so getContact returns null,
     * getDisplayName returns "unset" and getIdString returns null.
     */
    public Words2Contact(Object contact, boolean isAppUser) {

        if (contact instanceof FacebookFriend) {
            this.facebookFriend = (FacebookFriend)contact;
            this.contact = null;
            this.gwfUser = null;
        } else if (contact instanceof User) {
            this.facebookFriend = null;
            this.contact = null;
            this.gwfUser = (User)contact;
        } else if (contact instanceof Contact) {
            this.contact = (Contact)contact;
            this.facebookFriend = null;
            this.gwfUser = null;
        } else {
            // this shouldn't happen
            this.contact = null;
            this.facebookFriend = null;
            this.gwfUser = null;
        }

        this.appUser = isAppUser;
    }

    /**
     * Checks the Facebook friend first, then the User, then the Contact; the order only matters
     * when setUser(user, false) has left two slots filled.
     */
    public Object getContact() {
        if (facebookFriend != null) {
            return facebookFriend;
        } else if (gwfUser != null) {
            return gwfUser;
        } else if (contact != null) {
            return contact;
        } else {
            return null;
        }
    }

    public boolean isAppUser() { return appUser; }

    /**
     * Checks the User, then the Contact, then the Facebook friend, which differs from the order in
     * getContact.
     */
    public String getDisplayName() {
        return gwfUser != null
        ? gwfUser.getDisplayName()
        : contact != null
        ? contact.getContactName()
        : facebookFriend != null
        ? facebookFriend.getShortDisplayName()
        : "unset";
    }

    public User getGWFUser() { return gwfUser; }

    /**
     * Locale.ENGLISH keeps the lowercasing independent of the device locale, so search matching
     * behaves the same everywhere.
     */
    public String getDisplayNameLowercase() {
        if(lowercaseDisplayName != null) {
            return lowercaseDisplayName;
        } else {
            lowercaseDisplayName =  getDisplayName().toLowerCase(Locale.ENGLISH);
            return lowercaseDisplayName;
        }
    }

    public void setSearchingFor(boolean searching) {
        this.searchingFor = searching;
    }

    public boolean isSearchingFor() {
        return this.searchingFor;
    }

    public void setFoundInSearch(boolean found) {
        this.foundInSearch = found;
    }

    public boolean isFoundInSearch() {
        return this.foundInSearch;
    }

    /**
     * The prefixes keep ids from different sources apart: contact id "42" gives "contact_42",
     * while Facebook id 42 gives "facebook_42". The result stays null, and is recomputed on each
     * call, until some slot is filled.
     */
    public String getIdString() {
        if (idString == null) {
            // Assign our identification to all or our contacts
            if(contact != null) {
                idString = String.format("contact_%s", contact.getContactId());
            } else if (facebookFriend != null) {
                idString = String.format("facebook_%d", facebookFriend.getFacebookId());
            } else if (gwfUser != null) {
                idString = String.format("gwf_%d", gwfUser.getUserId());
            }
        }

        return idString;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
        this.gwfUser = null;
        this.facebookFriend = null;
    }

    public void setUser(User user) {
        setUser(user, true);
    }

    /**
     * With clearOthers false, the user sits alongside an existing friend or contact;
     * getDisplayName then shows the user, while getContact still returns a Facebook friend first.
     */
    public void setUser(User user, boolean clearOthers) {
        this.gwfUser = user;
        if (clearOthers) {
            this.facebookFriend = null;
            this.contact = null;
        }
    }

    /**
     * Two wrappers whose id strings are null are never equal, not even to themselves.
     */
    public boolean equals(Object o) {
        if (! (o instanceof Words2Contact ) ) { return false; }
        else if (getIdString() != null) { return getIdString().equals( ((Words2Contact)o).getIdString()); }

        return false;
    }

    /**
     * Throws NullPointerException when no slot is filled, because getIdString then returns null.
     */
    public int hashCode() {
        return getIdString().hashCode();
    }

    public long getUserId() { return userId; }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    public String getUsername() { return username == null ? "?" : username; }
    public void setUsername(String username) { this.username = username; }
    public String getTrait() { return trait; }
    public void setTrait(String trait) { this.trait = trait; }
    public boolean getBadged() { return badged; }
    public void setBadged(boolean badged) { this.badged = badged;}
    /**
     * Only address-book contacts count, and only when at least one phone number is listed.
     */
    public boolean isSMS() {
        if (getContact() instanceof Contact) {
            List<String> phoneNumbers = ((Contact)getContact()).getPhoneNumbers();
            if (phoneNumbers != null && phoneNumbers.size() > 0) {
                return true;
            }
        }
        return false;
    }
    public boolean isEmail() {
        if (getContact() instanceof Contact) {
            List<String> emailAddresses = ((Contact)getContact()).getEmailAddresses();
            if (emailAddresses != null && emailAddresses.size() > 0) {
                return true;
            }
        }
        return false;
    }
    public boolean isFB() {
        return getContact() instanceof FacebookFriend;
    }
    /**
     * SMS is tested before email, so a contact with both a phone number and an email address
     * yields "sms"; returns null when nothing matches.
     */
    public String getZTrackType() {
        String zType = null;
        if (isSMS()) {
            zType = "sms";
        } else if (isEmail()) {
            zType = "email";
        } else if (isFB()) {
            zType = "facebook";
        }
        return zType;
    }
}
