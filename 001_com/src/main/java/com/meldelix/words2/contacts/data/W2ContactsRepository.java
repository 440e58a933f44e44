/*
 * Reads phone numbers and email addresses from the device contacts, hashes each with SHA-256, and
 * uploads the hashes in batches to a matching service; returned users are cached by user id and
 * stored locally, while unmatched contacts become name-sorted invite lists for SMS and email.
 * Batch positions, previous list sizes and the last call time live in SharedPreferences, so each
 * fetch sends the next slice only when the contact count changed, the refresh interval passed, or
 * a batch run is unfinished. The read methods fill the hash-keyed maps as a side effect; matched
 * hashes are then removed and the sorted lists rebuilt from what remains. batchSize and
 * refreshIntervalMillis stay zero until setupVariables is called.
 */
package com.meldelix.words2.contacts.data;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ContactsRepository {
    /**
     * Sends the hashed contact lists and delivers matched users to the callback built in
     * fetchContactsForCurrentUserWithCallback.
     */
    private final NetworkAccountProvider networkAccountProvider;
    private Words2ZTrackHelper trackHelper;
    private SharedPreferences preferences;
    private int batchSize;
    private long refreshIntervalMillis;
    /**
     * Matched users keyed by user id, never including the current user; the map is replaced as a
     * whole by a fetch response or by the first lazy load from storage.
     */
    private Map<Long, User> appContactUsers = new HashMap<Long, User>(); // Local cache to be override.
    //NOTE: must use Long for the map keys
    private boolean allContactsLoaded; // For appContactUsers

    /**
     * Hex SHA-256 of the normalized number mapped to its Contact, only for numbers that pass
     * canSendSmsTo; hashes of matched users are removed so the rest are SMS invite candidates.
     */
    private Map<String, Contact> smsContactsByHash = new HashMap<>();
    /**
     * Same as the SMS map but for every non-empty lowercased email address.
     */
    private Map<String, Contact> emailContactsByHash = new HashMap<>();
    /**
     * Name-sorted snapshot of the SMS map's values; an empty list makes getSmsContacts rebuild it,
     * which is why clearing it elsewhere forces a refresh.
     */
    private List<Contact> smsContacts = new ArrayList<>();
    private List<Contact> emailContacts = new ArrayList<>();
    /**
     * -1 means no user id loaded yet; loadCurrentUserId fills it lazily and logout resets it.
     */
    private long currentUserId;

    /**
     * When true, canSendSmsTo skips the country and area code checks but still requires a
     * ten-digit national number.
     */
    private boolean smsUnlocked;

    /**
     * Read once from config in the constructor; later config changes are not seen by this
     * instance.
     */
    private Set<Integer> approvedCountryCodes;
    private Set<Integer> approvedAreaCodes;

    private Context context;

    @Inject
    public W2ContactsRepository(ZNetworkAccountProvider networkAccountProvider) {
        this.currentUserId = -1;
        this.smsUnlocked = false;

        this.context = Words2Application.getInstance();
        this.networkAccountProvider = networkAccountProvider;

        this.trackHelper = Words2ZTrackHelper.getInstance();
        // Holds the per-type batch start index, the contact count at the last upload and the last
        // matching call time.
        this.preferences = Words2Application.getInstance().getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);

        // countries we can send SMS to and approved area codes
        this.approvedCountryCodes = Words2Config.getSmsApprovedPhoneCountryCodes();
        this.approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();

        // Stays -1 if no user exists yet; later public calls retry the lookup.
        loadCurrentUserId();
    }

    /**
     * Until this runs, batchSize is 0 and refreshIntervalMillis is 0, so any elapsed time counts
     * as past the interval.
     */
    public void setupVariables(int batchSize, long refreshIntervalMillis) {
        this.batchSize = batchSize;
        this.refreshIntervalMillis = refreshIntervalMillis;
    }

    /**
     * Uploads the current user's contacts and retrieves the app users matching them.
     * @param callback - Callback that will receive the list of Users.
     */
    public void fetchContactsForCurrentUserWithCallback(final AppModelCallback<List<User>> callback) {
        // Reloads the id in case logout reset it since the last call.
        loadCurrentUserId();

        // onComplete is left empty; all result handling happens in onPostExecute, which also
        // reports to the caller's callback.
        SimpleRemoteServiceCallback<List<User>, List<User>> networRespCallback = new SimpleRemoteServiceCallback<List<User>, List<User>>(context, callback) {
            @Override
            public final void onComplete(int responseStatus, List<User> users) {
            }

            @Override
            public final void onPostExecute(int responseStatus, final List<User> users) {
                // Reports how many users the service matched in this batch.
                trackHelper.countFlowsContacts("friends_found", null, null, String.valueOf(users.size()));
                // The new cache starts from the previous matches, so users matched in earlier
                // batches or by the contact type not sent this time are not lost.
                Map<Long, User> newAppContactUsersTemp = new HashMap<Long, User>();
                // Matches from earlier batches and from the contact type not sent this time are kept.
                for (User known : getAllAppContactsUsers()) {
                    newAppContactUsersTemp.put(known.getUserId(), known);
                    smsContactsByHash.remove(known.getExtendedData().get("ph_data"));
                    emailContactsByHash.remove(known.getExtendedData().get("e_data"));
                }
                List<User> newUsers = new ArrayList<>(); // New contacts (doesn't exist in locale storage)

                for (User user : users) {
                    // The current user's own entry is skipped so they never appear as their own
                    // contact.
                    if (currentUserId != user.getUserId()) {
                        // remove the contact being updated from the map if its in there
                        String phoneHash = (String) user.getExtendedData().get("ph_data");
                        if (phoneHash != null && smsContactsByHash.containsKey(phoneHash)) {
                            smsContactsByHash.remove(phoneHash);
                        }

                        String emailHash = (String) user.getExtendedData().get("e_data");
                        if (emailHash != null && emailContactsByHash.containsKey(emailHash)) {
                            emailContactsByHash.remove(emailHash);
                        }

                        // A user already in the cache is overwritten by the fresh response entry
                        // for the same id.
                        newAppContactUsersTemp.put(user.getUserId(), user);

                        // If the user doesn't exists in local storage,
                        // add to new list (to be displayed to the current user in the invitations modal)
                        try {
                            // getUser throws when the user is not stored; that path stores the
                            // user and reports them as new, so with 3 matches of which 1 is
                            // unknown locally the callback gets a list of 1.
                            Words2Application.getInstance().getUserCenter().getUser(user.getUserId());
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);
                            newUsers.add(user);
                        }
                    }
                }

                //Update the cache
                appContactUsers = newAppContactUsersTemp;

                // Rebuilds both sorted invite lists from the maps now that every matched hash is
                // removed.
                sortSmsContacts();
                sortEmailContacts();

                // maintain one list
                List<User> usersFromStorage = Words2Application.getInstance().getLocalStorage().getUsers();
                List<Long> gameOpponentIds = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);
                // Stored users that carry contact hashes but are not in the cache are
                // deleted, unless they are an opponent in some game, so stale contacts do not stay
                // in storage.
                for (User user : usersFromStorage) {
                    if (user.getUserId() != currentUserId) {
                        if (user.getExtendedData().containsKey("ph_data") || user.getExtendedData().containsKey("e_data")) {
                            if (!appContactUsers.containsKey(user.getUserId())) {
                                if (!gameOpponentIds.contains(user.getUserId())) {
                                    Words2Application.getInstance().getLocalStorage().deleteUser(user.getUserId());
                                }
                            }
                        }
                    }
                }

                // newUsers holds only matches that were not in local storage before this response.
                if (callback != null) {
                    callback.onComplete(newUsers);
                }
            }
        };

        // clear the arrays
        smsContactsByHash.clear();
        // Cleared before the reads below because readPhoneContacts and readEmailContacts add into
        // these maps, so the maps then reflect only the contacts on the device now.
        emailContactsByHash.clear();

        // get contacts (phone and email)
        List<String> phoneContacts = readPhoneContacts();
        // This local list of email hashes shadows the emailContacts field for the rest of the
        // method.
        List<String> emailContacts = readEmailContacts();

        // A type that needs no upload is emptied so only the other type is sent; for example an
        // unchanged phone list with no pending batch sends only emails.
        if (needsUpload(true, phoneContacts)) {
            phoneContacts = takeNextBatch(true, phoneContacts);
        } else {
            phoneContacts.clear();
        }

        if (needsUpload(false, emailContacts)) {
            emailContacts = takeNextBatch(false, emailContacts);
        } else {
            emailContacts.clear();
        }

        // Returning here also skips markMatchingCallTime, so the refresh timer is not restarted
        // when nothing was sent.
        if (ListUtils.isEmpty(phoneContacts) && ListUtils.isEmpty(emailContacts) ) {
            // Nothing to upload, so no matching request is made
            callback.onComplete(new ArrayList<>());
            return;
        }

        // Logs the total number of hashes in this request, phone and email together.
        trackHelper.countFlowsContacts("upload_contacts", "successful", null,
                String.valueOf(phoneContacts.size() + emailContacts.size()));

        // The request runs asynchronously; the cache and the sorted lists change only when
        // onPostExecute runs.
        networkAccountProvider.fetchUsersMatchingContacts(phoneContacts, emailContacts, networRespCallback);

        // Stored at send time, not at response time, which restarts the refresh interval for
        // shouldRefreshContacts.
        markMatchingCallTime(System.currentTimeMillis());
    }

    // Size has changed (deleted or added), the upload timer has passed, or a batched upload is still in progress.
    private boolean needsUpload(boolean isPhone, List<String> contacts) {
        // Stored index and size default to 0, so the first run uploads whenever any contacts
        // exist; for example a stored size of 120 with 121 contacts now gives true, as does any
        // non-zero batch index.
        int index = getNextBatchStartIndex(isPhone ? "ContactsBatchPhoneIndex" : "ContactsBatchEmailIndex");
        int currentSize = contacts.size();
        return (index > 0 ||
                currentSize != getPreviousContactsSize(isPhone ? "ContactsLastNumberPhone" : "ContactsLastNumberEmail") ||
                shouldRefreshContacts());
    }

    /**
     * Example with batchSize 50 and 120 hashes: index 0 returns items 0 to 49 and stores 50, the
     * next call returns 50 to 99 and stores 100, the third returns the last 20 and stores 0.
     */
    private List<String> takeNextBatch(boolean isPhone, List<String> contacts) {
        // Take batchSize contacts at a time
        String indexKey = isPhone ? "ContactsBatchPhoneIndex" : "ContactsBatchEmailIndex";
        String previousContactSizeNumberKey = isPhone ? "ContactsLastNumberPhone" : "ContactsLastNumberEmail" ;
        int batchSize = getBatchSize();
        int startIndex = getNextBatchStartIndex(indexKey);
        int currentSize = contacts.size();

        // Happens when the list shrank during a batch run, for example index 100 with only 90
        // contacts; the index and size are reset, the case is reported, and nothing is sent for
        // this type.
        if (startIndex >= currentSize) {
            List<String> empty = new ArrayList<>();
            setPreviousContactsSize(previousContactSizeNumberKey, currentSize);
            setNextBatchStartIndex(indexKey, 0);

            Words2Application.getInstance().caughtException(new Exception("CONTACTS_REPOSITORY sublist IllegalArgument " +
                    "startIndex = " + startIndex + ", currentSize = " + currentSize));

            return empty;
        }

        // The size is stored on every batch so needsUpload compares against the list size of the
        // latest upload.
        setPreviousContactsSize(previousContactSizeNumberKey, currentSize); // save size for later.

        // subList returns a view backed by the list read from the contacts, not a copy.
        contacts = contacts.subList(startIndex, currentSize);
        // Exactly batchSize remaining items take the else branch, so the run ends and the index
        // goes back to 0.
        if (contacts.size() > batchSize) {
            contacts = contacts.subList(0, batchSize);
            setNextBatchStartIndex(indexKey, startIndex + batchSize);
        } else {
            // all batches have been uploaded
            setNextBatchStartIndex(indexKey, 0);
        }
        return contacts;
    }

    /**
     * Return all user that W2 application found from contacts (email or phone). This doesn't hit the backend.
     * @return All users W2 application found from Contacts.
     */
    public List<User> getAllAppContactsUsers() {
        // Loads contact users from local storage only once, until
        // removeContactUsersFromLocalStorage clears the flag; after that the in-memory cache is
        // used.
        loadCurrentUserId();
        if (!allContactsLoaded) {
            //Building a new temporary map
            Map<Long, User> temporaryMap = new HashMap<Long, User>();
            for (User user : Words2Application.getInstance().getLocalStorage().getUsers()) {
                // A stored user counts as a contact when their extended data has a phone hash key
                // or an email hash key.
                if (user.getUserId() != currentUserId && (user.getExtendedData().containsKey("ph_data") || user.getExtendedData().containsKey("e_data"))) {
                    temporaryMap.put(user.getUserId(), user);
                }
            }
            appContactUsers = temporaryMap;
            allContactsLoaded = true;
        }
        // Returns a copy, so callers cannot change the cache through the list.
        return new ArrayList<>(appContactUsers.values());
    }

    //removes the contact users from localstorage that are not an opponent in any game
    public void removeContactUsersFromLocalStorage() {
        // Deletes stored contact users who are not an opponent in any game, keeping the current
        // user.
        loadCurrentUserId();
        boolean removedOpp = false;
        List<User> usersFromStorage = Words2Application.getInstance().getLocalStorage().getUsers();
        List<Long> gameOpponentIds = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);
        for (User user : usersFromStorage) {
            if (user.getUserId() != currentUserId) {
                if (user.getExtendedData().containsKey("ph_data") || user.getExtendedData().containsKey("e_data")) {
                    if (!gameOpponentIds.contains(user.getUserId())) {
                        Words2Application.getInstance().getLocalStorage().deleteUser(user.getUserId());
                        removedOpp = true;
                    }
                }
            }
        }

        // Only after a deletion are the caches reset and reloaded, so the cache and the SMS list
        // match what is left in storage.
        if (removedOpp) {
            appContactUsers.clear();
            allContactsLoaded = false;
            smsContacts.clear();
            getAllAppContactsUsers();
            getSmsContacts();
        }
    }

    /**
     * @return List of Contacts (not in the application) that we can invite via SMS
     */
    public List<Contact> getSmsContacts() {
        // Rebuilt only when the list is empty; a non-empty list is returned without reading the
        // contacts again.
        if (ListUtils.isEmpty(smsContacts)) {
            // contacts will be compared by ph-data (phone hash) so remove found contacts from phone array
            readPhoneContacts(); // repopulates phone contacts

            for (User appUser : getAllAppContactsUsers()) {
                String phoneHash = (String) appUser.getExtendedData().get("ph_data");
                if (phoneHash != null && smsContactsByHash.containsKey(phoneHash)) {
                    smsContactsByHash.remove(phoneHash);
                }
            }
            sortSmsContacts();
        }

        // Returns a copy, so callers cannot change the cached list.
        return new ArrayList(smsContacts);
    }

    /**
     * @return List of Contacts (not in the application) that we can invite via email
     */
    public List<Contact> getEmailInviteableContacts() {
        // Unlike getSmsContacts, the field itself is returned, so a later sortEmailContacts
        // changes the list the caller holds.
        if (ListUtils.isEmpty(emailContacts)) {
            readEmailContacts();

            for (User user : getAllAppContactsUsers()) {
                String emailHash = (String) user.getExtendedData().get("e_data");
                if (emailHash != null && emailContactsByHash.containsKey(emailHash)) {
                    emailContactsByHash.remove(emailHash);
                }
            }
            sortEmailContacts();
        }
        return emailContacts;
    }

    /**
     * On OutOfMemoryError the error is reported and the list is left empty, which makes
     * getSmsContacts try again on its next call.
     */
    private void sortSmsContacts() {
        try {
            smsContacts.clear();
            smsContacts.addAll(smsContactsByHash.values());
            Collections.sort(smsContacts, (lhs, rhs) -> compareSmsByName(lhs, rhs));
        } catch (OutOfMemoryError ex) {
            Words2Application.getInstance().caughtException(new Exception("W2ContactsRepository sortSMS - " + ex.toString()));
            smsContacts.clear();
        }
    }

    // Comparator to sort the phone contacts by name
    private static int compareSmsByName(Contact lhs, Contact rhs) {
        // String.compareTo is case-sensitive, so "Zoe" sorts before "adam" because uppercase
        // letters come first.
        return lhs.getContactName().compareTo(rhs.getContactName());
    }

    private void sortEmailContacts() {
        try {
            emailContacts.clear();
            emailContacts.addAll(emailContactsByHash.values());
            Collections.sort(emailContacts, (lhs, rhs) -> compareEmailByName(lhs, rhs));
        } catch (OutOfMemoryError ex) {
            Words2Application.getInstance().caughtException(new Exception("W2ContactsRepository sortEmail - " + ex.toString()));
            emailContacts.clear();
        }
    }

    // Comparator to sort the email contacts by name
    private static int compareEmailByName(Contact lhs, Contact rhs) {
        // Email names are never null because readEmailContacts falls back to the address when the
        // display name is missing.
        return lhs.getContactName().compareTo(rhs.getContactName());
    }

    @WorkerThread
    private List<String> readPhoneContacts()  {
        // The locale's country is the default region for numbers written without a leading plus,
        // so under a US locale "(555) 123-4567" parses with country code 1.
        Locale currentLocale = context.getResources().getConfiguration().locale;
        if (currentLocale == null) {
            currentLocale = new Locale("en", "US");
        }

        List<String> phoneHashList = new ArrayList<>();

        // Without the permission an empty list is returned and the maps are left as they are.
        if (!PermissionsUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return phoneHashList;
        }

        Cursor phones = null;
        try {
            // The phone table has one row per number, so a contact with two numbers is read twice.
            phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,null,null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
            if (phones != null) {
                int contactIdCol = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                int displayNameCol = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int phonenumberCol = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                phones.moveToFirst();

                do {
                    String number = phones.getString(phonenumberCol);
                    Phonenumber.PhoneNumber phoneNumberProto;

                    try {
                        phoneNumberProto = phoneUtil.parse(number, currentLocale.getCountry());
                    } catch (NumberParseException e) {
                        // Inside a do-while, continue jumps to the moveToNext condition, so an
                        // unparsable number is skipped and the loop still advances.
                        continue;
                    }

                    number = buildNumberForHashing(phoneNumberProto);

                    String id = phones.getString(contactIdCol);
                    String name = phones.getString(displayNameCol);
                    List<String> phoneList = new ArrayList<>();
                    phoneList.add(number);

                    // Only this hash is uploaded; the plain number stays on the device inside the
                    // Contact.
                    String entry = Hashing.sha256().hashString(number, Charset.forName("UTF-8")).toString();
                    // Every parsed number is uploaded for matching, including those that fail
                    // canSendSmsTo.
                    phoneHashList.add(entry); // hashed number

                    // Only SMS-eligible numbers become invite candidates; a second row with the
                    // same number overwrites the first under the same hash.
                    if (canSendSmsTo(phoneNumberProto)) {
                        Contact contact = new Contact(id, name, null, phoneList);
                        smsContactsByHash.put(entry, contact);
                    }
                }
                while (phones.moveToNext());
            }
        }
        catch (Exception ex) {
            // Any exception ends the loop; the hashes gathered before it are still returned.
            Words2Application.getInstance().caughtException(ex);
        } finally {
            if (phones != null) {
                phones.close();
            }
        }

        return phoneHashList;
    }

    @WorkerThread
    private List<String> readEmailContacts() {
        List<String> emailAddressList = new ArrayList<>();

        if (!PermissionsUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return emailAddressList;
        }

        Cursor emails = null;
        try {
            emails = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,null,null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " ASC");

            // An empty cursor returns early; the finally block still closes the cursor.
            if (emails == null || emails.getCount() == 0) {
                return emailAddressList;
            }

            int contactIdCol = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
            int displayNameCol = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
            int emailCol = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

            // grab the data to build the array
            emails.moveToFirst();
            do {
                String number = emails.getString(emailCol);
                // As with phones, continue goes to moveToNext, so empty addresses are skipped
                // without stopping the loop.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }

                // Lowercasing first makes addresses that differ only in case hash to the same
                // value.
                number = number.toLowerCase(); // lowercase string, then hash
                String id = emails.getString(contactIdCol);
                String name = emails.getString(displayNameCol);
                List<String> emailList = new ArrayList<>();
                emailList.add(number);

                String entry = Hashing.sha256().hashString(number, Charset.forName("UTF-8")).toString();
                emailAddressList.add(entry);

                // if there isn't a name, just add the email
                if (name == null) {
                    name = number;
                }

                Contact contact = new Contact(id, name, emailList, null);
                // A duplicate address overwrites the earlier Contact under the same hash.
                emailContactsByHash.put(entry, contact);

            } while (emails.moveToNext());
        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(ex);
        } finally {
            if (emails != null) {
                emails.close();
            }
        }

        return emailAddressList;
    }

    /**
     * Example with country 1 and area code 212 approved and SMS locked: national number 2125550100
     * has ten digits and prefix 212, so it is allowed, while a number in any other country returns
     * false at the first check.
     */
    public boolean canSendSmsTo(@NonNull Phonenumber.PhoneNumber phoneNumber) {
        //If sms is not unlocked and the country code is not in the approved countries, return false.
        if (!this.smsUnlocked && !approvedCountryCodes.contains(phoneNumber.getCountryCode())) {
            return false;
        }

        // number needs 10 digits
        String nationalNumber = String.valueOf(phoneNumber.getNationalNumber());
        if (nationalNumber.length() != 10) {
            return false;
        }

        // Bypass text locking.
        if (smsUnlocked) {
            return true;
        }

        // Make sure the first 3 digits are included in the approved area codes
        String prefix = nationalNumber.substring(0, 3);
        try {
            return approvedAreaCodes.contains(Integer.parseInt(prefix));
        } catch (NumberFormatException ignore) {
            return false;
        }
    }

    public void markMatchingCallTime(long milliseconds) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("ContactsLastMatchingCallTime", milliseconds);
        editor.apply();
    }

    public boolean shouldRefreshContacts() {
        // With no stored time the default is now, so the difference is about zero and this returns
        // false until a call time has been saved; with a one-day interval, a last call 25 hours
        // ago returns true.
        return ((System.currentTimeMillis() - preferences.getLong("ContactsLastMatchingCallTime", System.currentTimeMillis())) > refreshIntervalMillis);
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getNextBatchStartIndex(String key) {
        // 0 means no batch run is in progress for that key.
        return preferences.getInt(key,  0);
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background.
     */
    public void setNextBatchStartIndex(String key, int index) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, index);
        editor.apply();
    }

    public int getPreviousContactsSize(String key) {
        return preferences.getInt(key, 0);
    }
    public void setPreviousContactsSize(String key, int size) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, size);
        editor.apply();
    }

    /**
     * With sizes at 0, the next fetch uploads either list when it is non-empty, starting from the
     * first batch; the last call time is left as it is.
     */
    public void resetAllFetchingVars() {
        setNextBatchStartIndex("ContactsBatchPhoneIndex", 0);
        setNextBatchStartIndex("ContactsBatchEmailIndex", 0);
        setPreviousContactsSize("ContactsLastNumberPhone", 0);
        setPreviousContactsSize("ContactsLastNumberEmail", 0);
    }

    /**
     * Builds a phone number string for hashing
     * @param phoneNumber
     * @return number prefixed with its country code, or null if it has no national number
     */
    @Nullable
    public String buildNumberForHashing(@NonNull Phonenumber.PhoneNumber phoneNumber) {
        // Example: country code 1 and national number 5551234567 give "15551234567"; a number
        // without a country code is given 1.
        final StringBuilder hashablePhoneNumber = new StringBuilder();
        if (phoneNumber.hasCountryCode()) {
            hashablePhoneNumber.append(phoneNumber.getCountryCode());
        } else {
            // Without a country code, default to the USA country code
            hashablePhoneNumber.append("1");
        }

        if (phoneNumber.hasNationalNumber()) {
            hashablePhoneNumber.append(phoneNumber.getNationalNumber());
        } else {
            return null;
        }
        return hashablePhoneNumber.toString();
    }

    /**
     * Clearing the list makes the next getSmsContacts rebuild it.
     */
    public void setSMSUnlocked(boolean smsIsUnlocked) {
        smsUnlocked = smsIsUnlocked;
        smsContacts.clear();
    }

    private void loadCurrentUserId() {
        // The lookup is retried only while the id is -1; if no user exists the id stays -1.
        if (currentUserId == -1) {
            try {
                currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
            } catch (UserNotFoundException ignore) { }
        }
    }

    public void logout() {
        // Only the id is reset; cached contacts and stored batch state are kept.
        currentUserId = -1;
    }
}
