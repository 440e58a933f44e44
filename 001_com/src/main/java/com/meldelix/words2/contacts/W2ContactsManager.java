/*
 * Collects SHA-256 hashes of the device phone number, the account email and the Facebook email,
 * uploads any that changed to the player's profile, then asks the repository for matching contacts
 * and may show an in-line toaster for them. Nothing runs until both the user-data-fetched and the
 * EOS-assigned events have arrived. A request made earlier is parked in pendingUpdate, with its
 * listener held weakly, and replayed when the second event lands. Uploads run as a chain, phone
 * then account email then Facebook email, through uploadProfileField and advanceUpload; the last
 * link either fetches contacts or, on opt-out, just ends the run. The toaster-seen flag and the
 * debug phone override live in a private preferences file that logout wipes.
 */
package com.meldelix.words2.contacts;
import com.meldelix.words2.common.utils.MiscUtils;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wwf3.base.eventbus.Event.Type;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.google.common.hash.Hashing;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask.IProfileDataConsumer;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.wwf2.free.R;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.meldelix.sdk.zlmc.core.util.MiscUtils.executeAysncTask;
import static com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID.GamesWithFriends;
import static com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField.HashedFbEmail;
import static com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField.HashedGwfEmail;
import static com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField.HashedPhone;
import static com.meldelix.wwf3.base.eventbus.Event.Type.EOS_ASSIGN_SUCCEEDED;
import static com.meldelix.wwf3.base.eventbus.Event.Type.USER_DATA_FETCH_COMPLETED;

@Singleton
public class W2ContactsManager implements IProfileDataConsumer, IEventHandler
{
    /**
     * Preference key set once the game-list contacts toaster has been shown; after that, later
     * results only refresh the listener.
     */
    private static final String CONTACTS_SEEN_GL_TOASTER_KEY = "ContactsSeenGLToaster";
    private static final String PREF_DEBUG_FORCE_NUMBER_ENABLED = "ContactsDebugEnabled";
    private static final String PREF_DEBUG_FORCE_NUMBER = "ContactsDebugNumber";
    /**
     * Written into all three hash fields on opt-out; being non-empty it is still a value that
     * uploadProfileField sends and records like any other hash.
     */
    private static final String NO_HASH = "OPTED_OUT";
    Words2ZTrackHelper trackHelper;

    /**
     * Both flags come from the EOS optimization; while autoUploadHashes is false,
     * updateProfileAndFindContacts skips the profile fetch and upload and goes straight to
     * fetching contacts.
     */
    private boolean optimizationEnabled = false;
    private boolean autoUploadHashes = false;

    private Context context;
    private SharedPreferences preferences;
    /**
     * Refreshed from the current user before each profile fetch and opt-out upload, since
     * setProfileInfo sends it with every field.
     */
    private String accountId;
    /**
     * Held weakly so a parked listener does not keep its screen alive; get() may return null by
     * replay time, and every reader accepts null.
     */
    private WeakReference<GamelistFragmentListener> listenerRef = new WeakReference<>(null);

    /**
     * Null or empty means there is nothing to upload for that field and fieldMatches treats it as
     * matching; NO_HASH after opt-out.
     */
    String hashedPhone, hashedGwfEmail, hashedFbEmail;
    W2ContactsRepository contactsRepository;
    /**
     * True whenever no collection run is in progress; cleared at the start of a run and set again
     * wherever the run stops.
     */
    boolean finishedCollectingContacts = true;

    /**
     * A run needs both gates; whichever event arrives second replays a parked request if
     * pendingUpdate is set.
     */
    private boolean userDataFetched = false;
    private boolean eosAssigned = false;
    private boolean pendingUpdate = false;
    private FacebookManager facebookManager;

    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Contacts held back while the language dialog is showing, until a dismiss event re-calls
     * showContactsToaster.
     */
    private List<User> pendingUsers;

