/*
 * List row for one SMS invite contact. bind shows the contact's name and number and sets the
 * checkbox from the contact's checked state. A click on the checkbox toggles that contact's state.
 */
package com.meldelix.words2.ui.smsinvite;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.meldelix.wwf2.free.BaseListViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.SmsInviteContact;

public class SmsInviteContactViewHolder extends BaseListViewHolder {
    @Bind({"sms_invite_listitem_check"})
    protected CheckBox mCheckbox;
    @Bind({"sms_invite_listitem_name"})
    protected TextView mNameTextView;
    @Bind({"sms_invite_listitem_number"})
    protected TextView mNumberTextView;

    public SmsInviteContactViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.sms_invite_list_item);
    }

    /**
     * This runs from the checkbox click listener rather than a checked-state listener, and it
     * casts item to SmsInviteContact, so a contact must have been bound.
     */
    @OnClick(value={"sms_invite_listitem_check"})
    public void onCheckedChanged() {
        ((SmsInviteContact)this.item).toggle();
    }
    /**
     * The checkbox is set from the model on every bind, so a reused row shows this contact's state
     * and not the previous one's.
     */
    @Override
    public final void bind(Object object) {
        SmsInviteContact contact = (SmsInviteContact)object;
        super.bind(contact);
        this.mNameTextView.setText(contact.getName());
        this.mNumberTextView.setText(contact.getNumber());
        this.mCheckbox.setChecked(contact.isChecked());
    }
}
