/*
 * Receives the outcome of a profile image request. Cancellation, error and completion each clear
 * saving and call updateState.decrement with a message. The first argument is true for
 * cancellation and error and false for success.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

import org.json.JSONObject;

final class EditProfileFragment$29 extends PBRRemoteServiceCallback<JSONObject>
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$29(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCancelled() {
        this.fragment.saving = false;
        this.fragment.updateState.decrement(true, this.fragment.getString(R.string.zn_account_updating_account_error));
    }
    
    @Override
    public final void onComplete(final JSONObject jsonObject) {
        // Success is handled only while the fragment is added, since getString and the image
        // update need it attached; otherwise saving and updateState stay as they were.
        if (this.fragment.isAdded()) {
            this.fragment.onProfileImageUpdated(this.fragment.profileImage);
            EditProfileFragment.access$5900(this.fragment, null);
            EditProfileFragment.access$8100(this.fragment, null);
            // saving is set to false on success, as cancel and error also set it to false.
            this.fragment.saving = false;
            this.fragment.updateState.decrement(false, this.fragment.getString(R.string.zn_account_updating_account_success));
        }
    }
    
    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        this.fragment.saving = false;
        // getErrorMessage builds the text passed on from the error code and the server message.
        this.fragment.updateState.decrement(true, this.fragment.getErrorMessage(errorCode, errorMessage));
    }
    
    @Override
    public final void onPostExecute(final JSONObject jsonObject) {
    }
}