    @Inject
    public W2ContactsManager(W2ContactsRepository repo, FacebookManager facebookManager)
    {
        this.facebookManager = facebookManager;
        this.context = Words2Application.getInstance();
        // Each event is handled once and then deregistered individually; logout registers both
        // again for the next session.
        EventBus.getInstance().registerEvent(new Type[] {EOS_ASSIGN_SUCCEEDED, USER_DATA_FETCH_COMPLETED}, this);
        trackHelper = Words2ZTrackHelper.getInstance();
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        contactsRepository = repo;
        // Private preferences file holding only this manager's toaster and debug keys, so logout
        // can clear it whole.
        preferences = Words2Application.getInstance().getSharedPreferences("W2ContactsManager", Context.MODE_PRIVATE);
    }

    public boolean isOptimizationEnabled()
    {
        return optimizationEnabled;
    }

    public boolean isContactsEnabled()
    {
        // Contacts are enabled only when EOS turned the feature on and the player has not opted
        // out.
        return optimizationEnabled && hasPlayerOptedIn();
    }

    public boolean hasPlayerOptedIn()
    {
        // Opted in unless told otherwise: no user or an empty stored value keeps true, and any
        // stored value other than "1" means out, so "0" gives false and "" gives true.
        boolean optedIn = true;
        try
        {
            String val = WFApplication.getInstance().getUserCenter().getUserDataObject("contacts_opt_in");
            if (!TextUtils.isEmpty(val))
            {
                optedIn = val.equals("1");
            }
        }
        catch (UserNotFoundException e)
        {
        }
        return optedIn;
    }

