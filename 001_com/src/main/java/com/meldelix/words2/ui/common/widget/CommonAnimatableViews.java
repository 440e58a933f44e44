/*
 * Adapts profile-stats widgets to the scrolling container's AnimatableView contract. Each wrapper
 * returns its widget from getView, plays an entry animation in onJustFullyVisible, and reverses or
 * zeroes it in onAboutToBeHidden. Setters mostly just store the new data, so the next reveal
 * animates toward it; a force or animate flag shows the change at once. The bar and number
 * wrappers drive ValueAnimators whose update listeners are handed the wrapper itself. Each wrapper
 * records the new end value before its animation starts, so the next animation begins where the
 * last one was aimed.
 */
package com.meldelix.words2.ui.common.widget;

import java.text.DecimalFormat;
import android.view.View;
import android.widget.TextView;
import com.meldelix.words2.myprofile.ui.StrengthMeterView;
import com.meldelix.words2.myprofile.ui.StatsWordLinear;
import java.util.Locale;
import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.words2.myprofile.ui.LineGraphView.LineAnimationType;
import com.meldelix.words2.myprofile.ui.WTLBar;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import com.meldelix.wwf3.Words2AnimConstants;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import android.widget.LinearLayout;

// Default number format shared by the animatable views
public class CommonAnimatableViews {

    /**
     * Groups digits in threes with no fraction digits, using the default locale's symbols; for
     * example 1234567 becomes 1,234,567 where the grouping separator is a comma.
     */
    public static final DecimalFormat numberFormat = new DecimalFormat("#,###,###,###");

    /**
     * level and strength hold the last stored target. The meter animates from zero to that target
     * on reveal and back to zero on hide.
     */
    public static class WordStrengthAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private StrengthMeterView meter;
      private int level;
      private float strength;

      public WordStrengthAnimatableView(StrengthMeterView view, TextView textView) {
  
        this.level = 0;
        this.meter = view;
        this.meter.setTextView(textView);
      }

      @Override
      public View getView() {
  
        return this.meter;
      }

      public void setStrength(int newlevel, float newstrength) {
  
        this.setStrength(newlevel, newstrength, false);
      }

      /**
       * With force false the values are only stored and show on the next reveal. With force true
       * the meter animates from the old stored values before they are overwritten, so the meter
       * call must come first: stored level 2 and strength 0.4, then setStrength(3, 0.9F, true),
       * animates 2 to 3 and 0.4 to 0.9.
       */
      public void setStrength(int newlevel, float newstrength, boolean force) {
  
        if(force) 
          this.meter.setMeterStrength(this.level, newlevel, this.strength, newstrength);
        this.level = newlevel;
        this.strength = newstrength;
      }

