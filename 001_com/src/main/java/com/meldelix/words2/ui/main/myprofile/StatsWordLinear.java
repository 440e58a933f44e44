/*
 * Horizontal row that draws a word as one tile per character, with an optional score bubble after
 * the tiles. Tile views are reused across calls. setWord trims or extends the tiles to the new
 * length and sets each tile's letter, and space tiles are hidden. It can stagger a bounce-in 50 ms
 * per tile after a start offset, with the bubble growing in after the last tile. hideWord runs a
 * staggered shrink on every current child. Both layout params are static and shared by all
 * instances, so the tile weight set by one row's setWord applies to the tiles of every row.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.TextView_Museo_500;
import com.meldelix.words2.ui.common.widget.TextView_Tile_Letter;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class StatsWordLinear extends LinearLayout {
    private String word;
    private TextView_Museo_500 scoreView;
    private ArrayList<TextView_Tile_Letter> letters;

    /**
     * Created once, on the first construction, and then reused by every instance.
     */
    public static LayoutParams bubbleLayoutParams;
    public static LayoutParams topLayoutParams;

    public StatsWordLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.letters = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.stats_section_word, this);
        if(topLayoutParams == null) {
            topLayoutParams = new LayoutParams(-2, -2);
            topLayoutParams.setMargins(0, Words2UXMetrics.size8dp, 0, 0);
        }

        if(bubbleLayoutParams == null) {
            bubbleLayoutParams = new LayoutParams(-2, -2);
            // The negative left and top margins make the bubble overlap the last tile and sit
            // above it.
            bubbleLayoutParams.setMargins(-Words2UXMetrics.size10dp, -Words2UXMetrics.size12dp, 0, 0);
        }

    }

    /**
     * The bubble view is removed here too but kept in scoreView, so the next setWord can add it
     * back.
     */
    public void clearWord() {
        this.removeAllViews();
        this.letters.clear();
    }

    public void setWord(String newWord, int score, long startOffset, boolean animate) {
        // With 5 tiles and a 3-letter word, reusable is 3: two tiles are removed and three get new
        // letters. With 2 tiles and a 4-letter word, both are kept and two are created.
        int reusable = Math.min(this.letters.size(), newWord.length());
        this.word = newWord;
        // For example, a 4-letter word gives each tile a weight of 0.2. The +1 keeps an empty word
        // at 1.0 instead of dividing by zero.
        topLayoutParams.weight = 1.0F / (this.word.length() + 1);
        int childCount = this.getChildCount();

        int i;
        // Running animations are cleared so that reused tiles start fresh.
        for(i = 0; i < childCount; ++i) {
            this.getChildAt(i).clearAnimation();
        }

        // The bubble is removed before counting so that childCount covers tiles only. The bubble
        // is re-added at the end.
        if(this.scoreView != null) {
            this.removeView(this.scoreView);
            childCount = this.getChildCount();
        }

        if(reusable < childCount) {
            this.removeViews(reusable, childCount - reusable);
            if(reusable > 0) {
                this.letters = new ArrayList<>(this.letters.subList(0, reusable));
            } else {
                // With no tiles kept, the list starts over, sized for the new word.
                this.letters = new ArrayList<>(this.word.length());
            }
        }

        for(i = 0; i < this.word.length(); ++i) {
            TextView_Tile_Letter letter;
            if(i < reusable) {
                letter = this.letters.get(i);
            } else {
                letter = new TextView_Tile_Letter(this.getContext());
                // Unit 1 is DIP, and gravity 17 below is CENTER.
                letter.setTextSize(1, 24.0F);
                UIUtils.setBackground(letter, this.getResources().getDrawable(R.drawable.tile_bg_orange_stats));
                letter.setTextColor(this.getResources().getColor(R.color.gl_section_avatar_letter));
                letter.setShadowLayer(2.0F, 0.0F, 2.0F, 654311423);
                letter.setWidth(Words2UXMetrics.size30dp);
                letter.setHeight(Words2UXMetrics.size30dp);
                letter.setGravity(17);
                this.letters.add(letter);
                this.addView(letter, topLayoutParams);
            }

            String character = String.valueOf(this.word.charAt(i));
            letter.setText(character);
            if(character.equals(" ")) {
                // Visibility 4 is INVISIBLE, so a space keeps its width in the row.
                letter.setVisibility(4);
            } else if(animate) {
                Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.bounce_in);
                // Tile i starts i*50 ms after startOffset. With an offset of 100, the third tile
                // (i=2) starts at 200 ms.
                animation.setStartOffset(i * 50 + startOffset);
                letter.setAnimation(animation);
            }
        }

        // With a score of 0 or less, the bubble stays off the row because it was already removed
        // above, and the padding is left unchanged.
        if(score > 0) {
            if(this.scoreView == null) {
                this.scoreView = new TextView_Museo_500(this.getContext());
                this.scoreView.setTypeface(TypefaceCache.get(this.getContext(), "Fonts/Helvetica Neue Bold.ttf"));
                this.scoreView.setMaxLines(1);
                this.scoreView.setTextSize(1, 11.0F);
                UIUtils.setBackground(this.scoreView, this.getResources().getDrawable(R.drawable.stats_word_linear_score_bubble));
                this.scoreView.setTextColor(this.getResources().getColor(R.color.white));
                this.scoreView.setPadding(Words2UXMetrics.size5dp, 0, Words2UXMetrics.size5dp, 0);
            }

            // For an empty word the bubble is not added, but the animation, measurement and
            // padding below still run.
            if(newWord.length() > 0) {
                this.scoreView.setText(String.valueOf(score));
                this.addView(this.scoreView, bubbleLayoutParams);
            }

            if(animate) {
                Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.grow_in);
                // The bubble starts after the last tile's slot. For a 4-letter word with offset 0,
                // it starts at 200 ms.
                animation.setStartOffset(this.word.length() * 50 + startOffset);
                this.scoreView.setAnimation(animation);
            }

            // Both specs are UNSPECIFIED with size 0, so the bubble measures to its text width.
            int widthSpec = MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, 0);
            this.scoreView.measure(widthSpec, heightSpec);
            // The left padding is half of the bubble width less 10dp. For example, a 50 px bubble
            // with 10dp equal to 20 px gives 15 px.
            this.setPadding((this.scoreView.getMeasuredWidth() - Words2UXMetrics.size10dp) / 2, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        }

    }

    public void hideWord() {
        // Every child is animated, including the bubble, each staggered 50 ms by its position. No
        // child is removed or hidden here.
        int lastIndex = this.getChildCount() - 1;

        for(int i = 0; i <= lastIndex; ++i) {
            this.getChildAt(i).clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.shrink_from_bottom);
            animation.setStartOffset(i * 50);
            this.getChildAt(i).setAnimation(animation);
        }

    }
}
