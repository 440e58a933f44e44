/*
 * Connects an EditProfileCollegeViewHolder to its inflated view. The constructor fills the college
 * field from the view hierarchy, and unbind clears it again.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileCollegeViewHolder_ViewBinding implements Unbinder {
    private EditProfileCollegeViewHolder target;

    @UiThread
    public EditProfileCollegeViewHolder_ViewBinding(EditProfileCollegeViewHolder target,
            View source) {
        this.target = target;

        // Throws an exception naming the field when the view has no child with this id, or when
        // that child is not an AutoCompleteText_Museo.
        target.mEditTextCollege = Utils.findRequiredViewAsType(source, R.id.edit_profile_college, "field 'mEditTextCollege'", AutoCompleteText_Museo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileCollegeViewHolder target = this.target;
        // Only the first unbind succeeds, because target is cleared then and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextCollege = null;
    }
}
