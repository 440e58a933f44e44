/*
 * Shows a row of three star icons and animates newly earned stars. Each new star pops in with a
 * scale-up and a sound, then a copy flies to a shared stars counter, which counts up and is handed
 * the caller's completion callback. The first two updateStars overloads redraw the icons at once.
 * The three-argument overload queues pops on a main-thread Handler; the end of the last pop calls
 * animateStarsToCounter, and the last flight's end calls finishStarFlight, which starts the
 * counter. The animationRunning flag and the Handler queue are shared state that
 * cancelStarAnimations resets, so any redraw drops pending pops.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;

public class W3SoloSeriesStarsView extends LinearLayout {
    private static final String TAG = "W3SoloSeriesStarsView";

    @Inject AudioManager audioManager;
    @Inject SoloSeriesUIStateManager uiStateManager;
    
    /**
     * Bound in star_1, star_2, star_3 order, so index i is the i-th star from the start; every
     * loop and sound choice here relies on that order.
     */
    @BindViews({R.id.star_1, R.id.star_2, R.id.star_3}) protected ImageView[] mStars;
    
    /**
     * Created only outside edit mode. cancelStarAnimations drops everything queued on it with
     * removeCallbacksAndMessages(null), so it carries only this view's star pops.
     */
    private Handler mainHandler;
    /**
     * True from when pops are queued until the last pop ends or a cancel runs. The last pop's end
     * checks it, so a cancelled run never starts the flights to the counter.
     */
    private boolean animationRunning;

    public W3SoloSeriesStarsView(Context context) {
        super(context);
        animationRunning = false;
        setUp(context);
    }

    public W3SoloSeriesStarsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animationRunning = false;
        setUp(context);
    }

    public W3SoloSeriesStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationRunning = false;
        setUp(context);
    }

    /**
     * Inflates the star layout into this view. Binding, the Handler and injection run only outside
     * the layout editor, so in edit mode mStars, mainHandler and the injected managers stay null.
     */
    private void setUp(Context context) {
        LayoutInflater.from(context).inflate(R.layout.solo_series_stars_view, this, true);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
            mainHandler = new Handler(Looper.getMainLooper());
            W3ComponentProvider.get().inject(this);
        }
    }

    /**
     * Does nothing unless a pop sequence is live. The flag is cleared before the animations are
     * cleared, so any pop end callback that runs afterwards sees false and starts no flights.
     */
    private void cancelStarAnimations() {
        if (animationRunning) {
            animationRunning = false;
            mainHandler.removeCallbacksAndMessages(null);

            for (ImageView star : mStars) {
                star.clearAnimation();
            }
        }
    }

    /**
     * Uses the plain off icon for unearned stars.
     */
    public void updateStars(int numStars) {
        updateStars(numStars, false);
    }

    /**
     * Cancels pops, then turns star i on when i < numStars. For example, numStars 2 gives on, on,
     * off. Zero or less leaves all three off, three or more turns all on, and showLocked only
     * picks which off icon is used.
     */
    public void updateStars(int numStars, boolean showLocked) {
        cancelStarAnimations();

        for (int i = 0; i < mStars.length; i++) {
            if (numStars > i) {
                // Star is on
                mStars[i].setImageResource(R.drawable.icon_star_mastery_small_on);
            } else {
                // Star is off
                int starIcon;
                if (showLocked) {
                    starIcon = R.drawable.icon_star_mastery_small_locked_off;
                } else {
                    starIcon = R.drawable.icon_star_mastery_small_off;
                }
                mStars[i].setImageResource(starIcon);
            }
        }
    }

    /**
     * Does nothing unless newNumStars > oldNumStars, so equal or fewer stars leave the icons and
     * the callback untouched. Otherwise it redraws the old count and queues one pop per earned
     * star, the first at 500 ms and each next one 200 ms later; old 1 and new 3 queue star 1 at
     * 500 ms and star 2 at 700 ms.
     */
    public void updateStars(final int oldNumStars, final int newNumStars, final Runnable completionRunnable) {
        // Only run animations if we're earning stars for this round
        if (newNumStars > oldNumStars) {
            cancelStarAnimations();
            // Resets the earned stars to off so the pops visibly switch them on.
            updateStars(oldNumStars);

            int currAnimationDelay = 500;
            animationRunning = true;
            for(int i = oldNumStars; i < newNumStars; i++) {
                final int starNum = i;

                Animation scaleUpAnimation =
                        W2AnimationUtils.getScaleUpAnimationWithOverShoot(new W2AnimationUtils.SimpleAnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The icon switches when the pop begins, not when it is queued, so
                                // the star stays off during its delay.
                                mStars[starNum].setImageResource(R.drawable.icon_star_mastery_small_on);

                                int soundForStar;
                                // Each of the first two positions plays its own sound id; every
                                // later position shares the third.
                                if (starNum == 0) {
                                    soundForStar = 10009;
                                } else if (starNum == 1) {
                                    soundForStar = 10010;
                                } else {
                                    soundForStar = 10011;
                                }

                                audioManager.playSound(soundForStar);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Only the last earned star's end starts the flights, and only if
                                // no cancel came in between; clearing the flag first keeps the
                                // flights from starting twice.
                                if (animationRunning && starNum == newNumStars - 1) {
                                    animationRunning = false;
                                    animateStarsToCounter(oldNumStars, newNumStars, completionRunnable);
                                }
                            }
                        }, 200, 2.5f);

                mainHandler.postDelayed(() -> startStarAnimation(starNum, scaleUpAnimation), currAnimationDelay);
                currAnimationDelay = currAnimationDelay + 200;
            }
        }
    }

    private void startStarAnimation(int starNum, Animation animation) {
        mStars[starNum].startAnimation(animation);
    }

    /**
     * Moves the copy onto the counter's on-screen position while shrinking it to 0.79 over 400 ms
     * after startDelay. The swoosh plays when movement starts, and the end hands over to
     * finishStarFlight.
     */
    private void animateStarToCounter(final ImageView flyingStar, int[] counterLocation, int startDelay, final int starNum, final FrameLayout layout,
                                      final int newNumStars, final W3SoloSeriesStarsCounter counter, final int startTotal,
                                      final int endTotal, final Runnable completionRunnable) {
        flyingStar.animate()
                .x(counterLocation[0])
                .y(counterLocation[1])
                .scaleX(0.79f)
                .scaleY(0.79f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(400)
                .setStartDelay(startDelay)
                .withStartAction(() -> playStarSound(starNum))
                .withEndAction(() -> finishStarFlight(layout, flyingStar, starNum, newNumStars,
                        counter, startTotal, endTotal, completionRunnable))
                .start();
    }

    /**
     * Uses the same per-position choice as the pop sounds, but with the swoosh ids.
     */
    private void playStarSound(int starNum) {
        int soundForStarSwoosh;
        if (starNum == 0) {
            soundForStarSwoosh = 10006;
        } else if (starNum == 1) {
            soundForStarSwoosh = 10007;
        } else {
            soundForStarSwoosh = 10008;
        }

        audioManager.playSound(soundForStarSwoosh);
    }

    /**
     * Removes the copy from the overlay. Only the last earned star's landing starts the counter
     * from startTotal to endTotal with the completion callback.
     */
    private static void finishStarFlight(FrameLayout layout, ImageView flyingStar, int starNum,
                                         int newNumStars, W3SoloSeriesStarsCounter counter,
                                         int startTotal, int endTotal, Runnable completionRunnable) {
        layout.removeView(flyingStar);

        if (starNum == newNumStars - 1) {
            counter.animateCounter(startTotal, endTotal, completionRunnable);
        }
    }

    /**
     * Needs both the counter and the overlay from uiStateManager; if either is null it returns
     * with no flights, no counter animation and no call to the callback.
     */
    private void animateStarsToCounter(int oldNumStars, final int newNumStars,
                                       final Runnable completionRunnable) {
        final W3SoloSeriesStarsCounter starsCounter = uiStateManager.getStarsCounter();
        final FrameLayout animationOverlay = uiStateManager.getStarsAnimationOverlay();
        if (starsCounter == null || animationOverlay == null) {
            return;
        }

        final int startTotal = uiStateManager.getTotalNumberOfStars();
        // For example, a total of 10 with old 1 and new 3 gives an end total of 12.
        final int endTotal = startTotal + newNumStars - oldNumStars;

        ImageView starsCounterImage = starsCounter.getStarsCounterImage();
        // The counter position is read once, so every flight targets the same point.
        int[] starsCounterLocation = new int[2];
        UIUtils.getLocationOnScreen(starsCounterImage, starsCounterLocation);

        // One array is reused for every star; setX and setY copy its values before the next
        // iteration overwrites them.
        int[] flyingStarStartLocation = new int[2];
        int currStarDelay = 150;
        for (int i = oldNumStars; i < newNumStars; i++) {
            final int starNum = i;
            final int startDelay = currStarDelay;

            final ImageView flyingStar = new ImageView(getContext());
            flyingStar.setImageResource(R.drawable.icon_star_mastery_small_on);
            flyingStar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // The copy lives in the overlay rather than in this row, and finishStarFlight removes
            // it again.
            animationOverlay.addView(flyingStar);

            // Starts the copy at the on-screen spot of the matching real star.
            UIUtils.getLocationOnScreen(mStars[i], flyingStarStartLocation);

            flyingStar.setX(flyingStarStartLocation[0]);
            flyingStar.setY(flyingStarStartLocation[1]);

            // Start the flight once the star's queued post runs on the overlay.
            flyingStar.post(() -> animateStarToCounter(flyingStar, starsCounterLocation, startDelay,
                    starNum, animationOverlay, newNumStars, starsCounter, startTotal, endTotal,
                    completionRunnable));

            // Flight delays grow by 100 ms per star; old 0 and new 3 give 150, 250 and 350 ms.
            currStarDelay += 100;
        }
    }
}