    public void setUserOptedIn(final boolean v, @Nullable final AppModelCallback<Boolean> callback)
    {
        HashMap<String, Object> data = new HashMap<>();
        // Stored as the string "1" or "0", the form hasPlayerOptedIn reads back.
        data.put("contacts_opt_in", v ? "1" : "0");
        WFApplication.getInstance().getUserCenter().setUserData(data, new com.meldelix.words2.base.appmodel.AppModelCallback<com.meldelix.words2.userdata.data.UserData>()
        {
            @Override
            public final void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode code, String description)
            {
                if (callback != null)
                {
                    // The user center reports its own enum; the caller gets the same-named code
                    // (a code the caller's enum lacks becomes UnexpectedFailure).
                    AppModelErrorCode callerCode = AppModelErrorCode.UnexpectedFailure;
                    try { callerCode = AppModelErrorCode.valueOf(code.name()); } catch (IllegalArgumentException e) { }
                    callback.onError(callerCode, description);
                }
            }

            @Override
            public final void onComplete(com.meldelix.words2.userdata.data.UserData data)
            {
                // Opt-out overwrites all three hashes with the marker and pushes them with
                // forceClear, so the stored values are replaced even where they already match.
                if (!v)
                {
                    hashedPhone = hashedGwfEmail = hashedFbEmail = NO_HASH;
                    try
                    {
                        // If there is no user, accountId keeps whatever value it last had.
                        accountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
                    }
                    catch (UserNotFoundException e)
                    {
                    }
                    // Starts the phone, account email, Facebook email chain; with forceClear the
                    // last link ends the run instead of fetching contacts.
                    uploadPhoneHash(true);
                    // Local contact users and fetch state are dropped so the lists stop showing
                    // contacts straight away.
                    contactsRepository.resetAllFetchingVars();
                    contactsRepository.removeContactUsersFromLocalStorage();
                    Words2Application.getInstance().getUserCenter().resetCachedBadgedFriendsList();
                }
                else
                {
                    // Opt-in starts a full run with no listener, so nothing is refreshed
                    // afterwards, though the toaster can still show.
                    updateProfileAndFindContacts(null);
                }
                if (callback != null)
                {
                    // Reported once the opt-in value is saved and the follow-up work has been
                    // started, not when the uploads finish.
                    callback.onComplete(v);
                }
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    public void updateProfileAndFindContacts(GamelistFragmentListener listener)
    {
        // Only proceed when there is no listener or it can show the in-line toaster.
        if (listener != null && !listener.canShowInline())
        {
            // Returned without parking the request, so a listener that cannot show in-line is
            // never replayed.
            return;
        }

        if (!userDataFetched || !eosAssigned)
        {
            // Too early: remember the request and its listener; the second of the two events calls
            // back in here.
            pendingUpdate = true;
            listenerRef = new WeakReference<>(listener);
            return;
        }

        if (!isContactsEnabled())
        {
            // Drops any parked listener so a disabled feature keeps no reference to it.
            listenerRef = new WeakReference<>(null);
            return;
        }

        // From here each exit path sets the flag back, directly or from an async callback at the
        // end of the chain.
        finishedCollectingContacts = false;

        hashedPhone = getPhoneNumberHash();
        // Reset so email hashes from an earlier run or user never carry over; a missing email
        // leaves null, which counts as already matching.
        hashedGwfEmail = hashedFbEmail = null;

        try
        {
            String email = Words2Application.getInstance().getUserCenter().getUser().getEmailAddress();
            if (!TextUtils.isEmpty(email))
            {
                hashedGwfEmail = sha256Hash(email.toLowerCase());
            }

            // The Facebook email is only read while the Facebook session is valid; otherwise that
            // hash stays null.
            if (facebookManager.isSessionValid())
            {
                String fbEmail = facebookManager.getCurrentFacebookUser().getEmail();
                if (!TextUtils.isEmpty(fbEmail))
                {
                    hashedFbEmail = sha256Hash(fbEmail.toLowerCase());
                }
            }
        }
        catch (UserNotFoundException e)
        {
            // no current user, stop collecting
            finishedCollectingContacts = true;
            return;
        }

        // Debug support
        if (isDebugForceNumberEnabled())
        {
            try
            {
                // The locale's country is the default region for parsing numbers written without a
                // country code; with no locale, region "US" is used.
                Locale currentLocale = context.getResources().getConfiguration().locale;
                if (currentLocale == null)
                {
                    currentLocale = new Locale("en", "US");
                }
                // The debug number replaces the device hash outright; a parse failure or an empty
                // normalized number leaves hashedPhone null, not the device value.
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(getDebugForceNumber(), currentLocale.getCountry());
                String number = contactsRepository.buildNumberForHashing(phoneNumber);
                if (!TextUtils.isEmpty(number))
                {
                    hashedPhone = Hashing.sha256().hashString(number, Charset.forName("UTF-8")).toString();
                }
                else
                {
                    hashedPhone = null;
                }
            } catch (NumberParseException e)
            {
                hashedPhone = null;
            }
        }

        // Skip uploading when auto-upload is off or when all three hashes equal what is stored;
        // for example, a null phone hash plus two unchanged emails goes straight to fetching
        // contacts.
        if (!autoUploadHashes || (fieldMatches(HashedPhone, hashedPhone) &&
                fieldMatches(HashedGwfEmail, hashedGwfEmail) &&
                fieldMatches(HashedFbEmail, hashedFbEmail)))
        {
            fetchContacts(listener);
            return;
        }
        // Saved because the upload chain is async and advanceUpload reads the listener back from
        // here when it reaches the last field.
        listenerRef = new WeakReference<>(listener);
        try
        {
            accountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
            // Fetches the profile with this manager as the consumer; its onProfileUpdate continues
            // the run.
            executeAysncTask(new ProfileFetchAsyncTask(this, accountId, GamesWithFriends, true), null);
        }
        catch (UserNotFoundException e)
        {
            // No user to upload for, so the run ends without fetching contacts.
            finishedCollectingContacts = true;
        }
    }

    private void fetchContacts(final GamelistFragmentListener listener)
    {
        // Either outcome ends the run; only a successful fetch can lead to the toaster and a
        // listener refresh.
        contactsRepository.fetchContactsForCurrentUserWithCallback(new com.meldelix.words2.base.appmodel.AppModelCallback<List<User>>()
        {
            @Override
            public final void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode code, String description)
            {
                finishedCollectingContacts = true;
            }

            @Override
            public final void onComplete(List<User> newContacts)
            {
                finishedCollectingContacts = true;
                showContactsToaster(newContacts, listener);
            }
        });
    }

    private void showContactsToaster(final List<User> newContacts, final GamelistFragmentListener listener)
    {
        // wait until the language dialog is dismissed
        if (LocalizationGridDialog.dialogShowing)
        {
            // The toaster waits for the language dialog: either dismiss event re-enters with the
            // parked contacts and listener.
            EventBus.getInstance().registerEvent(new Type[]{Type.LANGUAGES_ENABLED_UPDATED_DIALOG, Type.DIALOG_DISMISSED}, this);
            pendingUsers = newContacts;
            listenerRef = new WeakReference<>(listener);
        }
        else if (!ListUtils.isEmpty(newContacts))
        {
            // The toaster shows at most once per preferences file; afterwards non-empty results
            // only refresh the listener.
            if (!hasSeenToaster(CONTACTS_SEEN_GL_TOASTER_KEY) && !ListUtils.isEmpty(newContacts))
            {
                View.OnClickListener notifClickListener = createFriendsListIntent();
                // The plural string picks its form from the count, and the count is also its
                // format argument, so three contacts give the plural form with "3".
                Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), null, null,
                        Words2Application.getInstance().getResources().getQuantityString(R.plurals.contacts_notif, newContacts.size(), newContacts.size()), null,
                        Words2Config.getInlineNotifShowDuration(), notifClickListener, null);

                // makeInlineNotif can return null; the seen flag is only set when a toaster
                // actually shows, so a failed attempt is retried on a later run.
                if (notif != null)
                {
                    notif.show();
                    markSeenToaster(true, CONTACTS_SEEN_GL_TOASTER_KEY);
                    trackHelper.countFlowsContacts("toaster", "viewed", "gamelist", null);
                }
            }

            if (listener != null)
            {
                // Refreshed whether or not a toaster was shown, but only for a non-empty contact
                // list.
                listener.refreshFriendData();
            }

            // An empty list leaves listenerRef as it was; only this branch clears it.
            listenerRef = new WeakReference<>(null);
        }
    }

