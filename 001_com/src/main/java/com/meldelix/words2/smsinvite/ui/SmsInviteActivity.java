/*
 * Hosts the invite screen. onCreate reads the tracking phylum and send type from the launching
 * intent's extras, then inflates the layout and loads the fragment that newFragment returns. That
 * fragment reads both values back through the getters.
 */
package com.meldelix.words2.smsinvite.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class SmsInviteActivity extends Words2UXBaseActivity {
    private String trackingPhylum;
    private SEND_TYPE sendType;

    public enum SEND_TYPE {
        SMS_INVITE,
        SMS_REFERRAL,
        EMAIL_REFERRAL
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read tracking phylum and send type from the launching intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.trackingPhylum = bundle.getString("trackingPhylum");
            // The send type travels as an ordinal, so the SEND_TYPE order must match on both
            // sides. A missing key falls back to SMS_INVITE, an out-of-range value throws, and
            // without extras sendType stays null.
            this.sendType = SEND_TYPE.values()[bundle.getInt("inviteTypeKey", SEND_TYPE.SMS_INVITE.ordinal())];
        }
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return new SmsInviteFragment();
    }

    public String getTrackingPhylum() {
        return this.trackingPhylum;
    }

    public SEND_TYPE getSendType() { return this.sendType; }
}
