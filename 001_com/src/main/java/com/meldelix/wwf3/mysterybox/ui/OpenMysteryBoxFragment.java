/*
 * Runs one mystery-box opening screen. It reads the box parameters from the host activity's
 * intent, builds a Dagger component that injects the presenter and dialog navigator, and then
 * chains several phases. The intro loads and plays the background and START compositions, the
 * outro slides the box container, the open phase loads the OPEN composition, and a final step
 * fetches rewards through the presenter. Both LottieDrawable fields are shared by every phase, and
 * each phase's end is caught by a one-shot listener on the foreground drawable. Success passes
 * control to the activity's fragment queue, while any failure shows an error dialog whose
 * confirmation exits the flow.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenMysteryBoxFragment extends MvpFragment<OpenMysteryBoxPresenter>
{
    /**
     * Set only when the host activity implements the queue manager; otherwise it stays null and a
     * successful result leads nowhere. Because the reference is weak, get() returns null once the
     * activity is collected.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> fragmentQueueManagerRef;

    @Inject
    ConfirmationDialogNavigator confirmationDialogNavigator;

    @BindView(R.id.open_mystery_box_container)
    RelativeLayout mMysteryBoxContainer;
    @BindView(R.id.open_mystery_box_title)
    TextView mTitle;
    @BindView(R.id.open_mystery_box_subtitle)
    TextView mSubtitle;
    @BindView(R.id.open_mystery_box_animation_container)
    FrameLayout mMysteryBoxAnimationContainer;
    @BindView(R.id.open_mystery_box_animation_background)
    LottieAnimationView mMysteryBoxBackground;
    @BindView(R.id.open_mystery_box_animation_foreground)
    LottieAnimationView mMysteryBoxForeground;

    @BindView(R.id.open_mystery_box_loading_spinner)
    Words2ProgressView mLoadingSpinner;

    /**
     * Reused by the intro and open phases. Each loaded composition replaces the previous one on
     * this same drawable, and it is cancelled at the start of the outro and in onDestroy.
     */
    private LottieDrawable backgroundDrawable = new LottieDrawable();
    /**
     * Also reused across phases. The intro and the open phase each add an end listener here, and
     * each listener removes itself so that only one phase reacts to an end.
     */
    LottieDrawable foregroundDrawable = new LottieDrawable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.open_mystery_box_view, container, false);
        ButterKnife.bind(this, v);

        // Without an activity or intent there are no parameters, so injection is skipped and the
        // error path runs at once.
        if (getActivity() == null || getActivity().getIntent() == null) {
            showErrorDialog();
        } else {
            // Falls back to -1 when the extra is absent, and the module passes that value on
            // unchanged.
            long claimableId = getActivity().getIntent().getLongExtra("intent_claimable_id", -1L);
            String packageId = getActivity().getIntent().getStringExtra("intent_package_id");
            MysteryBoxType mysteryBoxType =
                    MysteryBoxType.fromIdentifier(getActivity().getIntent().getStringExtra("intent_mystery_box_type"));
            String taxonomyClass = getActivity().getIntent().getStringExtra("intent_taxonomy_class");
            String taxonomyGenus = getActivity().getIntent().getStringExtra("intent_taxonomy_genus");
            String titleOverride = getActivity().getIntent().getStringExtra("intent_title_override");
            String subtitleOverride = getActivity().getIntent().getStringExtra("intent_subtitle_override");
            // All three flags default to false; in the module, the first two decide which
            // presenter factory is used.
            boolean isDailyDrip = getActivity().getIntent().getBooleanExtra("intent_is_daily_drip", false);
            boolean isDailyLoginBonus = getActivity().getIntent().getBooleanExtra("intent_is_daily_login_bonus", false);
            boolean isBridged = getActivity().getIntent().getBooleanExtra("intent_is_bridged", false);

            // The module carries every intent value into the component, and inject(this) fills
            // mPresenter, the exception logger and confirmationDialogNavigator.
            W3ComponentProvider.get()
                    .newOpenMysteryBoxDxComponent(new OpenMysteryBoxModule(this, claimableId, packageId, mysteryBoxType, taxonomyClass,
                            taxonomyGenus, titleOverride, subtitleOverride, isDailyDrip, isDailyLoginBonus, isBridged))
                    .inject(this);
        }

        // instanceof is false for a null activity, so no reference is made in that case.
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            fragmentQueueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) getActivity());
        }

        return v;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        backgroundDrawable.cancelAnimation();
        foregroundDrawable.cancelAnimation();
        // The view fields are nulled when the binding is unbound, hence the null checks before
        // touching their animations.
        if (mTitle != null && mTitle.getAnimation() != null) {
            mTitle.getAnimation().cancel();
        }
        if (mSubtitle != null && mSubtitle.getAnimation() != null) {
            mSubtitle.getAnimation().cancel();
        }
    }

    public void setTitleText(String titleText)
    {
        mTitle.setText(titleText);
    }

    public void setSubtitleText(String subtitleText)
    {
        // Both null and empty text hide the subtitle with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(subtitleText)) {
            mSubtitle.setText(subtitleText);
            mSubtitle.setVisibility(View.VISIBLE);
        } else {
            mSubtitle.setVisibility(View.GONE);
        }
    }

    final void playIntroAnimation()
    {
        W2AnimationUtils.fadeInView(getContext(), mMysteryBoxContainer, 150, 0);
        W2AnimationUtils.fadeInView(getContext(), mTitle, 300, 50);
        W2AnimationUtils.fadeInView(getContext(), mSubtitle, 300, 50);
        LottieDrawable backgroundDrawable = this.backgroundDrawable;
        LottieDrawable foregroundDrawable = this.foregroundDrawable;

        // The presenter maps each animation type to an asset name, which is then loaded as a
        // Lottie composition.
        String backgroundPath = mPresenter.getAnimationName(MysteryBoxUiUtils.AnimationType.START_BG);
        String foregroundPath = mPresenter.getAnimationName(MysteryBoxUiUtils.AnimationType.START);
        Observable bgAnim = createAnimationObservable(backgroundPath, mMysteryBoxBackground, backgroundDrawable);
        Observable fgAnim = createAnimationObservable(foregroundPath, mMysteryBoxForeground, foregroundDrawable);

        List<Observable> observables = new ArrayList<>();
        observables.add(bgAnim);
        observables.add(fgAnim);

        // The listener removes itself before starting the outro. playOpenAnimation reuses this
        // drawable, so a listener left in place would run the outro again when the open animation
        // ends.
        foregroundDrawable.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                foregroundDrawable.removeAnimatorListener(this);
                playOutroAnimation();
            }
        });

        // All animations are loaded
        registerSubscription(waitForAll(observables).subscribe(this::scheduleAnimations, mExceptionLogger::caughtException));
    }

    /**
     * waitForAll completes on a computation thread. Posting through the view moves playback back
     * to the main thread, 50 ms later.
     */
    private void scheduleAnimations()
    {
        getView().postDelayed(this::playAnimations, 50L);
    }

    /**
     * The observable emits no items and only completes once the composition is loaded and applied.
     * Loading starts on subscription, so each subscription loads the asset again.
     */
    private Observable<?> createAnimationObservable(final String path, final LottieAnimationView animationView, LottieDrawable drawable)
    {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override public void call(final Subscriber<? super Object> subscriber)
            {
                loadComposition(path, drawable, animationView, subscriber);
            }
        });
    }

    private void loadComposition(String path, LottieDrawable drawable, LottieAnimationView animationView, Subscriber subscriber)
    {
        com.airbnb.lottie.LottieComposition.Factory.fromAssetFileName(getContext(), path,
                composition -> applyComposition(drawable, animationView, subscriber, composition));
    }

    /**
     * Puts the new composition on the shared drawable and shows that drawable in the view. It then
     * signals completion, which is what waitForAll counts.
     */
    private static void applyComposition(LottieDrawable drawable, LottieAnimationView animationView, Subscriber subscriber,
            com.airbnb.lottie.LottieComposition composition)
    {
        drawable.setComposition(composition);
        animationView.setImageDrawable(drawable);
        subscriber.onCompleted();
    }

    /**
     * Example: intro passes two observables; flatMap moves each onto the computation scheduler and
     * merges them, toList waits until both complete, and toCompletable turns that single list into
     * a plain completion. An error from any source ends the result with that error, and an empty
     * list completes at once.
     */
    private static Completable waitForAll(List<Observable> observables)
    {
        return Observable.from(observables).flatMap(OpenMysteryBoxFragment::observeOnComputation).toList().toCompletable();
    }

    private static Observable observeOnComputation(Observable observable)
    {
        return observable.observeOn(Schedulers.computation());
    }

    /**
     * Both drawables start together, and the presenter is then told that the animation began.
     */
    private void playAnimations()
    {
        backgroundDrawable.playAnimation();
        foregroundDrawable.playAnimation();
        if (mPresenter != null) {
            mPresenter.startAnimation();
        }
    }

    /**
     * The guard stops a second exit while the activity is already finishing. Every exit through
     * here, including confirming the error dialog, marks the flow unsuccessful.
     */
    public void exitFlow()
    {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mPresenter != null) {
                mPresenter.markFlowUnsuccessful();
            }
            getActivity().onBackPressed();
            // The presenter is released 250 ms after the back press, on the UI thread.
            UIUtils.runOnUIThreadDelayed(this::onExitFinished, 250L);
        }
    }

    private void onExitFinished()
    {
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    final void playOutroAnimation()
    {
        backgroundDrawable.cancelAnimation();
        foregroundDrawable.cancelAnimation();
        W2AnimationUtils.fadeOutView(getContext(), mTitle, 50, 5);
        W2AnimationUtils.fadeOutView(getContext(), mSubtitle, 50, 5);
        // Example: a display height of 1920, status bar 72, animation size 600 and bottom margin
        // 48 give targetY = 1920 - 72 - 600 - 48 = 1200, so the container's top moves to y 1200.
        float targetY = UIUtils.getDefaultDisplayHeight() - UIUtils.getStatusBarHeight()
                - getContext().getResources().getDimension(R.dimen.mystery_box_animation_size)
                - getContext().getResources().getDimension(R.dimen.open_mystery_box_margin_bottom);
        // The container moves over 500 ms with an anticipate curve, and only when that movement
        // ends does the open animation begin loading.
        mMysteryBoxAnimationContainer.animate()
                .y(targetY)
                .setInterpolator(new AnticipateInterpolator())
                .setDuration(500L)
                .withEndAction(this::playOpenAnimation).start();
    }

    /**
     * Only the foreground gets a new composition, so the background drawable keeps its intro
     * composition.
     */
    void playOpenAnimation()
    {
        List<Observable> observables = new ArrayList<>();
        if (mPresenter != null) {
            Observable fgAnim =
                    createAnimationObservable(mPresenter.getAnimationName(MysteryBoxUiUtils.AnimationType.OPEN), mMysteryBoxForeground, foregroundDrawable);
            observables.add(fgAnim);
        } else {
            // A missing presenter becomes an error observable, so waitForAll fails and onOpenError
            // shows the error dialog.
            observables.add(Observable.error(new NullPointerException("mPresenter is null")));
        }

        // All animations are loaded
        registerSubscription(waitForAll(observables).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOpenAnimationEnd, this::onOpenError));
    }

    /**
     * Runs on the main thread because of observeOn in playOpenAnimation. It stops the presenter's
     * animation and plays sounds; the first sound plays only when presenter.blinkOn is false.
     */
    private void onOpenAnimationEnd()
    {
        Runnable runnable = this::fetchOpenResult;

        if (mPresenter != null) {
            OpenMysteryBoxPresenter presenter = mPresenter;
            presenter.stopAnimation();
            if (!presenter.blinkOn) {
                presenter.mAudioManager.playSound(10003);
            }
            presenter.mAudioManager.playSound(10004);
        }

        // The reward fetch waits until the open animation on the foreground drawable ends. The
        // listener removes itself so that the fetch runs once.
        foregroundDrawable.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override public void onAnimationEnd(Animator animation)
            {
                foregroundDrawable.removeAnimatorListener(this);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });

        // The background replays its intro composition while its view fades out.
        backgroundDrawable.playAnimation();
        foregroundDrawable.playAnimation();
        W2AnimationUtils.fadeOutView(getContext(), mMysteryBoxBackground, 200, 5);
    }

    private void fetchOpenResult()
    {
        if (mPresenter != null) {
            mLoadingSpinner.setVisibility(View.VISIBLE);
            mLoadingSpinner.startAnimation();
            // The rewards request runs on the executor scheduler and delivers its Boolean result
            // on the main thread.
            registerSubscription(((OpenMysteryBoxPresenter) mPresenter).rewardsObservable()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onResultReceived, this::onFetchError));
        } else {
            mExceptionLogger.caughtException(new NullPointerException("mPresenter is null"));
        }
    }

    /**
     * A false result shows the error dialog, and a true result asks the queue manager, if still
     * reachable, to show the next fragment.
     */
    private void onResultReceived(Boolean success)
    {
        mLoadingSpinner.setVisibility(View.GONE);
        mLoadingSpinner.clearAnimation();
        if (!success) {
            showErrorDialog();
        } else if (fragmentQueueManagerRef != null) {
            OpenMysteryBoxPresenter.FragmentQueueManager fragmentQueueManager = fragmentQueueManagerRef.get();
            if (fragmentQueueManager != null) {
                fragmentQueueManager.showNext();
            }
        }
    }

    private void onFetchError(Throwable e)
    {
        showErrorDialog();
        mExceptionLogger.caughtException(e);
    }

    private void onOpenError(Throwable e)
    {
        showErrorDialog();
        mExceptionLogger.caughtException(e);
    }

    /**
     * The error is tracked before the activity check, so it is recorded even when no dialog can be
     * shown. Confirming the dialog calls exitFlow.
     */
    public void showErrorDialog()
    {
        if (mPresenter != null) {
            mPresenter.trackClaimError();
        }
        if (getActivity() == null || getActivity().isFinishing()) { return; }

        String title = getActivity().getString(R.string.mystery_box_dialog_error_title);
        String body = getActivity().getString(R.string.mystery_box_dialog_error_body);
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(title)
                .setSubtitle(body)
                .setCallback(this::onErrorDialogConfirmed)
                .build());
    }

    /**
     * The callback argument is ignored.
     */
    private void onErrorDialogConfirmed(Object o) { exitFlow(); }
}
