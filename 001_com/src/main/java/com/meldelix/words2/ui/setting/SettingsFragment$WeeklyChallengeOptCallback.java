package com.meldelix.words2.ui.setting;

import android.widget.Toast;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.R;

final class SettingsFragment$WeeklyChallengeOptCallback extends RemoteServiceCallback<Boolean> {
    final SettingsFragment fragment;


    SettingsFragment$WeeklyChallengeOptCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPostExecute(int requestId, int first, int second, boolean firstFlag, boolean secondFlag, Boolean value) {
    }

    /**
     * Shows the opt-in state the server returned.
     */
    @Override
    public final void onComplete(int requestId, Boolean value) {
        this.fragment.weeklyChallengeToggle.setToggle(value);
    }

    /**
     * On failure the toggle resyncs to the manager's current state, and a short toast tells the
     * player the change did not go through.
     */
    @Override
    public final void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
        this.fragment.weeklyChallengeToggle.setToggle(this.fragment.weeklyChallengeManager.isOptedIn());
        Toast.makeText(this.fragment.getActivity(), R.string.weekly_challenge_opt_call_fail_message, 0).show();
    }
}
