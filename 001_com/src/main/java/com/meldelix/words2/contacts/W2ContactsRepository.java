/*
 * Reads the device's phone numbers and email addresses, hashes them with SHA-256, uploads the
 * hashes in batches to a remote matching call, and keeps three in-memory views: matched app users
 * by ID, and invitable phone and email contacts keyed by hash.
 * fetchContactsForCurrentUserWithCallback drives the flow: the two read methods refill the hash
 * maps, needsContactsUpload and takeNextBatch decide what to send using batch indexes and sizes
 * kept in SharedPreferences, and the response callback moves matched hashes out of the invitable
 * maps into the user map. getSmsContacts and getEmailInviteableContacts rebuild their sorted
 * invite lists lazily when empty. setupVariables should run before fetching so the batch size and
 * refresh interval are set.
 */
package com.meldelix.words2.contacts;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gets Android contacts, synchronizes against remote server, and get matching results
 */
@Singleton
public class W2ContactsRepository {

  private final NetworkAccountProvider networkAccountProvider;
  /**
   * Matched app users keyed by user ID; filled lazily from local storage by getAllAppContactsUsers
   * and replaced wholesale by each match response.
   */
  Map<Long, User> appContactUsers = new HashMap<>();
  /**
   * Phone contacts that may receive an SMS invite, keyed by the SHA-256 hex of the number built by
   * buildNumberForHashing; matched hashes are removed so a user is not invited twice.
   */
  Map<String, Contact> phoneContacts = new HashMap<>();
  /**
   * Email contacts keyed by the SHA-256 hex of the lower-cased address, pruned the same way as
   * phoneContacts.
   */
  Map<String, Contact> emailContacts = new HashMap<>();
  /**
   * Name-sorted snapshot of phoneContacts values; an empty list is treated as stale and rebuilt by
   * getSmsContacts.
   */
  private List<Contact> smsContacts = new ArrayList<>();
  private List<Contact> emailInviteableContacts = new ArrayList<>();
  /**
   * -1 means the ID is not yet known; loadCurrentUserId fills it on demand and logout resets it.
   */
  long currentUserId = -1L;
  /**
   * False until getAllAppContactsUsers has seeded appContactUsers from local storage; set back to
   * false to force a reload.
   */
  private boolean contactsLoaded;
  private Set<Integer> approvedCountryCodes;
  private Set<Integer> approvedAreaCodes;
  /**
   * Until setupVariables runs, batchSize and refreshIntervalMillis are zero: takeNextBatch would
   * then cut every batch to zero entries, and shouldRefreshContacts would treat any elapsed time
   * as stale.
   */
  private int batchSize;
  private long refreshIntervalMillis;
  /**
   * When true, canSendSmsTo ignores the approved country and area codes and only requires a
   * ten-digit national number.
   */
  private boolean smsUnlocked	= false;
  Words2ZTrackHelper trackHelper;
  private SharedPreferences preferences;
  private Context	context = Words2Application.getInstance();

  @Inject
  public W2ContactsRepository(ZNetworkAccountProvider networkAccountProvider) {
    this.networkAccountProvider = networkAccountProvider;
    trackHelper = Words2ZTrackHelper.getInstance();
    // Batch indexes, last contact counts and the last matching call time live in this private
    // preferences file, named after W2ContactsManager, so they survive restarts.
    preferences = Words2Application.getInstance().getSharedPreferences(W2ContactsManager.class.getSimpleName(),
      Context.MODE_PRIVATE);

    // The approved codes are read once here and are not refreshed later.
    approvedCountryCodes = Words2Config.getSmsApprovedPhoneCountryCodes();
    approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
    loadCurrentUserId();
  }

  /**
   * Sets how many hashes one upload may carry and how long since the last matching call an
   * unchanged contact list waits before it is sent again.
   */
  public void setupVariables(int batchSize, long refreshIntervalMillis) {
    this.batchSize = batchSize;
    this.refreshIntervalMillis = refreshIntervalMillis;
  }

