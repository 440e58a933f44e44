/*
 * Shows a coin balance with an animated coin icon and a coin-cap notice. While attached to a
 * window it subscribes to balance updates and coin-cap events. The first balance is written
 * straight into the text; later ones bounce the coin icon and then count from the old value to the
 * new one. hasInitialBalance chooses between those paths, and animateIn resets it. Subscriptions
 * are cleared and any icon animation is cancelled on detach.
 */
package com.meldelix.words2.inventory.ui.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.economy.usecase.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimationListener;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class CoinBalanceView extends FrameLayout {

    private CompositeSubscription subscriptions;
    /**
     * Last balance received, used as the start value of the next count animation.
     */
    private long coinBalance = 0;
    /**
     * While false, the next balance update is written directly instead of bouncing.
     */
    AtomicBoolean hasInitialBalance = new AtomicBoolean(false);

    @Inject GetCoinBalanceUseCase getCoinBalanceUseCase;
    @Inject SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;
    @Inject CoinCapReachedUseCase coinCapReachedUseCase;

    // Butterknife injected views
    @BindView(R.id.coin_balance_coin_imageview) ImageView mCoinImageView;
    @BindView(R.id.coin_balance_textview) TextView mCoinBalanceTextView;
    @BindView(R.id.coin_balance_coin_cap_container) ViewGroup mCoinCapContainer;
    @BindView(R.id.coin_balance_coin_cap_explanation) TextView mCoinCapExplanation;
    @BindView(R.id.coin_balance_coin_cap_divider) ImageView mCoinCapExplanationDivider;

    public CoinBalanceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CoinBalanceView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoinBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // where ButterKnife.bind looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.coin_balance_view, this, true);

        // In edit mode, binding, injection and clip changes are skipped, so a layout preview only
        // inflates the views.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            W2ComponentProvider.get().newCoinBalanceDxComponent().inject(this);

            // disable clipping on all parents of the coin image
            setAllParentsClip(mCoinImageView,  false);
        }

        this.subscriptions = new CompositeSubscription();
    }


    /**
     * Sets clipChildren and clipToPadding on every ancestor ViewGroup of the given view
     * @param view view whose ancestors are changed
     * @param clip value to set
     */
    public void setAllParentsClip(View view, boolean clip) {
        // Turning clipping off lets the icon's bounce draw outside its parents' bounds. The walk
        // stops at the first parent that is null or not a ViewGroup.
        while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.setClipChildren(clip);
            viewGroup.setClipToPadding(clip);
            view = viewGroup;
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // Subscribing on attach pairs with the clear in onDetachedFromWindow, so each attach
            // starts fresh subscriptions. Both use cases run with a null input.
            subscriptions.add(getCoinBalanceUseCase.execute(null, balance -> onCoinBalanceChanged(this, balance)));
            subscriptions.add(coinCapReachedUseCase.execute(null, e -> onCoinCapReached(this, e)));
        }
    }

    /**
     * Example: a first value of 50 sets the text to 50. A later 80 bounces the icon, then counts
     * from 50 to 80; coinBalance becomes 80 at once, before the animation ends.
     */
    public static void onCoinBalanceChanged(CoinBalanceView ref, Long newCoinBalance) {
        if (ref.hasInitialBalance.get()) {
            ref.playCoinBounce(ref.coinBalance, newCoinBalance);
        } else {
            ref.mCoinBalanceTextView.setText(String.valueOf(newCoinBalance));
            ref.hasInitialBalance.set(true);
        }
        ref.coinBalance = newCoinBalance;
    }

    /**
     * Unlike balance updates, this path always bounces, whatever hasInitialBalance holds. The
     * explanation and divider show only when the event asks for it, and that showing is recorded
     * through setCoinCapFtueSeenUseCase.
     */
    public static void onCoinCapReached(CoinBalanceView ref, CoinCapException e) {
        ref.playCoinBounce(ref.coinBalance, e.getCoinBalance());
        ref.coinBalance = e.getCoinBalance();

        if (e.shouldShowFtue()) {
            ref.mCoinCapExplanation.setVisibility(View.VISIBLE);
            ref.mCoinCapExplanationDivider.setVisibility(View.VISIBLE);
            ref.setCoinCapFtueSeenUseCase.execute(true);
        } else {
            ref.mCoinCapExplanation.setVisibility(View.GONE);
            ref.mCoinCapExplanationDivider.setVisibility(View.GONE);
        }

        ref.mCoinCapContainer.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(ref.getContext(), R.anim.slide_in_from_right);
        ref.mCoinCapContainer.startAnimation(anim);
    }

    public void animateIn(@AnimRes int animationId) {
        // Cleared before the animation starts and set again in onAnimationEnd, so a balance
        // arriving while the entrance animation runs is written directly.
        hasInitialBalance.set(false);

        Animation anim = AnimationUtils.loadAnimation(getContext(), animationId);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                hasInitialBalance.set(true);
            }
        });
        startAnimation(anim);
    }

    private void playCoinBounce(final Long balance, final long amount) {
        // Both offsets are half the icon height in int division. For example, a 41-pixel icon
        // moves 20 pixels: up over 150 ms with overshoot, then down from the 150 ms mark over 350
        // ms with a bounce, 500 ms in all.
        TranslateAnimation bounceUp = new TranslateAnimation(0f, 0f, 0f, -(mCoinImageView.getHeight()/2));
        bounceUp.setInterpolator(new OvershootInterpolator());
        bounceUp.setDuration(150);
        bounceUp.setFillAfter(false);

        TranslateAnimation bounceDown = new TranslateAnimation(0f, 0f, 0f, mCoinImageView.getHeight()/2);
        bounceDown.setInterpolator(new BounceInterpolator());
        bounceDown.setDuration(350);
        bounceDown.setStartOffset(150);
        bounceDown.setFillAfter(false);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(bounceUp);
        set.addAnimation(bounceDown);

        // The number starts counting only after the bounce ends, and runs from balance to amount
        // over 500 ms.
        set.setAnimationListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(balance, amount);

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        mCoinBalanceTextView.setText(String.valueOf(valueAnimator.getAnimatedValue()));
                    }
                });

                animator.setEvaluator(new TypeEvaluator<Long>() {
                    @Override
                    public Long evaluate(final float v, final Long start, final Long end) {
                        // Linear step rounded to a whole coin: for example, start 100, end 200 and
                        // fraction 0.25 give 100 + 25 = 125.
                        return Math.round(start + ((double) (end-start) * v));
                    }
                });
                animator.setDuration(500);
                animator.start();
            }
        });

        mCoinImageView.startAnimation(set);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        final Animation animation = mCoinImageView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }

        // clear(), unlike unsubscribe(), leaves the composite usable, so a later reattach can add
        // new subscriptions to it.
        this.subscriptions.clear();
    }
}
