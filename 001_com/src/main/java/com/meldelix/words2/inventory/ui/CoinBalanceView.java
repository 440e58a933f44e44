/*
 * Shows the player's coin count and, when a coin cap event arrives, a cap panel that slides in.
 * init inflates the layout, binds the views, injects the use cases and creates the subscription
 * set. onAttachedToWindow subscribes to balance updates and cap events, and onDetachedFromWindow
 * cancels the coin animation and clears those subscriptions. The stored coinBalance is the start
 * value for every animated change, and the initialized flag decides whether a new balance is
 * animated or written directly.
 */
package com.meldelix.words2.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.economy.domain.CoinCapException;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

 /* A view representing the player's current coin balance and an explanatory coin cap overlay (if necessary) */
public class CoinBalanceView extends FrameLayout {
    //<editor-fold desc="Views">
    @BindView(R.id.coin_balance_coin_imageview) ImageView mCoinImageView;
    @BindView(R.id.coin_balance_textview) TextView mCoinBalanceTextView;
    @BindView(R.id.coin_balance_coin_cap_container) ViewGroup mCoinCapContainer;
    @BindView(R.id.coin_balance_coin_cap_explanation) TextView mCoinCapExplanation;
    @BindView(R.id.coin_balance_coin_cap_divider) View mCoinCapExplanationDivider;
    //</editor-fold>

    //<editor-fold desc="UseCases">

    @Inject GetCoinBalanceUseCase getCoinBalanceUseCase;
    @Inject SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;
    @Inject CoinCapReachedUseCase coinCapReachedUseCase;
    //</editor-fold>

    protected long coinBalance = 0;
    /**
     * False until the first balance arrives or an entry animation ends; while it is false, a new
     * balance is written without animation.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Created in init on every path, including edit mode, so the field is never null after
     * construction.
     */
    protected CompositeSubscription subscriptions;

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

    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.coin_balance_view, this, true);
        if (!isInEditMode()) {
            // Binding must come before the clip call below, which starts from mCoinImageView. Edit
            // mode skips both binding and injection, so the use cases stay unset.
            ButterKnife.bind(this);
            buildObjectGraph();
            setAllParentsClip(mCoinImageView, false);
        }
        subscriptions = new CompositeSubscription();
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get()
                .newCoinBalanceDxComponent()
                .inject(this);
    }

    public void setAllParentsClip(View view, final boolean clip) {
        // Walks up from the given view, setting child and padding clipping on every ViewGroup
        // ancestor until the parent is null or not a ViewGroup. Called from init, the walk ends at
        // this view, which has no parent yet. With clipping off, the coin moved by the shake can
        // draw past those bounds.
        while(view.getParent() != null && view.getParent() instanceof ViewGroup) {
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
            setupCoinSubscriptions();
        }
    }

    protected void setupCoinSubscriptions() {
        // Both use cases take a null parameter, and each emission is routed to a handler on this
        // view.
        subscriptions.add(getCoinBalanceUseCase.execute(null, this::onCoinBalanceChanged));
        subscriptions.add(coinCapReachedUseCase.execute(null, this::onCoinCapException));
    }

    private void onCoinBalanceChanged(Long balance) {
        // The first balance after construction or after animateIn is written directly, for example
        // 120. A later 150 then shakes the coin and counts from 120 to 150. The direct write does
        // not apply the 9999 overflow string.
        if (initialized.get()) {
            playCoinBalanceAnimations(coinBalance, balance);
        } else {
            mCoinBalanceTextView.setText(String.valueOf(balance));
            initialized.set(true);
        }
        coinBalance = balance;
    }

    private void onCoinCapException(final CoinCapException coinCapException) {
        // The cap event carries its own balance. That balance replaces the stored one, so the next
        // ordinary update animates from it.
        playCoinBalanceAnimations(coinBalance, coinCapException.getCoinBalance());

        coinBalance = coinCapException.getCoinBalance();

        if (coinCapException.shouldShowFtue()) {
            mCoinCapExplanation.setVisibility(VISIBLE);
            mCoinCapExplanationDivider.setVisibility(VISIBLE);
            // Showing the explanation also records it as seen, through the single-argument
            // execute.
            setCoinCapFtueSeenUseCase.execute(Boolean.TRUE);
        } else {
            mCoinCapExplanation.setVisibility(GONE);
            mCoinCapExplanationDivider.setVisibility(GONE);
        }

        mCoinCapContainer.setVisibility(VISIBLE);
        animateCoinCapIn();
    }

    public void animateIn(@AnimRes final int animRes) {
        // Resetting the flag means balance updates during the entry animation are written without
        // a shake; the listener sets the flag again when the animation ends.
        initialized.set(false);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
        animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                initialized.set(true);
            }
        });
        startAnimation(animation);
    }

    protected void animateCoinCapIn() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
        mCoinCapContainer.startAnimation(animation);
    }

    protected void playCoinBalanceAnimations(Long oldBalance, long newBalance) {
        CoinBalanceAnimations.playCoinBalanceShakeAndQuantityUpdate(mCoinImageView, mCoinBalanceTextView, oldBalance, newBalance);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any shake still running on the coin before the view goes away.
        final Animation anim = mCoinImageView.getAnimation();
        if (anim != null) {
            anim.cancel();
        }
        // Clearing ends the current subscriptions but keeps the composite usable, so a later
        // attach can add new ones.
        subscriptions.clear();
    }
}
