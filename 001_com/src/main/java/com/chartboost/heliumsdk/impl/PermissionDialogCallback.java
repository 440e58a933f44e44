/*
 * Handles the answer to a permission pre-prompt dialog. A yes logs a click on the pre-prompt and a
 * view of the actual prompt, then has the navigator request the permission from the stored
 * activity. A no goes to the navigator's decline path.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;

public class PermissionDialogCallback implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    public final Activity activity;
    public final RequestPermissionNavigator navigator;

    public PermissionDialogCallback(RequestPermissionNavigator requestPermissionNavigator, Activity activity2) {
        this.navigator = requestPermissionNavigator;
        this.activity = activity2;
    }

    @Override
    public void onComplete(Boolean bool) {
        // bool is unboxed here, so the callback expects a non-null result.
        if (bool) {
            // Both events share the navigator's kingdom and phylum and carry a timestamp; they are
            // sent before the request, so the order is click, view, request.
            this.navigator.taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom(this.navigator.data.taxonomyKingdom()).phylum(this.navigator.data.taxonomyPhylum()).clazz("dial_contact_pre_prompt").family("clicked").value("yes").includeTimestamp(true).build());
            this.navigator.taxonomyUseCase.execute(Words2ZTrackEvent.builder().counter("flows").kingdom(this.navigator.data.taxonomyKingdom()).phylum(this.navigator.data.taxonomyPhylum()).clazz("dial_contact_actual_prompt").family("viewed").includeTimestamp(true).build());
            this.navigator.requestPermission(this.activity);
            return;
        }
        RequestPermissionNavigator.declinePrePrompt(this.navigator, this.navigator.data);
    }
}
