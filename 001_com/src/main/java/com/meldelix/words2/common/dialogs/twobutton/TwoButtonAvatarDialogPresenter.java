/*
 * Presents the two-button avatar dialog: when shown, it copies the title, subtitle and button
 * labels from the injected data into the view and asks the view to load the user's avatar. The
 * view forwards both button presses here. The negative button only closes the dialog, while the
 * positive button first reports a null result to the callback, if there is one, and then closes.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TwoButtonAvatarDialogPresenter
    extends BaseDialogPresenter<TwoButtonAvatarDialogView, Void> {
    private final TwoButtonAvatarDialogPresenterData data;

    @Inject
    public TwoButtonAvatarDialogPresenter(final TwoButtonAvatarDialogView view,
                                          final DialogMvpManager dialogMvpManager,
                                          final EventBus eventBus,
                                          final MemoryLeakMonitor memoryLeakMonitor,
                                          final BaseDialogPresenter.DialogResultCallback<Void> resultCallback,
                                          final TwoButtonAvatarDialogPresenterData data) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, resultCallback);
        this.data = data;
    }

    @Override
    public void onShow() {
        super.onShow();
        view.setDialogTitle(data.title());
        view.setDialogSubtitle(data.subtitle());
        // Labels go in negative-then-positive order to match setupButtons' parameters.
        view.setupButtons(data.negativeText(), data.positiveText());
        // The avatar is requested at 90dp square; the letter shown is the display name's first
        // letter in upper case, and the user ID and profile URL come from the same user, so
        // data.user() must not be null here.
        view.loadAvatar(AvatarViewData.builder()
                .avatarUrl(data.user().getProfilePictureURL())
                .avatarWidth(Words2UXMetrics.ninetyDp)
                .avatarHeight(Words2UXMetrics.ninetyDp)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .letterText(StringUtils.firstLetterUpper(data.user().getDisplayName()))
                .userId(data.user().getUserId())
                .build());
    }

    public void onNegativeButtonPressed() {
        close();
    }

    public void onPositiveButtonPressed() {
        // resultCallback may be null, so it is checked; the result type is Void, hence the null
        // argument.
        if (resultCallback != null) {
            resultCallback.onComplete(null);
        }
        // close() runs after onComplete, so the callback is notified before the dialog is
        // dismissed.
        close();
    }
}
