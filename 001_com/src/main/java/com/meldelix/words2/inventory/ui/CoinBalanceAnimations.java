/*
 * Animates the coin icon and the count labels. playCoinBalanceShakeAndQuantityUpdate bounces the
 * coin image vertically; when that finishes, it calls animateQuantityText, which counts the label
 * from the old value to the new one with a ValueAnimator, and updateQuantityTextFrame writes each
 * frame. When animations are on, counts above a per-type ceiling are shown as an overflow string
 * resource instead of digits. playCoinCapShake is a separate short horizontal shake of the coin
 * image. All methods are static and keep no state between calls.
 */
package com.meldelix.words2.inventory.ui;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class CoinBalanceAnimations {
    public static void playCoinBalanceShakeAndQuantityUpdate(ImageView coinImageView, final TextView coinTextView,
                                                             final Long oldBalance, final long newBalance) {
        if (coinImageView == null || coinTextView == null) {
            return;
        }

        // With no change there is no shake, and the label is set at once. Above 9999 it shows the
        // overflow string: 12000 shows the string, while 420 shows 420.
        if (oldBalance == newBalance) {
            if (newBalance > 9999) {
                coinTextView.setText(R.string.coin_overflow_display_value);
            } else {
                coinTextView.setText(String.valueOf(newBalance));
            }
            return;
        }

        // The image moves up by half its height in 150 ms; integer division means a 45 px image
        // moves 22 px. The down move starts at 150 ms and lasts 350 ms, so the set runs 500 ms
        // before its end listener starts the count.
        TranslateAnimation shakeUpAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                0.0f, - coinImageView.getHeight() / 2);
        shakeUpAnimation.setInterpolator(new OvershootInterpolator());
        shakeUpAnimation.setDuration(150);
        shakeUpAnimation.setFillAfter(false);

        TranslateAnimation shakeDownAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                0.0f, coinImageView.getHeight() / 2);
        shakeDownAnimation.setInterpolator(new BounceInterpolator());
        shakeDownAnimation.setDuration(350);
        shakeDownAnimation.setStartOffset(150);
        shakeDownAnimation.setFillAfter(false);

        AnimationSet shakeSet = new AnimationSet(false);
        shakeSet.addAnimation(shakeUpAnimation);
        shakeSet.addAnimation(shakeDownAnimation);

        shakeSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animateQuantityText(coinTextView, oldBalance, newBalance, true, InventoryItemType.COIN);
            }
        });

        coinImageView.startAnimation(shakeSet);
    }

    public static void animateQuantityText(final TextView quantityTextView, final long oldQuantity,
            final long newQuantity, final boolean animations, @Nullable InventoryItemType inventoryItemType) {

        if (quantityTextView == null) {
            return;
        }

        // Maximum quantity shown as a number; coins have a higher limit than other items.
        final long overflowMax = inventoryItemType == InventoryItemType.COIN ? 9999 : 99;

        // Check old and new inventory item quantity for animation overflow state.
        // If there is a change in the overflow state, prevent animations for infinity symbol.
        final boolean displayOverflow = inventoryItemType == InventoryItemType.COIN ? (animations && newQuantity > overflowMax) : (animations && newQuantity > overflowMax);
        // Both flags require animations to be true, so with animations false the label always
        // counts to the raw new value, even past the ceiling. oldOverFlow holds only when both
        // values are over the ceiling. For coins, 10000 to 12000 skips straight to the string.
        final boolean oldOverFlow = inventoryItemType == InventoryItemType.COIN ?  (displayOverflow && oldQuantity > overflowMax) : (displayOverflow && oldQuantity > overflowMax);

        final String displayString = inventoryItemType == InventoryItemType.COIN ? quantityTextView.getResources().getString(R.string.coin_overflow_display_value) : quantityTextView.getResources().getString(R.string.inventory_overflow_display_value);

        // If both old and new quantity are over overflowMax, then dont change string
        if (oldOverFlow) {
            quantityTextView.setText(displayString);
            return;

        } else {
            // When the new value is over the ceiling, the count stops at the ceiling. For example,
            // coins going from 9990 to 10050 count 9990 to 9999, and the last frame shows the
            // overflow string. An old value above the ceiling with a new one below it counts down
            // from the raw old value.
            final long finalValue = displayOverflow ? overflowMax : newQuantity;
            ValueAnimator va = new ValueAnimator();
            va.setObjectValues(oldQuantity, finalValue);
            va.addUpdateListener(valueAnimator -> updateQuantityTextFrame(quantityTextView, displayOverflow, finalValue, displayString, valueAnimator));
            va.setEvaluator(new TypeEvaluator<Long>() {
                @Override
                public Long evaluate(float fraction, Long startValue, Long endValue) {
                    // Linear interpolation, rounded to the nearest whole number: from 10 to 20 at
                    // fraction 0.25 gives 12.5, which rounds to 13.
                    return Math.round(startValue + (double) (endValue - startValue) * fraction);
                }
            });
            va.setDuration(500);
            va.start();
        }
    }

    private static void updateQuantityTextFrame(final TextView quantityTextView, final boolean displayOverflow, final long finalValue, final String displayString, final ValueAnimator valueAnimator) {
        // Each frame writes the digits first. Once the value reaches the clamped ceiling, the
        // digits are replaced with the overflow string, which happens only when displayOverflow is
        // set.
        long value = (Long) valueAnimator.getAnimatedValue();
        quantityTextView.setText(String.valueOf(value));
        if (displayOverflow && value == finalValue) {
            quantityTextView.setText(displayString);
        }
    }

    public static void playCoinCapShake(ImageView coinImageView) {
        if (coinImageView == null) {
            return;
        }

        // Three horizontal moves of 10, 20 and 10 px (left, right, left) start at 0, 50 and 150
        // ms, so the shake lasts 200 ms. fillAfter false on each move leaves no lasting offset
        // after the set ends.
        TranslateAnimation shakeLeftAnimation = new TranslateAnimation(
                0.0f, - 10.0f,
                0.0f, 0.0f);
        shakeLeftAnimation.setInterpolator(new AccelerateInterpolator());
        shakeLeftAnimation.setDuration(50);
        shakeLeftAnimation.setFillAfter(false);

        TranslateAnimation shakeRightAnimation = new TranslateAnimation(
                0.0f, 20.0f,
                0.0f, 0.0f);
        shakeRightAnimation.setInterpolator(new AccelerateInterpolator());
        shakeRightAnimation.setDuration(100);
        shakeRightAnimation.setStartOffset(50);
        shakeRightAnimation.setFillAfter(false);

        TranslateAnimation shakeLRightAnimation = new TranslateAnimation(
                0.0f, - 10.0f,
                0.0f, 0.0f);
        shakeLRightAnimation.setInterpolator(new AccelerateInterpolator());
        shakeLRightAnimation.setDuration(50);
        shakeLRightAnimation.setStartOffset(150);
        shakeLRightAnimation.setFillAfter(false);

        AnimationSet shakeSet = new AnimationSet(false);
        shakeSet.addAnimation(shakeLeftAnimation);
        shakeSet.addAnimation(shakeRightAnimation);
        shakeSet.addAnimation(shakeLRightAnimation);

        coinImageView.startAnimation(shakeSet);
    }
}
