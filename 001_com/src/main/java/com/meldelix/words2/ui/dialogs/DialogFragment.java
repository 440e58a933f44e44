/*
 * Exposes the layoutId field, which subclasses assign, as the base fragment's layout id.
 */
package com.meldelix.words2.ui.dialogs;

import com.meldelix.wwf2.free.BaseDialogFragment;

public class DialogFragment extends BaseDialogFragment {
    protected int layoutId;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

}