  public void fetchContactsForCurrentUserWithCallback(final AppModelCallback<List<User>> callback){
    // Retries the user ID lookup in case it failed earlier, so the current user can be filtered
    // out of the matches.
    loadCurrentUserId();
    SimpleRemoteServiceCallback<List<User>, List<User>> o = new SimpleRemoteServiceCallback<List<User>, List<User>>(
      this.context,
      callback) {
      @Override
      public void onComplete(int commandId, List<User> objects) {
      }

      @Override
      public void onPostExecute(int commandId, List<User> resources) {
        trackHelper.countFlowsContacts("friends_found", null, null, String.valueOf(resources.size()));
        // Store map of computed user IDs to avoid re-finding them in N*M loop
        Map<Long, User> matchedUsers = new HashMap<>();
        // Matches from earlier batches and from the contact type not sent this time are kept.
        for (User knownUser : getAllAppContactsUsers()) {
          matchedUsers.put(knownUser.getUserId(), knownUser);
          // Dropping the hashes of already-known matches from the freshly read maps keeps those
          // people out of the invite lists even when this response does not repeat them.
          phoneContacts.remove(knownUser.getExtendedData().get("ph_data"));
          emailContacts.remove(knownUser.getExtendedData().get("e_data"));
        }
        List<User> opponentUsers = new ArrayList<>();
        // Receive matches
        for (User matchUser : resources) {
          // Don't pull out ourselves as a opponent user
          if (currentUserId != matchUser.getUserId()) {

            // Found a phone user result, remove them from our local cache so we don't double invite them
            String userPhoneHash = (String) matchUser.getExtendedData().get("ph_data");
            if (userPhoneHash != null && phoneContacts.containsKey(userPhoneHash)) {
              phoneContacts.remove(userPhoneHash);
            }

            // Found a email user result, remove them from our local cache so we don't double invite them
            String userEmailHash = (String) matchUser.getExtendedData().get("e_data");
            if (userEmailHash != null && emailContacts.containsKey(userEmailHash)) {
              emailContacts.remove(userEmailHash);
            }

            matchedUsers.put(matchUser.getUserId(), matchUser);

            // A user missing from the user center is new: it is stored as an opponent and reported
            // to the caller, so the callback receives only newly seen users, not every match.
            try {
              Words2Application.getInstance().getUserCenter().getUser(matchUser.getUserId());
            } catch (UserNotFoundException e) {
              Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(matchUser);
              opponentUsers.add(matchUser);
            }
          }
        }
        // The merged map must be assigned before the cleanup pass below, because that pass keeps
        // users found in appContactUsers and has to see this response's matches rather than the
        // previous map.
        appContactUsers = matchedUsers;
        // The invite lists are rebuilt from the pruned hash maps so matched people disappear from
        // them.
        sortSmsContacts();
        sortEmailContacts();
        //Iterate over local user data and find local storage users with extended data but not in gameCenter
        // These can be removed from local storage indefinitely since they are contacts users
        List<User> allLocalUsers = Words2Application.getInstance().getLocalStorage().getUsers();
        // IDs of users appearing in games; such users are kept even when they are no longer
        // contact matches.
        List<Long> ids = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);
        for(User cachedUser : allLocalUsers) {
          // Same rule as removeContactUsersFromLocalStorage, plus keeping anyone in the cache, so
          // this pass only drops contact users no longer known as matches.
          if(cachedUser.getUserId() != currentUserId
            && (cachedUser.getExtendedData().containsKey("ph_data")
                || cachedUser.getExtendedData().containsKey("e_data"))
            && !appContactUsers.containsKey(cachedUser.getUserId())
            && !ids.contains(cachedUser.getUserId())) {
            Words2Application.getInstance().getLocalStorage().deleteUser(cachedUser.getUserId());
          }
        }
        if(appModelCallback != null) {
          appModelCallback.onComplete(opponentUsers);
        }
      }
    };

    // Collect and upload contacts if they need to be refreshed
    phoneContacts.clear();
    emailContacts.clear();
    List<String> numbers = readPhoneContacts();
    List<String> emails = readEmailContacts();
    // An empty list stands for a type that needs no upload this time; the remote call goes out
    // only if at least one type has a batch.
    List<String> contacts = Collections.emptyList();
    if (needsContactsUpload(true, numbers)) {
      contacts = takeNextBatch(true, numbers);
    } else {
      numbers.clear();
    }
    // This local shadows the emailContacts field and holds the email hash batch to send, not the
    // contact map.
    List<String> emailContacts = Collections.emptyList();
    if (needsContactsUpload(false, emails)) {
      emailContacts = takeNextBatch(false, emails);
    } else {
      emails.clear();
    }

