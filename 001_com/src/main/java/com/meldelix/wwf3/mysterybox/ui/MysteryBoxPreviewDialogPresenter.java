package com.meldelix.wwf3.mysterybox.ui;

import android.view.animation.Animation;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

/**
 * The dialog has no result payload, which is why its result type is Void and null is passed as the
 * last super argument.
 */
public class MysteryBoxPreviewDialogPresenter extends BaseDialogPresenter<MysteryBoxPreviewDialogView, Void> {
    private MysteryBoxType mysteryBoxType;

    private String mysteryBoxPackageIdentifier;

    private GetMysteryBoxPreviewRewardsUseCase previewRewardsUseCase;

    @Inject
    MysteryBoxPreviewDialogPresenter(MysteryBoxPreviewDialogView view,
                                     DialogMvpManager dialogMvpManager,
                                     EventBus eventBus,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     MysteryBoxType mysteryBoxType,
                                     @Named("package_identifier") String mysteryBoxPackageIdentifier,
                                     GetMysteryBoxPreviewRewardsUseCase previewRewardsUseCase) {
        // The final null is the result value, which matches the Void type parameter.
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.mysteryBoxType = mysteryBoxType;
        this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
        this.previewRewardsUseCase = previewRewardsUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();

        view.setImageResource(mysteryBoxType.getLargeImageResId());
        view.setTitleResource(mysteryBoxType.getNameResId());

        // The single loading row is shown first so the list is never empty while the preview
        // rewards load. The list is replaced wholesale once onNext delivers.
        List<RecyclerViewPresenter> loadingPresenters = new ArrayList<>();
        loadingPresenters.add(new FullScreenLoadingPresenter());
        view.setPresenters(loadingPresenters);

        // If onError fires, nothing is done, so the loading row stays visible. The dialog can
        // still be closed through onCloseClicked.
        previewRewardsUseCase.execute(mysteryBoxPackageIdentifier, new Subscriber<List<MysteryBoxPreviewRewardPresenter>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<MysteryBoxPreviewRewardPresenter> presenters) {
                view.setPresenters(presenters);
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // The animation starts at once and does not wait for the rewards, which arrive
        // asynchronously.
        view.animateIn();
    }

    /**
     * close() runs only when the fade-out finishes. Calling it straight away would dismiss the
     * dialog before the animation plays.
     */
    public void onCloseClicked() {
        view.animateOut(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                close();
            }
        });
    }
}
