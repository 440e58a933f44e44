/*
 * Shows text with a looping typing effect. animateText stores the full text and resets the index.
 * The self-reposting runnable then reveals one more character every 500 ms on this view's handler.
 * Detaching removes the pending runnable, and reattaching restarts it once text has been set.
 * Outside the layout editor, the constructors apply the weight-500 rounded font.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class AnimatedTextView extends UIStringTextView {

    public CharSequence fullText;
    public Handler handler = new Handler();
    public int charIndex;

    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // For "abc", successive runs show "", "a", "ab", "abc"; the post-increment then leaves
            // charIndex at 4, which exceeds the length and wraps it to 0. fullText must be set
            // before this runs.
            setText(fullText.subSequence(0, charIndex++));
            if (charIndex > fullText.length()) charIndex = 0;
            handler.postDelayed(animationRunnable, 500);
        }
    };

    public AnimatedTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }


    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    /**
     * Clearing pending callbacks first keeps only one loop alive, even when this is called
     * repeatedly.
     */
    public void animateText(CharSequence text) {
        fullText = text;
        charIndex = 0;
        setText("");
        handler.removeCallbacks(animationRunnable);
        handler.postDelayed(animationRunnable, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (fullText != null) {
            handler.removeCallbacks(animationRunnable);
            handler.postDelayed(animationRunnable, 500);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }
}
