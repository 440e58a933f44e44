/*
 * Connects an EditProfileCountryViewHolder to its inflated view. The constructor fills the country
 * label and the zip field from the view hierarchy, and unbind clears both.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCountryViewHolder_ViewBinding implements Unbinder {
    private EditProfileCountryViewHolder target;

    @UiThread
    public EditProfileCountryViewHolder_ViewBinding(EditProfileCountryViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type.
        target.mTextViewCountry = Utils.findRequiredViewAsType(source, R.id.edit_profile_country, "field 'mTextViewCountry'", TextView.class);
        target.mEditTextZip = Utils.findRequiredViewAsType(source, R.id.edit_profile_zip, "field 'mEditTextZip'", EditText_Museo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileCountryViewHolder target = this.target;
        // Only the first unbind succeeds, because target is cleared then and any repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewCountry = null;
        target.mEditTextZip = null;
    }
}