    @Override
    public void onProfileUpdate(List<Profile> profiles)
    {
        // A non-empty profile starts the normal upload chain; null or empty ends the run without
        // fetching contacts.
        if (profiles != null && profiles.size() > 0)
        {
            uploadPhoneHash(false);
        }
        else
        {
            finishedCollectingContacts = true;
        }
    }

    private void uploadPhoneHash(boolean forceClear)
    {
        // Entry point of the chain; each field's callback or skip calls advanceUpload to move to
        // the next field.
        uploadProfileField(HashedPhone, hashedPhone, forceClear);
    }

    private void uploadProfileField(final ProfilesDefs.ProfileField field, final String value, final boolean forceClear)
    {
        // Sends when forced, or when the value is non-empty and differs from the stored hash;
        // anything else skips to the next field without a request.
        if (forceClear || (!TextUtils.isEmpty(value) && !fieldMatches(field, value)))
        {
            ProfileField[] profileFieldArray = new ProfileField[1];
            profileFieldArray[0] = field;
            Object[] valueArray = new Object[1];
            valueArray[0] = value;

            PBRRemoteServiceCallback<JSONObject> callback = new PBRRemoteServiceCallback<JSONObject>()
            {
                @Override
                public final void onPostExecute(JSONObject result)
                {

                }

                @Override
                public final void onCancelled()
                {

                }

                @Override
                public final void onError(int code, String description)
                {
                    // Only phone failures are tracked; the chain still moves on, and since the
                    // stored hash is not updated the field is retried on the next run.
                    if (field == HashedPhone)
                    {
                        trackHelper.countFlowsContacts("upload_number", "not_successful", description, null);
                    }
                    advanceUpload(field, forceClear);
                }

                @Override
                public final void onComplete(JSONObject result)
                {
                    if (field == HashedPhone)
                    {
                        // Read before the new value is stored below: no earlier phone hash counts
                        // as a first upload, otherwise as an update.
                        if (TextUtils.isEmpty(getStoredHash(field)))
                        {
                            trackHelper.countFlowsContacts("upload_number", "successful", null, null);
                        }
                        else
                        {
                            trackHelper.countFlowsContacts("upload_number", "updated", null, null);
                        }
                    }
                    IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
                    HashMap<String, Object> data = new HashMap<>();
                    // Records the uploaded value in the user's extended data, which getStoredHash
                    // reads so unchanged hashes are not sent again.
                    data.put(getExtendedDataKey(field), value);
                    userCenter.setUserData(data, null, ThreadMode.BackgroundThread);
                    advanceUpload(field, forceClear);
                }
            };
            // The profile call takes parallel arrays of fields and values; each call here sends
            // one field.
            ProfilesController.getInstance().setProfileInfo(GamesWithFriends, accountId, profileFieldArray, valueArray, true, callback,
                    com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode.BackgroundThread);
        }
        else
        {
            advanceUpload(field, false);
        }

    }

