/*
 * Drives the achievements-list first-time dialog. When the dialog is shown, it reads the user's
 * level and records a view event. It builds the description text with an inline icon for the view.
 * On back press it starts saving that the intro was seen, records a click event and closes the
 * dialog. The level stored in onShow is reused by the click event, so onShow must run first for
 * that event to carry the level. The save runs asynchronously under the subscription handler, and
 * both save callbacks clear it; failures also go to the exception logger.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class AchievementsListFtueDialogPresenter extends BaseDialogPresenter<AchievementsListFtueDialogView, Void> {
    /**
     * Last level read in onShow. It starts at 0 and keeps its previous value whenever the user
     * lookup throws, and both tracking calls send whatever it holds.
     */
    private long level;
    private SetHasSeenAchievementsListFtueUseCase setHasSeenUseCase;
    private ExceptionLogger exceptionLogger;
    private final AchievementTaxonomyHelper taxonomyHelper;
    private final Words2UserCenter userCenter;
    /**
     * Holds the pending save subscription until one of the two save callbacks clears it.
     */
    private RxSubscriptionHandler subscriptionHandler;

    @Inject
    public AchievementsListFtueDialogPresenter(SetHasSeenAchievementsListFtueUseCase setHasSeenUsecase,
                                        AchievementsListFtueDialogView view,
                                        DialogMvpManager dialogMvpManager,
                                        EventBus eventBus,
                                        ExceptionLogger exceptionLogger,
                                        MemoryLeakMonitor memoryLeakMonitor,
                                        AchievementTaxonomyHelper achievementTaxonomyHelper,
                                        Words2UserCenter userCenter,
                                        DialogResultCallback<Void> callback,
                                        RxSubscriptionHandler subscriptionHandler) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, callback);

        this.setHasSeenUseCase = setHasSeenUsecase;
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = achievementTaxonomyHelper;
        this.userCenter = userCenter;
        this.subscriptionHandler = subscriptionHandler;
    }

    @Override
    public void onShow() {
        super.onShow();
        try {
            level = this.userCenter.getUser().getLevel();
        } catch (UserNotFoundException e) {
            // do nothing
        }
        // Tracking runs even when the lookup threw, using the last stored level (0 if no lookup
        // has succeeded yet).
        this.taxonomyHelper.trackAchievementFTUEView(AchievementTaxonomyHelper.FTUEType.ACHIEVEMENT_LIST, level);
    }

    @Override
    public void onBackPressed() {
        // The subscription is registered so the handler keeps it alive until a callback clears it.
        // close() runs right after without waiting for the result, so the dialog closes whether or
        // not the save later succeeds.
        subscriptionHandler.register(
            setHasSeenUseCase.execute(
                false,
                this::onSeenSaved,
                this::onSeenSaveFailed));
        this.taxonomyHelper.trackAchievementFTUEClick(AchievementTaxonomyHelper.FTUEType.ACHIEVEMENT_LIST, level);
        close();
    }

    /**
     * The saved result itself is ignored; only the subscription is released.
     */
    private void onSeenSaved(Boolean aBoolean) {
        subscriptionHandler.clear();
    }

    /**
     * Clears the subscription before logging, so a failed save leaves nothing registered, just as
     * a successful one does.
     */
    private void onSeenSaveFailed(Throwable throwable) {
        subscriptionHandler.clear();
        exceptionLogger.caughtException(throwable);
    }

    /**
     * Formats the description string resource with the "[icon]" placeholder, then covers that
     * placeholder with an image span of the small pages drawable. getActivity() is dereferenced
     * directly, so this must only be called while an activity is attached.
     */
    public SpannableString getDescription() {
        Activity activity = getActivity();
        Drawable d = activity.getResources().getDrawable(R.drawable.icon_pages_small);
        // A drawable's bounds start empty, so without this the span would draw nothing. Intrinsic
        // width and height give the icon its natural size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        SpannableString message = new SpannableString(activity.getString(R.string.achievement_first_visit_ftue_description, "[icon]"));
        int iconPosition = TextUtils.indexOf(message, "[icon]");

        // Six is the length of "[icon]", so the span covers exactly the placeholder. For example,
        // a placeholder found at index 10 gets the span over characters 10 to 15, and the
        // ImageSpan draws the icon in their place.
        message.setSpan(span, iconPosition, iconPosition + 6, Spanned.SPAN_MARK_MARK);

        return message;
    }
}
