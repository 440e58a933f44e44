/*
 * Types text out one character at a time, in a loop. animateText stores the text and starts a
 * runnable that reposts itself on a Handler, showing one more character every 500 ms and wrapping
 * back to empty after the full text. Attaching to a window restarts the loop and detaching stops
 * it.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.utils.TypefaceCache;

public class AnimatedTextView extends TextView {
    final private long animationDelay = 500L;
    CharSequence text;
    /**
     * Length of the prefix shown on the next run: for "abc" the runs show "", "a", "ab", "abc",
     * then it wraps to 0.
     */
    int charIndex;

    Handler handler = new Handler();
    Runnable animationRunnable = new Runnable() {
        public void run() {
            setText(text.subSequence(0, charIndex++));

            // Reset after the full text has been shown, so the loop repeats until the
            // callbacks are cleared.
            if (charIndex > text.length()) {
                charIndex = 0;
            }

            handler.postDelayed(animationRunnable, animationDelay);
        }
    };

    public AnimatedTextView(final Context context) {
        super(context);
        initTypeface();
    }

    public AnimatedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    private void initTypeface() {
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "Fonts/MuseoSansRounded-500.otf"));
        }
    }

    public void animateText(CharSequence text) {
        this.text = text;
        this.charIndex = 0;
        setText("");
        
        // Removing first keeps a single pending runnable, so repeated calls do not speed up the
        // animation.
        handler.removeCallbacks(animationRunnable);
        handler.postDelayed(animationRunnable, animationDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes from the current charIndex rather than from the start; nothing runs until
        // animateText has supplied text.
        if (text != null) {
            handler.removeCallbacks(animationRunnable);
            handler.postDelayed(animationRunnable, animationDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }
}