    private void advanceUpload(ProfilesDefs.ProfileField lastField, boolean forceClear)
    {
        // Fixed order phone, account email, Facebook email; any other field ends the switch with
        // no next step.
        switch (lastField)
        {
            case HashedPhone:
                uploadProfileField(HashedGwfEmail, hashedGwfEmail, forceClear);
                break;
            case HashedGwfEmail:
                uploadProfileField(HashedFbEmail, hashedFbEmail, forceClear);
                break;
            case HashedFbEmail:
                // A normal run ends by fetching contacts for the saved listener; an opt-out run
                // just marks collection finished.
                if (!forceClear)
                {
                    fetchContacts(listenerRef.get());
                }
                else
                {
                    finishedCollectingContacts = true;
                }
                break;
        }
    }

    @Nullable
    private String getPhoneNumberHash()
    {
        String hash = null;
        Context context = Words2Application.getInstance();
        // Without READ_PHONE_STATE the method returns null and records nothing; with it, exactly
        // one availability result is tracked.
        if (PermissionsUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE))
        {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            String rawNumber = null;
            if (tm != null)
            {
                // The line number can be null or empty, for example when the carrier does not
                // provide it; both give no hash.
                rawNumber = tm.getLine1Number();
            }
            if (!TextUtils.isEmpty(rawNumber))
            {
                try
                {
                    Locale currentLocale = this.context.getResources().getConfiguration().locale;
                    if (currentLocale == null)
                    {
                        currentLocale = new Locale("en", "US");
                    }
                    Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(rawNumber, currentLocale.getCountry());
                    // The parsed number is normalized by the repository before hashing, so the
                    // device hash and the hashes of matched contacts are built the same way.
                    String number = contactsRepository.buildNumberForHashing(phoneNumber);

                    if (!TextUtils.isEmpty(number))
                    {
                        hash = sha256Hash(number);
                        trackHelper.countFlowsContacts("number_available", "successful", null, null);
                    }
                } catch (NumberParseException ignored)
                {
                }
            }
            if (hash == null)
            {
                // Reported when permission exists but no hash could be made: no number, a parse
                // failure or an empty normalized number.
                trackHelper.countFlowsContacts("number_available", "not_successful", null, null);
            }
        }
        return hash;
    }

    private boolean fieldMatches(ProfileField field, String value)
    {
        // Empty counts as a match so missing values are never uploaded; a non-empty value compared
        // with a missing stored hash ("") does not match and is sent.
        if (TextUtils.isEmpty(value))
        {
            return true;
        }
        return getStoredHash(field).equals(value);
    }

    private String getStoredHash(ProfileField field)
    {
        // Returns "" when there is no user, no extended data, or no entry for the field's key.
        String value = "";
        try
        {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            if (user.getExtendedData() != null && user.getExtendedData().get(getExtendedDataKey(field)) != null)
            {
                value = (String) user.getExtendedData().get(getExtendedDataKey(field));
            }
        }
        catch (UserNotFoundException ignored)
        {

        }
        return value;
    }

    static String getExtendedDataKey(ProfileField field)
    {
        // A field not listed here maps to "", so its value would be stored and looked up under an
        // empty key.
        String key = "";
        switch (field)
        {
            case HashedPhone:
                key = "hashed_phone_collected";
                break;
            case HashedGwfEmail:
                key = "hashed_gwf_email_collected";
                break;
            case HashedFbEmail:
                key = "hashed_fb_email_collected";
                break;
            case HashedGoogleEmail:
                key = "hashed_google_email_collected";
                break;
        }
        return key;
    }

    public String getCurrentUploadedHash()
    {
        // Display text for debug screens: the resource string when no phone hash is known, else
        // the current hash.
        return TextUtils.isEmpty(hashedPhone) ? Words2Application.getInstance().getString(R.string.contacts_debug_no_hash) : hashedPhone;
    }

    /**
     * Reads the contacts optimization once EOS is assigned (this manager's own event handler and
     * the contacts EOS config both call it).
     */
    public void initializeOnEOSAssigned()
    {
        // Set even when the optimization is missing, in which case the flags keep their current
        // values and no repository settings are applied.
        eosAssigned = true;
        EOSManager eosManager = EOSManager.getInstance();
        Optimization eos = eosManager.getOptimization("wwf2_create_game_contacts");
        if (eos != null)
        {
            // Defaults keep the feature off, and auto-upload off, unless the optimization sets
            // them.
            optimizationEnabled = eos.getVariable("contacts_enabled", false);

            // if optimization is on, let's load our other variables
            if (optimizationEnabled)
            {
                autoUploadHashes = eos.getVariable("auto_upload_hashes", false);
                int batchSize = eos.getVariable("matching_batch_size", 1000);
                // The cooldown is given in days and passed on in milliseconds; the default of 7
                // days becomes 604,800,000 ms.
                long cooldown = TimeUnit.DAYS.toMillis(eos.getVariable("matching_sync_cooldown_days", 7l));
                contactsRepository.setupVariables(batchSize, cooldown);
            }
        }
        // Later assignments are ignored until logout registers the event again; a direct call also
        // ends the subscription.
        EventBus.getInstance().deregisterEvent(Type.EOS_ASSIGN_SUCCEEDED, this);
        // Replays a parked request only when user data is also in, otherwise the user-data event
        // will do it.
        if (pendingUpdate && userDataFetched)
        {
            pendingUpdate = false;
            updateProfileAndFindContacts(listenerRef.get());
        }
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType())
        {
            case EOS_ASSIGN_SUCCEEDED:
                initializeOnEOSAssigned();
                break;

            case USER_DATA_FETCH_COMPLETED:
                userDataFetched = true;
                hasPlayerOptedIn();
                // The user-data event is handled once per session, like the EOS event.
                EventBus.getInstance().deregisterEvent(Type.USER_DATA_FETCH_COMPLETED, this);
                if (pendingUpdate && eosAssigned)
                {
                    pendingUpdate = false;
                    updateProfileAndFindContacts(listenerRef.get());
                }
                break;

            case LANGUAGES_ENABLED_UPDATED_DIALOG:
            case DIALOG_DISMISSED:
                // Both dismiss events are dropped together so the parked toaster is replayed
                // exactly once, whichever arrives first.
                EventBus.getInstance().deregisterEvent(Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);
                EventBus.getInstance().deregisterEvent(Type.DIALOG_DISMISSED, this);
                showContactsToaster(pendingUsers, listenerRef.get());
                break;
        }
    }

    public View.OnClickListener createFriendsListIntent()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), W2FriendsListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Launches the friends list through a one-shot pending intent; a cancelled
                    // intent is handed to the app's exception handler and the click is not
                    // tracked.
                    PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(),
                            801, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                    trackHelper.countFlowsContacts("toaster", "clicked", "gamelist", null);
                } catch (PendingIntent.CanceledException e)
                {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        };
    }

    public View.OnClickListener createSettingsOnClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2UXSettingsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Asks the settings screen to scroll to item 1; request code 802 keeps this
                    // pending intent apart from the friends-list one.
                    intent.putExtra("scroll_to_item", 1);
                    PendingIntent pendingIntent = PendingIntent.getActivity(Words2Application.getInstance(),
                            802, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.send();
                    trackHelper.countFlowsContacts("toaster", "clicked", "friends_list", null);
                } catch (PendingIntent.CanceledException e)
                {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        };
    }

    public List<User> getAllAppContactsUsers()
    {
        // A fresh empty list while contacts are disabled, so callers never see stale repository
        // users.
        return isContactsEnabled() ? contactsRepository.getAllAppContactsUsers() : new ArrayList<User>();
    }

    public List<Contact> getSmsContacts()
    {
        // Unlike getAllAppContactsUsers, this and getEmailContacts return repository data without
        // checking isContactsEnabled.
        return contactsRepository.getSmsContacts();
    }

    public List<Contact> getEmailContacts()
    {
        return contactsRepository.getEmailInviteableContacts();
    }

    public void markSeenToaster(boolean seen, String key)
    {
        // apply() writes asynchronously; the in-memory value is visible to hasSeenToaster at once.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, seen);
        editor.apply();
    }

    public boolean hasSeenToaster(String key)
    {
        return preferences.getBoolean(key, false);
    }

    private static String sha256Hash(String str)
    {
        // Guava renders the 32-byte digest as 64 lower-case hex characters.
        return Hashing.sha256().hashString(str, Charset.forName("UTF-8")).toString();
    }

    public boolean isFinishedCollectingContacts()
    {
        return finishedCollectingContacts;
    }

    public boolean isDebugForceNumberEnabled()
    {
        // When true, updateProfileAndFindContacts hashes the stored debug number instead of the
        // device number.
        return preferences.getBoolean(PREF_DEBUG_FORCE_NUMBER_ENABLED, false);
    }

    public void setDebugForceNumberEnabled(boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_DEBUG_FORCE_NUMBER_ENABLED, value);
        editor.apply();
    }

    public void setDebugForceNumber(String number)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_DEBUG_FORCE_NUMBER, number);
        editor.apply();
    }

    public String getDebugForceNumber()
    {
        // "" when no debug number has been set.
        return preferences.getString(PREF_DEBUG_FORCE_NUMBER, "");
    }

    public void setDebugUnlockSMS(boolean enable)
    {
        contactsRepository.setSMSUnlocked(enable);
    }

    public void logout()
    {
        contactsRepository.logout();
        SharedPreferences.Editor editor = preferences.edit();
        // Clears every key in this manager's file, including the toaster-seen flag and the debug
        // override.
        editor.clear();
        editor.apply();

        optimizationEnabled = false;
        autoUploadHashes = false;

        // Closing both gates and re-registering means the next session waits for both events again
        // before any run starts.
        userDataFetched = false;
        eosAssigned = false;
        EventBus.getInstance().registerEvent(new Type[] {EOS_ASSIGN_SUCCEEDED, USER_DATA_FETCH_COMPLETED}, this);
    }
}