    //only make async call if there are contacts to refresh
    if (!ListUtils.isEmpty(contacts) || !ListUtils.isEmpty(emailContacts)) {
      trackHelper.countFlowsContacts("upload_contacts", "successful", null, String.valueOf(contacts.size()+emailContacts.size()));
      networkAccountProvider.fetchUsersMatchingContacts(contacts, emailContacts, o);
      // The time is recorded when the request is issued, not when the response arrives, and it
      // restarts the refresh interval for both types.
      markMatchingCallTime(System.currentTimeMillis());
    }
  }

  /**
   * An upload is needed when a batched upload is still in progress (stored start index above
   * zero), when the contact count changed since the last batch was taken, or when the refresh
   * interval has passed. Example: 300 numbers last time and 301 now returns true even with index
   * 0.
   */
  private boolean needsContactsUpload(boolean isPhone, List<String> currentContacts) {
    String batchIndexKey = isPhone ? "ContactsBatchPhoneIndex" : "ContactsBatchEmailIndex";
    String lastContactsSizeKey = isPhone ? "ContactsLastNumberPhone" : "ContactsLastNumberEmail";
    int startIndex = getNextBatchStartIndex(batchIndexKey);
    int currentSize = currentContacts.size();
    return startIndex > 0 || currentSize != getPreviousContactsSize(lastContactsSizeKey) || shouldRefreshContacts();
  }

  /**
   * Returns the slice from the stored start index, at most batchSize long, and stores where the
   * next call starts. With batchSize 100 and 250 hashes, successive calls return items 0-99,
   * 100-199, then 200-249, storing 100, 200 and finally 0, which also ends the in-progress state
   * that needsContactsUpload checks.
   */
  private List<String> takeNextBatch(boolean isPhone, List<String> allContacts) {
    String batchIndexKey = isPhone ? "ContactsBatchPhoneIndex" : "ContactsBatchEmailIndex";
    String lastContactsSizeKey = isPhone ? "ContactsLastNumberPhone" : "ContactsLastNumberEmail";
    int batchSize = getBatchSize();
    int startIndex = getNextBatchStartIndex(batchIndexKey);
    int currentSize = allContacts.size();
    List<String> nextBatch;
    // A start index at or past the end occurs when the list shrank between batches; the cycle is
    // reset to 0 and reported, and an empty batch is returned.
    if (startIndex >= currentSize) {
      // set next start index to 0 so contacts upload can be attempted again, this shouldnt happen but may
      nextBatch = new ArrayList<>();
      setPreviousContactsSize(lastContactsSizeKey, currentSize);
      setNextBatchStartIndex(batchIndexKey, 0);
      Words2Application.getInstance().caughtException(new Exception("CONTACTS_REPOSITORY sublist IllegalArgument startIndex = " + startIndex + ", currentSize = "+ currentSize));
    } else {
      // Storing the current size with every batch lets needsContactsUpload notice the next change
      // in count.
      setPreviousContactsSize(lastContactsSizeKey, currentSize);
      nextBatch = allContacts.subList(startIndex, currentSize);
      if (nextBatch.size() > batchSize) {
        nextBatch = nextBatch.subList(0, batchSize);
        setNextBatchStartIndex(batchIndexKey, (startIndex + batchSize));
      } else {
        setNextBatchStartIndex(batchIndexKey, 0);
      }
    }
    return nextBatch;
  }

  // Here instead of local storage - never expire on cached data, cached is also "primary"
  public List<User> getAllAppContactsUsers() {
    // On first use after a reset, rebuilds appContactUsers from local storage, taking each stored
    // user other than the current user whose extended data holds a phone or email hash; later
    // calls reuse the map. A copy of the values is returned, so callers may modify it without
    // touching the cache.
    loadCurrentUserId();
    if(!contactsLoaded) {
      Map<Long, User> map = new HashMap<>();
      for (User user : Words2Application.getInstance().getLocalStorage().getUsers()) {
        if (user.getUserId() != currentUserId
          && (user.getExtendedData().containsKey("ph_data") || user.getExtendedData().containsKey("e_data"))) {
          map.put(user.getUserId(), user);
        }
      }
      appContactUsers = map;
      contactsLoaded = true;
    }
    return new ArrayList(appContactUsers.values());
  }

  /**
   * Removes all friends and contacts from local storage. Also clears the local memory so they won't be returned
   * from the local storage
   */
  public void removeContactUsersFromLocalStorage() {
    loadCurrentUserId();
    //Iterate over local user data and find local storage users with extended data but not in gameCenter
    // These can be removed from local storage indefinitely since they are contacts users
    List<User> allLocalUsers = Words2Application.getInstance().getLocalStorage().getUsers();
    List<Long> ids = Words2Application.getInstance().getGameCenter().getAllIdsFromAllGames(true);
    boolean deletedStorage = false;
    for(User cachedUser : allLocalUsers) {
      // Unlike the cleanup after a match response, this deletes every contact user not in a game,
      // whether or not they are still matched.
      if (cachedUser.getUserId() != currentUserId
        && (cachedUser.getExtendedData().containsKey("ph_data")
        || cachedUser.getExtendedData().containsKey("e_data"))
        && !ids.contains(cachedUser.getUserId())) {
        // Delete this user because its saved locally so wont be refetched.
        Words2Application.getInstance().getLocalStorage().deleteUser(cachedUser.getUserId());
        deletedStorage = true;
      }
    }

    //If removed contacts from storage, rebuild all contact data
    if(deletedStorage) {
      // Resetting contactsLoaded makes getAllAppContactsUsers reload from the reduced storage, and
      // clearing smsContacts makes getSmsContacts rebuild the SMS list.
      appContactUsers.clear();
      contactsLoaded = false;
      smsContacts.clear();
      this.getAllAppContactsUsers();
      this.getSmsContacts();
    }
  }

  public List<Contact> getSmsContacts() {

    // Rebuilt only when empty: on first use, after setSMSUnlocked, after a storage cleanup, or
    // each time while no contact qualifies.
    if (ListUtils.isEmpty(smsContacts)) {
      // Simple read contacts
      readPhoneContacts();

      // Filter out users who already are app contacts
      List<User> appContactUsers = getAllAppContactsUsers();
      for (User user : appContactUsers) {
        // Found a user, remove them from invitable contacts
        String userPhoneHash = (String) user.getExtendedData().get("ph_data");
        if (userPhoneHash != null && phoneContacts.containsKey(userPhoneHash)) {
          phoneContacts.remove(userPhoneHash);
        }
      }
      sortSmsContacts();
    }
    // A copy is returned so callers cannot change the cached list.
    return new ArrayList<>(smsContacts);
  }

  public List<Contact> getEmailInviteableContacts() {
    if (ListUtils.isEmpty(emailInviteableContacts)) {
      readEmailContacts();

      // Filter out users who already are app contacts
      List<User> appContactUsers = getAllAppContactsUsers();
      for (User user : appContactUsers) {
        // Found a user, remove them from invitable contacts
        String userEmailHash = (String) user.getExtendedData().get("e_data");
        if (userEmailHash != null && emailContacts.containsKey(userEmailHash)) {
          emailContacts.remove(userEmailHash);
        }
      }
      sortEmailContacts();
    }
    return emailInviteableContacts;
  }

  /**
   * Replaces smsContacts with a new list sorted by contact name using String.compareTo, which is
   * case-sensitive, so uppercase names sort before lowercase ones.
   */
  void sortSmsContacts() {
    ArrayList<Contact> contacts = new ArrayList<>(phoneContacts.values());
    Collections.sort(contacts, new Comparator<Contact>() {
      @Override
      public int compare(Contact a, Contact b) {
        return a.getContactName().compareTo(b.getContactName());
      }
    });
    smsContacts = contacts;
  }

  void sortEmailContacts() {
    ArrayList<Contact> contacts = new ArrayList<>(emailContacts.values());
    Collections.sort(contacts, new Comparator<Contact>() {
      @Override
      public int compare(Contact a, Contact b) {
        return a.getContactName().compareTo(b.getContactName());
      }
    });
    emailInviteableContacts = contacts;
  }

  @WorkerThread
  private List<String> readPhoneContacts() {
    // The locale's country is the default region for numbers written without an international
    // prefix; en-US is the fallback when there is no locale.
    Locale locale = context.getResources().getConfiguration().locale;
    if (locale == null) {
      locale = new Locale("en", "US");
    }
    List<String> hashedNumbers = new ArrayList<>();
    // Without contacts permission nothing is read and an empty hash list is returned.
    if (PermissionsUtils.hasPermission(context, "android.permission.READ_CONTACTS")) {
      Cursor cur = null;
      try {
        cur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
          null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cur != null) {
          int idIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
          int displayNameIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
          int phoneNumberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
          PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
          cur.moveToFirst();
          // Inside this do-while, continue jumps to the moveToNext condition, so a number that
          // fails to parse is skipped rather than ending the loop.
          do {
            String phoneNumber = cur.getString(phoneNumberIndex);
            Phonenumber.PhoneNumber parsedNumber;
            try {
              parsedNumber = phoneUtil.parse(phoneNumber, locale.getCountry());
            } catch (NumberParseException e) {
              continue;
            }

            // Parsing and rebuilding as country code plus national digits means spaces, dashes or
            // a leading plus sign in the stored number do not change the hash.
            String localizedNumber = buildNumberForHashing(parsedNumber);
            String id = cur.getString(idIndex);
            String name = cur.getString(displayNameIndex);
            List<String> numbers = new ArrayList<>();

            // hash all numbers for server request
            numbers.add(localizedNumber);
            String hashedNumber = Hashing.sha256().hashString(localizedNumber, Charset.forName("UTF-8")).toString();
            // Every parsed number is hashed for upload, but only numbers that pass canSendSmsTo
            // become SMS invite candidates.
            hashedNumbers.add(hashedNumber);
            if (canSendSmsTo(parsedNumber)) {
              Contact contact = new Contact(id, name, null, numbers);
              phoneContacts.put(hashedNumber, contact);
            }
          } while (cur.moveToNext());
        }
      } catch (Exception e) {
        // A failure while reading is reported and the hashes gathered so far are still returned;
        // the finally block closes the cursor in every case.
        Words2Application.getInstance().caughtException(e);
      } finally {
        if (cur != null) {
          cur.close();
        }
      }
    }
    return hashedNumbers;
  }

  @WorkerThread
  private List<String> readEmailContacts() {
    List<String> hashedEmails = new ArrayList<>();

    if (PermissionsUtils.hasPermission(context, "android.permission.READ_CONTACTS")) {
      Cursor cEmail = null;
      try {
        cEmail = context.getContentResolver()
          .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, null, null, "data4 ASC");
        // An empty cursor is skipped so the do-while never reads from a position with no row.
        if (cEmail != null && cEmail.getCount() != 0) {
          // Read emails
          int idIndex = cEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
          int displayNameIndex = cEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
          int emailAddressIndex = cEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
          cEmail.moveToFirst();
          do {
            String emailAddress = cEmail.getString(emailAddressIndex);
            if (TextUtils.isEmpty(emailAddress)) {
              continue;
            }
            // Users emails are case-insensitive. Lower case them.
            String lowerCaseEmailAddress = emailAddress.toLowerCase();

            String id = cEmail.getString(idIndex);
            String name = cEmail.getString(displayNameIndex);
            // A missing display name falls back to the address, so each email contact has a name
            // for the name sort.
            if (name == null) {
              name = lowerCaseEmailAddress;
            }

            List<String> emails = new ArrayList<>();
            emails.add(lowerCaseEmailAddress);
            String hashedEmail = Hashing.sha256().hashString(lowerCaseEmailAddress, Charset.forName("UTF-8")).toString();
            hashedEmails.add(hashedEmail);

            Contact contact = new Contact(id, name, emails, null);
            emailContacts.put(hashedEmail, contact);
          } while (cEmail.moveToNext());
        }
      } catch (Exception e) {
        Words2Application.getInstance().caughtException(e);
      } finally {
        if (cEmail != null) {
          cEmail.close();
        }
      }
    }
    return hashedEmails;
  }

  /**
   * Outside unlock mode a number qualifies only if its country code is approved, its national
   * number has exactly ten digits, and its first three digits form an approved area code. Example:
   * national number 4155550123 has ten digits, so 415 is looked up in approvedAreaCodes. In unlock
   * mode any ten-digit national number passes.
   */
  public boolean canSendSmsTo(@NonNull Phonenumber.PhoneNumber parsedNumber) {
    if (smsUnlocked || approvedCountryCodes.contains(parsedNumber.getCountryCode())) {
      // The national number is a long, so leading zeros are dropped before the length check.
      String numberString = String.valueOf(parsedNumber.getNationalNumber());
      if (numberString.length() == 10) {
        if (smsUnlocked) {
          return true;
        }
        String areaCode = numberString.substring(0, 3);
        try {
          int code = Integer.parseInt(areaCode);
          return approvedAreaCodes.contains(code);
        } catch (NumberFormatException nfe) {
          return false;
        }
      }
    }
    return false;
  }

  public void markMatchingCallTime(long timeMillis) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("ContactsLastMatchingCallTime", timeMillis);
    editor.apply();
  }

  /**
   * True once more than refreshIntervalMillis has passed since the stored call time. With no
   * stored time the current time is used, giving zero elapsed time, so this check alone never
   * forces a first upload; the size comparison in needsContactsUpload covers that.
   */
  public boolean shouldRefreshContacts(){
    long currentTime = System.currentTimeMillis();
    long timeSinceLastMatching = currentTime - preferences.getLong("ContactsLastMatchingCallTime", currentTime);
    return timeSinceLastMatching > refreshIntervalMillis;
  }

  public int getBatchSize() {
    return batchSize;
  }

  /**
   * Start index for the next batch; the default 0 means no batched upload is in progress.
   */
  public int getNextBatchStartIndex(String prefKey) {
    return preferences.getInt(prefKey, 0);
  }

  public void setNextBatchStartIndex(String prefKey, int index) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(prefKey, index);
    editor.apply();
  }

  public int getPreviousContactsSize(String prefKey){
    return preferences.getInt(prefKey, 0);
  }

  public void setPreviousContactsSize(String prefKey, int size){
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(prefKey, size);
    editor.apply();
  }

  /**
   * With indexes and sizes at zero, the next fetch sees a count change whenever contacts exist, so
   * uploading restarts from the first batch.
   */
  public void resetAllFetchingVars(){
    setNextBatchStartIndex("ContactsBatchPhoneIndex",0);
    setNextBatchStartIndex("ContactsBatchEmailIndex",0);
    setPreviousContactsSize("ContactsLastNumberPhone",0);
    setPreviousContactsSize("ContactsLastNumberEmail",0);
  }

  @Nullable
  public String buildNumberForHashing(@NonNull Phonenumber.PhoneNumber phoneNumber) {
    // Digits only, with no plus sign or separators: country 44 with national number 2071234567
    // gives 442071234567.
    StringBuilder outputNumber = new StringBuilder();
    // Try to set the country code
    if (phoneNumber.hasCountryCode()) {
      outputNumber.append(phoneNumber.getCountryCode());
    } else {
      // If none set, default to the US
      outputNumber.append("1");
    }

    if (phoneNumber.hasNationalNumber()) {
      outputNumber.append(phoneNumber.getNationalNumber());
      return outputNumber.toString();
    }
    return null;
  }

  public void setSMSUnlocked(boolean unlocked){
    smsUnlocked = unlocked;
    smsContacts.clear(); // Changing to unlocked or locked should clear cache
  }

  private void loadCurrentUserId() {
    // Looked up only while unknown; if no user is found the ID stays -1 and the next call tries
    // again.
    if (currentUserId == -1L) {
      try {
        currentUserId = Words2Application.getInstance().getUserCenter().getUserId();
      } catch (UserNotFoundException e) {
      }
    }
  }

  public void logout() {
    // The next method that calls loadCurrentUserId fetches the ID of whichever user is then signed
    // in.
    currentUserId = -1L;
  }
}
