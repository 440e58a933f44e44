/*
 * Fills the view holder's two input fields from an inflated view and clears them again on unbind.
 * Each lookup by id throws, naming the field, when the view is missing or of another type.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfilePasswordViewHolder_ViewBinding implements Unbinder {
    private EditProfilePasswordViewHolder target;

    @UiThread
    public EditProfilePasswordViewHolder_ViewBinding(EditProfilePasswordViewHolder target, View source) {
        this.target = target;

        target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_profile_password, "field 'mEditTextPassword'", EditText_Museo.class);
        target.mEditTextVerify = Utils.findRequiredViewAsType(source, R.id.edit_profile_verify, "field 'mEditTextVerify'", EditText_Museo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfilePasswordViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextPassword = null;
        target.mEditTextVerify = null;
    }
}
