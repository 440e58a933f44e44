/*
 * Decides whether the SMS invite entry is offered and launches the invite flows. Invites are
 * enabled only on a non-tablet device where some app resolves an smsto: intent and the SIM's
 * country code is in the approved set from Words2Config. shouldShowOnGamesList adds the two flags
 * from SmsInviteEOSConfig and the user's seen-invite preference, which startSmsInviteActivity
 * sets. The send methods turn a contact list into one SENDTO intent, and the contact reads wrap
 * the contacts manager's results in domain Contacts. EventBus callbacks reload the approved codes
 * on a config refresh and reset the once-per-session cell-view tracking when the app is
 * backgrounded.
 */
package com.meldelix.words2.smsinvite.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class SmsInviteManager implements EventBus.IEventHandler {
    private static final String TAG = SmsInviteManager.class.getSimpleName();

    private EventBus eventBus;
    private SmsInviteEOSConfig eosConfig;
    private final Words2UserCenter userCenter;
    private final boolean isTablet;
    private W2ContactsManager contactsManager;
    private Context context;
    private Words2ZTrackHelper trackHelper;

    // Set of countries codes (MCC) to look for when considering if we can send sms invites.
    private Set<Integer> approvedCountryCodes;
    private Set<Integer> approvedAreaCodes;

    /**
     * Keys are the referrers whose cell view was already counted in the current foreground
     * session, so each referrer is counted at most once between backgroundings.
     */
    private Map<ActivityReferrer, Boolean> cellViewedReferrers;

    @Inject
    SmsInviteManager(EventBus eventBus,
                     SmsInviteEOSConfig eosConfig,
                     Words2UserCenter userCenter,
                     @Named("is_tablet") boolean isTablet,
                     W2ContactsManager contactsManager,
                     @Named("application_context") Context context,
                     Words2ZTrackHelper trackHelper) {
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.userCenter = userCenter;
        this.isTablet = isTablet;
        this.contactsManager = contactsManager;
        this.context = context;
        this.trackHelper = trackHelper;

        // Both sets come from Words2Config and are replaced as whole sets, not changed in place,
        // on CONFIG_REFRESHED.
        approvedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
        approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
        cellViewedReferrers = new HashMap();

        // onEventDispatched handles only these two registered types.
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.CONFIG_REFRESHED,
                Event.Type.APP_BACKGROUNDED}, this);
    }

    public boolean isSmsInviteEnabled() {
        // The single & does not short-circuit, so canSendSmsInvite still runs its package and SIM
        // lookups on tablets, although the result is false either way.
        return !isTablet & canSendSmsInvite();
    }

    public boolean shouldShowOnGamesList() {
        // Needs invites enabled and showOnGamesList true. After that, persistGamesList keeps the
        // entry visible, and otherwise the entry shows only until the invite is marked seen. For
        // example, showOnGamesList=true, persistGamesList=false and seen=true gives false.
        return isSmsInviteEnabled() && this.eosConfig.showOnGamesList &&
                (this.eosConfig.persistGamesList || !this.userCenter.getUserPreferences().hasSeenSmsInvite());
    }

    public void sendSmsMessages(Context context, List<Contact> contacts, String msg) {

        // Builds one smsto: URI from the first phone number of each contact, joined by commas. For
        // example, two contacts give "smsto:5551,5552". Contacts with no numbers are skipped, and
        // null input leaves a bare "smsto:".
        StringBuilder phoneNumbers = new StringBuilder();
        phoneNumbers.append("smsto:");
        String seperator = "";
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (!ListUtils.isEmpty(contact.getPhoneNumbers())) {
                    String phoneNumber = contact.getPhoneNumbers().get(0);
                    phoneNumbers.append(seperator);
                    // The separator becomes a comma only after the first number is appended, so
                    // the list never starts with a comma.
                    seperator = ",";
                    phoneNumbers.append(phoneNumber);
                }
            }
        }

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(phoneNumbers.toString()));
        sendIntent.putExtra("sms_body", msg);
        context.startActivity(sendIntent);
    }

    public void sendEmailMessages(Context context, List<Contact> contacts, String msg) {
        // Joins the addresses the same way as sendSmsMessages, but uses each contact's first email
        // address. Uri.fromParts places them in a mailto URI as the scheme-specific part, and the
        // subject comes from a string resource.
        StringBuilder emailAddresses = new StringBuilder();
        String seperator = "";
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (!ListUtils.isEmpty(contact.getEmailAddresses())) {
                    String contactEmail = contact.getEmailAddresses().get(0);
                    emailAddresses.append(seperator);
                    seperator = ",";
                    emailAddresses.append(contactEmail);
                }
            }
        }

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddresses.toString(), null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referrals_email_title));
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        context.startActivity(sendIntent);
    }

    /*
     * Synchronous read of the user SMS contact list.
     */
    @WorkerThread
    public List<Contact> getSmsContacts() {
        // The conversion guarantees a non-null list even when the contacts manager returns null.
        return toDomainContacts(contactsManager.getSmsContacts());
    }

    @WorkerThread
    public List<Contact> getEmailContacts() {
        return toDomainContacts(contactsManager.getEmailContacts());
    }

    // The contacts manager reads toybox contacts; the invite screens take the words2 domain ones.
    private static List<Contact> toDomainContacts(List<com.meldelix.toybox.contacts.Contact> contacts) {
        // Presizes the list to the input size, and a null input gives an empty list rather than
        // null.
        List<Contact> result = new java.util.ArrayList<>(contacts == null ? 0 : contacts.size());
        if (contacts != null) {
            for (com.meldelix.toybox.contacts.Contact c : contacts) {
                // Copies id, name, emails and phones field by field, passing the lists on as the
                // source contact returns them.
                result.add(new Contact(c.getContactId(), c.getContactName(), c.getEmailAddresses(), c.getPhoneNumbers()));
            }
        }
        return result;
    }

    public boolean canSendSmsInvite() {
        // Check that some app can handle an SMS intent
        Context context = this.context;
        // This probe intent is never started; it only feeds queryIntentActivities.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        sendIntent.putExtra("sms_body", "test message body");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent, 0);
        if (ListUtils.isEmpty(activities)) {
            return false;
        }

        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // SIMOperator == MCC + MNC
        String simOperator = telephonyManager.getSimOperator();
        // With no SIM operator string, or one shorter than three characters, no MCC can be read,
        // so invites are refused.
        if (simOperator == null || simOperator.length() < 3) {
            return false;
        }

        // The MCC is the first three characters; for example, an operator "123456" gives 123,
        // which must appear in approvedCountryCodes. A non-numeric prefix lands in the catch and
        // returns false.
        String mcc = simOperator.substring(0, 3);
        try {
            return this.approvedCountryCodes.contains(Integer.parseInt(mcc));
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    /**
     * Passes the referrer's tracking name and the send type's ordinal as extras, which
     * SmsInviteActivity.onCreate reads back under the same keys. The seen flag is set only when an
     * activity is given.
     */
    public void startSmsInviteActivity(Activity activity, ActivityReferrer referrer, SmsInviteActivity.SEND_TYPE send_type) {
        Intent intent = new Intent(activity, SmsInviteActivity.class);
        intent.putExtra("trackingPhylum", referrer.toString());
        intent.putExtra("inviteTypeKey", send_type.ordinal());
        if (activity != null) {
            activity.startActivity(intent);
            // Setting this flag hides the games-list entry when persistGamesList is false, and it
            // stops the entry presenter's "new" ribbon.
            userCenter.getUserPreferences().setHasSeenSmsInvite();
        }
    }

    public void trackCellView(ActivityReferrer referrer) {
        // Only whether the key is present matters; the stored value is always true.
        if (!this.cellViewedReferrers.containsKey(referrer)) {
            this.cellViewedReferrers.put(referrer, true);
            this.trackHelper.countFlowsSmsInviteCellViewed(referrer.toString());
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case CONFIG_REFRESHED:
                // canSendSmsInvite uses the refreshed approval set on its next call.
                this.approvedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
                this.approvedAreaCodes = Words2Config.getSmsApprovedAreaCodes();
                break;
            case APP_BACKGROUNDED:
                cellViewedReferrers.clear();
                break;
        }
    }

    /**
     * Each constant carries the tracking name that toString returns, which is used both as the
     * intent extra and as the analytics label.
     */
    public enum ActivityReferrer {
        Gamelist("gamelist"),
        CreateGame("create_game"),
        ReferralsSMS("referrals_sms"),
        ReferralsEmail("referrals_email");

        private String mName;

        ActivityReferrer(@NonNull String name) {
            mName = name;
        }

        @Override
        public final String toString() {
            return mName;
        }
    }
}