      @Override
      public void onJustFullyVisible() {
  
        // Always starts from zero, whatever the meter last showed, because the hide path drove it
        // back to zero.
        this.meter.setMeterStrength(0, this.level, 0.0F, this.strength);
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.meter.setMeterStrength(this.level, 0, this.strength, 0.0F);
      }
    }

    /**
     * Keeps the word in upper case and pushes it to the widget only while visible; otherwise it
     * waits for the next reveal.
     */
    public static class StatsWordAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private StatsWordLinear wordView;
      private boolean wordShown;
      private String word;
      private int score;
      protected boolean visible;

      public StatsWordAnimatableView(StatsWordLinear view) {
  
        this.wordShown = false;
        this.visible = false;
        this.wordView = view;
      }

      @Override
      public View getView() {
  
        return this.wordView;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.visible = true;
        // word stays null until setWord is first called, so a reveal before any data shows
        // nothing.
        if(null != this.word) {
          this.wordShown = true;
          this.wordView.setWord(this.word, this.score, 0L, true);
        }
      }

      public void setWord(String word, int score) {
  
        // Locale.ENGLISH keeps the casing independent of the device locale. word must be non-null,
        // because toUpperCase is called on it directly.
        this.word = word.toUpperCase(Locale.ENGLISH);
        this.score = score;
        // When the view is already on screen the new word is shown at once; otherwise
        // onJustFullyVisible shows it later.
        if(this.visible) 
          this.wordView.setWord(this.word, this.score, 0L, true);
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.visible = false;
        this.wordView.hideWord();
      }
    }

    /**
     * lineData has one slot per line, fixed at numLines by the constructor, so every line index
     * passed in must be in the range 0 to numLines - 1.
     */
    public static class LineGraphAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private LineGraphView graphView;
      private float[][] lineData;
      private boolean started;
      private boolean revealed;

      public LineGraphAnimatableView(LineGraphView view, int numLines) {
  
        this.started = false;
        this.graphView = view;
        this.lineData = new float[numLines][];
      }

      @Override
      public View getView() {
  
        return this.graphView;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.revealed = true;
        this.started = true;
        // Replays every line that has data with the Draw animation, whatever type was passed to
        // setGraphData.
        for(int i = 0; i < this.lineData.length; ++i) {
          if(this.lineData[i] != null) 
            this.graphView.setLineData(i, this.lineData[i], LineGraphView.LineAnimationType.Draw, true);
        }
      }

      public void setGraphData(int line, float[] data, LineGraphView.LineAnimationType type) {
  
        // The data is stored even when type is null, so it is drawn on the next reveal. A non-null
        // type pushes it to the graph now, passing the current revealed flag.
        this.lineData[line] = data;
        if(type != null) 
          this.graphView.setLineData(line, data, type, this.revealed);
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.revealed = false;
        // Only lines that have received data are hidden, matching the lines replayed on reveal.
        for(int i = 0; i < this.lineData.length; ++i) {
          if(this.lineData[i] != null) 
            this.graphView.hideLine(i);
        }
      }
    }

    /**
     * The bar animates when revealed and is zeroed when hidden. Win, tie and loss counts go
     * straight to the bar rather than being held for the next reveal.
     */
    public static class WinBarAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private WTLBar bar;
      private boolean animated;

      public WinBarAnimatableView(WTLBar view) {
  
        this.animated = false;
        this.bar = view;
      }

      @Override
      public View getView() {
  
        return this.bar;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.animated = true;
        this.bar.animateBar();
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.bar.zeroBar();
      }

      public void setWinTiesLosses(int wins, int ties, int losses) {
  
        this.bar.setWTL(wins, ties, losses);
      }
    }

    /**
     * setCurrentTarget only stores a value, and reveal animates to it. label and maxTarget have
     * package access and are only stored here.
     */
    public static class BarGraphAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private ViewGroup container;
      TextView label;
      private int currentValue;
      private int targetValue;
      int maxTarget;

      public BarGraphAnimatableView(ViewGroup container, TextView label) {
  
        this.currentValue = 0;
        this.targetValue = 0;
        this.maxTarget = 0;
        this.container = container;
        this.label = label;
      }

      /**
       * currentValue is set to the end value before the animator runs, so it holds the target
       * rather than the displayed number. A later call therefore starts from that target:
       * animating 0 to 40 and then calling with 10 gives a 40 to 10 animation.
       */
      public void animateSimpleBarGraph(int toValue, long startDelay, long duration) {
  
        int fromValue = this.currentValue;
        this.currentValue = toValue;
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, this.currentValue);
        animator.addUpdateListener(new BarGraphLabelUpdateListener(this));
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(1.0F));
        animator.start();
      }

      @Override
      public View getView() {
  
        return this.container;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.animateToTarget();
      }

      @Override
      public void onAboutToBeHidden() {
  
        // Hiding animates to 0 with no delay, so the next reveal climbs from 0 again.
        this.animateSimpleBarGraph(0, 0L, Words2AnimConstants.simpleBarGraphAnimTime);
      }

      public void animateToTarget() {
  
        this.animateSimpleBarGraph(this.targetValue, 0L, Words2AnimConstants.simpleBarGraphAnimTime);
      }

      public void setCurrentTarget(int target) {
  
        this.targetValue = target;
      }

      public void setMaxTarget(int m) {
  
        this.maxTarget = m;
      }
    }

    /**
     * Animates a numeric label toward a stored target over duration milliseconds (400 by default).
     * customDeltaHeight reports the configured value (0.5 by default).
     */
    public static class NumberTextAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private float currentValue;
      private float targetValue;
      DecimalFormat format;
      private int duration;
      private float deltaHeight;
      TextView label;

      public NumberTextAnimatableView(TextView label, String formatString) {
  
        this.currentValue = 0.0F;
        this.targetValue = 0.0F;
        this.format = null;
        this.duration = 400;
        this.deltaHeight = 0.5F;
        this.label = label;
        // A null pattern falls back to the shared numberFormat instance; any other pattern gets
        // its own DecimalFormat.
        if(formatString != null) 
          this.format = new DecimalFormat(formatString);
        else 
          this.format = CommonAnimatableViews.numberFormat;
      }

      public NumberTextAnimatableView(TextView label) {
  
        this(label, null);
      }

      public void setDuration(int d) {
  
        this.duration = d;
      }

      public void setCustomDeltaHeight(float h) {
  
        this.deltaHeight = h;
      }

      @Override
      public float customDeltaHeight() {
  
        return this.deltaHeight;
      }

      @Override
      public View getView() {
  
        return this.label;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.animateValue(this.targetValue, false);
      }

      @Override
      public void onAboutToBeHidden() {
  
        // Hiding animates to 0 and passes reverse = true to the update listener, while reveals
        // pass false.
        this.animateValue(0.0F, true);
      }

      public void setTargetValue(float t) {
  
        this.setTargetValue(t, false);
      }

      /**
       * Without animate the target is only stored and takes effect on the next reveal.
       */
      public void setTargetValue(float t, boolean animate) {
  
        this.targetValue = t;
        if(animate) 
          this.animateValue(this.targetValue, false);
      }

      /**
       * As in the bar graph, currentValue takes the new end value before animating, so successive
       * calls chain from target to target.
       */
      private void animateValue(float value, boolean reverse) {
  
        float fromValue = this.currentValue;
        this.currentValue = value;
        ValueAnimator animator = ValueAnimator.ofFloat(fromValue, this.currentValue);
        animator.addUpdateListener(new NumberTextLabelUpdateListener(this, reverse));
        animator.setDuration((long)this.duration);
        animator.setInterpolator(new DecelerateInterpolator(1.0F));
        animator.start();
      }
    }

    /**
     * init(from, to) runs the ring from 0 to the target on reveal and back on hide. Hiding starts
     * from the target as it is at that moment, so a target changed while visible changes the
     * hide's start point.
     */
    public static class RingTextAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      private SectionEntryRing ring;
      private int target;

      public RingTextAnimatableView(SectionEntryRing view) {
  
        this.target = 0;
        this.ring = view;
      }

      @Override
      public View getView() {
  
        return this.ring;
      }

      public void setTarget(int targetValue) {
  
        this.target = targetValue;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.ring.init(0, this.target);
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.ring.init(this.target, 0);
      }
    }

    /**
     * Drives two bars and two labels from one value. One animator runs the labels over the real
     * value, and a second runs the bar weights over an adjusted value. getView reports firstView.
     */
    public static class ComplexBarGraphAnimatableView extends ScrollingAnimatableScrollView.AnimatableView {

      View firstView;
      View secondView;
      TextView firstLabel;
      TextView secondLabel;
      private int currentValue;

      public ComplexBarGraphAnimatableView(View first, View second, TextView firstText, TextView secondText) {
  
        this.currentValue = 0;
        this.firstView = first;
        this.secondView = second;
        this.firstLabel = firstText;
        this.secondLabel = secondText;
      }

      public void setTarget(int targetValue) {
  
        this.setTarget(targetValue, false);
      }

      /**
       * Without force the value is only stored. With force the graph animates from the old value
       * to the new one over 1500 ms.
       */
      public void setTarget(int value, boolean force) {
  
        int fromValue = this.currentValue;
        this.currentValue = value;
        if(force) 
          this.animateComplexBarGraph(fromValue, this.currentValue, 0L, 1500L);
      }

      /**
       * The view must sit in a LinearLayout, or the cast fails. Setting the params again makes the
       * new weight take effect.
       */
      public void setWeight(View view, float weight) {
  
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)view.getLayoutParams();
        lparams.weight = weight;
        view.setLayoutParams(lparams);
      }

      public void animateComplexBarGraph(int fromValue, final int toValue, long startDelay, long duration) {
  
        ValueAnimator animatorLabel = ValueAnimator.ofInt(fromValue, toValue);
        animatorLabel.addUpdateListener(new ComplexBarGraphLabelsUpdateListener(this));
        animatorLabel.setStartDelay(startDelay);
        animatorLabel.setDuration(duration);
        animatorLabel.setInterpolator(new DecelerateInterpolator(1.0F));
        // small non-zero values get a minimum bar weight so the bar stays visible
        int secvalue = toValue != 0?(toValue < 10?12:(toValue < 16?16:toValue)):toValue;
        // Traced: 0 stays 0, 5 becomes 12, 12 becomes 16, 50 stays 50, 95 becomes 87, and 100
        // stays 100.
        if(secvalue > 87 && secvalue != 100) 
          secvalue = 87;
        // The weight animator runs from fromValue to the adjusted value with the same delay and
        // duration as the label animator, so both finish together.
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, secvalue);
        animator.addUpdateListener(new ComplexBarGraphWeightsUpdateListener(this));
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(1.0F));
        animatorLabel.start();
        animator.start();
      }

      @Override
      public View getView() {
  
        return this.firstView;
      }

      @Override
      public void onJustFullyVisible() {
  
        this.animateComplexBarGraph(0, this.currentValue, 0L, 1500L);
      }

      @Override
      public void onAboutToBeHidden() {
  
        this.animateComplexBarGraph(this.currentValue, 0, 0L, 1500L);
      }
    }
}
