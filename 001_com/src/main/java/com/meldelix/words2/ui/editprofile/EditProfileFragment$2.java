/*
 * Checks the college field against a list of known college names for an AutoCompleteTextView. When
 * validation runs, isValid decides whether the text is acceptable. For text judged invalid, the
 * view calls fixText, which shows a dialog saying the college was not found and returns null.
 * AutoCompleteTextView sets that null as the field's text, emptying it. Accepted text logs an
 * edited event carrying the field's current text.
 */
package com.meldelix.words2.ui.editprofile;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.List;

final class EditProfileFragment$2 implements AutoCompleteTextView.Validator
{
    final EditProfileFragment fragment;
    final List collegeNames;
    
    EditProfileFragment$2(final EditProfileFragment fragment, final List collegeNames) {
        this.fragment = fragment;
        this.collegeNames = collegeNames;
    }
    
    @Override
    public final CharSequence fixText(final CharSequence charSequence) {
        final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
        confirmationDialogBuilder.setBasicData(new BasicConfirmationDialogData(this.fragment.getActivity(), null, null, 0, this.fragment.getString(R.string.profile_edit_college_not_found_message), this.fragment.getString(R.string.dialog_try_again), null));
        confirmationDialogBuilder.setPositiveListener(new EditProfileFragment$2$1(this));
        final Dialog result = confirmationDialogBuilder.getResult();
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "viewed", "not_approved_college", null, null, null);
        result.show();
        return null;
    }
    
    @Override
    public final boolean isValid(final CharSequence charSequence) {
        // binarySearch needs collegeNames sorted in natural String order, and empty text always
        // passes. Example: with [Alpha, Beta], "Beta" gives index 1 and passes, while "Gamma"
        // gives a negative insertion point and fails.
        if (!TextUtils.isEmpty(charSequence) && Collections.binarySearch(this.collegeNames, charSequence.toString()) < 0) {
            return false;
        }
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "college", this.fragment.collegeField.getText().toString(), null, null);
        return true;
    }
}
