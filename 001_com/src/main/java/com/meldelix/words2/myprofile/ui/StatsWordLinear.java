/*
 * Shows a word as a row of letter tiles followed by an optional score bubble. setWord reuses
 * existing tile views where it can, creates the rest, staggers their bounce-in animation by 50 ms
 * per letter and places the score bubble after them. hideWord only attaches a staggered shrink
 * animation to whatever is shown, and clearWord empties the row. Both layout params objects are
 * static: the first instance creates them and every later instance shares them.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.widget.TextView_Museo_500;
import com.meldelix.words2.ui.common.widget.TextView_Tile_Letter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class StatsWordLinear extends LinearLayout {
    private String word;
    private ArrayList<TextView_Tile_Letter> letterViews;
    private TextView_Museo_500 scoreView;

    /**
     * Shared by all instances. setWord changes its weight on each call, and every tile holding
     * this object reads the same value.
     */
    public static LayoutParams letterLayoutParams;
    /**
     * The negative left and top margins shift the bubble left and up, toward the last tile.
     */
    public static LayoutParams scoreLayoutParams;

    public StatsWordLinear(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.letterViews = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.stats_section_word, this);

        //lazy create layout params as needed
        if (letterLayoutParams == null) {
            letterLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            letterLayoutParams.setMargins(0, Words2UXMetrics.eightDp, 0, 0);
        }
        if (scoreLayoutParams == null) {
            scoreLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            scoreLayoutParams.setMargins(-1 * Words2UXMetrics.tenDp, -1 * Words2UXMetrics.twelveDp, 0, 0);
        }
    }

    /**
     * Removes every child, score bubble included, and forgets the tiles. The score view reference
     * is kept, so the next setWord with a positive score reuses it.
     */
    public void clearWord() {
        removeAllViews();
        letterViews.clear();
    }

    /**
     * getDrawable and getColor without a theme are deprecated, hence the suppression. Callers must
     * pass a non-null word. An empty word removes all tiles and never attaches the score bubble.
     */
    @SuppressWarnings("deprecation")
    public void setWord(String newWord, int scoreValue, long animStartDelay, boolean doAnim) {
        // Number of existing letter views that can be reused
        int oldWordLength = Math.min(letterViews.size(), newWord.length());
        word = newWord;
        // The divisor is one more than the letter count, so a four-letter word gives each tile a
        // weight of 0.2.
        letterLayoutParams.weight = 1.0f / (word.length() + 1);
        // Stop active animations to avoid flickering
        int numTextViews = getChildCount();
        for (int i = 0; i < numTextViews; i++) {
            getChildAt(i).clearAnimation();
        }
        // Detaching the bubble first keeps it out of the recount below, so only the remaining
        // children are trimmed.
        if (null != scoreView) {
            removeView(scoreView);
            numTextViews = getChildCount();
        }
        // remove existing letter views
        if (oldWordLength < numTextViews) {
            removeViews(oldWordLength, numTextViews - oldWordLength);
            if (oldWordLength > 0) {
                letterViews = new ArrayList<>(letterViews.subList(0, oldWordLength));
            } else {
                // Nothing is reusable, so a fresh list sized for the new word is started.
                letterViews = new ArrayList<>(word.length());
            }
        }
        // Add word element
        for (int i = 0; i < word.length(); i++) {
            TextView_Tile_Letter tv;
            // The first oldWordLength tiles are only relabelled. New tiles are styled once here
            // and appended with the shared params.
            if (i < oldWordLength) {
                // reuse
                tv = letterViews.get(i);
            } else {
                // create text views
                tv = new TextView_Tile_Letter(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                UIUtils.setBackground(tv, getResources().getDrawable(R.drawable.tile_bg_orange_stats));
                tv.setTextColor(getResources().getColor(R.color.gl_section_avatar_letter));
                tv.setShadowLayer(2.0f, 0.0f, 2.0f, 0x26FFFFFF);
                tv.setWidth(Words2UXMetrics.thirtyDp);
                tv.setHeight(Words2UXMetrics.thirtyDp);
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                letterViews.add(tv);
                addView(tv, letterLayoutParams);
            }
            String letter = String.valueOf(word.charAt(i));
            tv.setText(letter);
            // A space keeps its slot as an invisible tile, so gaps in the word stay in place, and
            // it gets no animation.
            if (letter.equals(" ")) {
                tv.setVisibility(INVISIBLE);
            } else {
                tv.setVisibility(VISIBLE);
                if (doAnim) {
                    Animation ani = AnimationUtils.loadAnimation(this.getContext(), R.anim.bounce_in);
                    // Letters bounce in 50 ms apart after the caller's delay. With a 100 ms delay,
                    // the third letter (index 2) starts at 200 ms.
                    ani.setStartOffset(i * 50 + animStartDelay);
                    tv.setAnimation(ani);
                }
            }
        }
        // A zero or negative score leaves the bubble detached, since it was removed above, and
        // keeps the left padding from the previous call.
        if (scoreValue > 0) {
            // The bubble is built once and reused by later calls.
            if (null == scoreView) {
                scoreView = new TextView_Museo_500(this.getContext());
                scoreView.setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Bold.ttf"));
                scoreView.setMaxLines(1);
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                UIUtils.setBackground(scoreView, getResources().getDrawable(R.drawable.stats_word_linear_score_bubble));
                scoreView.setTextColor(getResources().getColor(R.color.white));
                scoreView.setPadding(Words2UXMetrics.fiveDp, 0, Words2UXMetrics.fiveDp, 0);
            }
            // The bubble is attached only after a non-empty word, so it always follows the last
            // tile.
            if(word.length() > 0) {
                scoreView.setText(String.valueOf(scoreValue));
                addView(scoreView, scoreLayoutParams);
            }
            if (doAnim) {
                Animation ani = AnimationUtils.loadAnimation(this.getContext(), R.anim.grow_in);
                // The bubble grows in one 50 ms slot after the last letter. A delay of 100 and a
                // four-letter word give 300 ms.
                ani.setStartOffset(animStartDelay + word.length() * 50);
                scoreView.setAnimation(ani);
            }
            // Measures the bubble at its natural size, with no limits, to get its width before
            // layout. The left padding is then half of that width less tenDp: a 40 px bubble with
            // tenDp of 20 px gives 10 px.
            int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            scoreView.measure(measureSpec, measureSpec);
            setPadding((scoreView.getMeasuredWidth() - Words2UXMetrics.tenDp) / 2, getPaddingTop(),
                    getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * Attaches a shrink animation to every child, bubble included, 50 ms apart. No view is removed
     * here, so clearWord or setWord is needed to change the row's contents.
     */
    public void hideWord() {
        int numChildren = getChildCount();
        for (int i = 0; i < numChildren; i++) {
            View child = getChildAt(i);
            // Stop any active animations to avoid flickering issues
            child.clearAnimation();
            // Begin outro animation
            Animation ani = AnimationUtils.loadAnimation(this.getContext(),
                    R.anim.shrink_from_bottom);
            ani.setStartOffset(i * 50);
            getChildAt(i).setAnimation(ani);
        }
    }
}
