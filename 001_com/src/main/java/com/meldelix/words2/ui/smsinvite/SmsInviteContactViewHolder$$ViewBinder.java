/*
 * Binds the name, number and checkbox views of an SMS invite contact row into the holder's fields,
 * and nulls all three on unbind. Each view is looked up by id with findRequiredView and cast to
 * its field type. Unlike the leaderboard binder, there is no parent binder to call first.
 */
package com.meldelix.words2.ui.smsinvite;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterfork.ButterFork$Finder;
import butterfork.ButterFork$ViewBinder;

import com.meldelix.wwf2.free.R;

public class SmsInviteContactViewHolder$$ViewBinder<T extends SmsInviteContactViewHolder> implements ButterFork$ViewBinder<T> {
    @Override
    public void bind(ButterFork$Finder finder, final T target, Object source) {
        target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sms_invite_listitem_name, "field 'mNameTextView'"), R.id.sms_invite_listitem_name, "field 'mNameTextView'");
        target.mNumberTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sms_invite_listitem_number, "field 'mNumberTextView'"), R.id.sms_invite_listitem_number, "field 'mNumberTextView'");
        // The checkbox view is kept in a local so it can be cast into mCheckbox and also given the
        // listener that calls onCheckedChanged.
        View view = (View) finder.findRequiredView(source, R.id.sms_invite_listitem_check, "field 'mCheckbox' and method 'onCheckedChanged'");
        target.mCheckbox = (CheckBox) finder.castView(view, R.id.sms_invite_listitem_check, "field 'mCheckbox'");
        view.setOnClickListener(new SmsInviteContactViewHolder$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mNameTextView = null;
        target.mNumberTextView = null;
        target.mCheckbox = null;
    }
}
