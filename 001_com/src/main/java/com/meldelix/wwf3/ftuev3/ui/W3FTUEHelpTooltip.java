/*
 * A tooltip view that slides in horizontally, sits below an anchor view and reports its visibility
 * to the shared SoloSeriesUIStateManager and the EventBus. Its position comes from loadHelpView or
 * attachToView, which both set a top margin in dp through applyParams. animateIn sets the showing
 * flag, starts the slide-in, records the state and dispatches SOLO_SERIES_FTUE_SHOWING.
 * animateTooltipOut plays the reverse slide. Its listener then hides the view, clears the state
 * and dispatches SOLO_SERIES_FTUE_NOT_SHOWING.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.TooltipView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

public class W3FTUEHelpTooltip extends TooltipView {

  @BindView(R.id.help_tooltip_title)
  protected TextView mTitle;

  @BindView(R.id.help_tooltip_arrow)
  protected ImageView mArrow;

  /**
   * This comes from the component provider in initView and is shared with other solo-series code
   * through setIsFTUEShowing.
   */
  private SoloSeriesUIStateManager stateManager;

  /**
   * This becomes true in animateIn and false as soon as the slide-out starts, not when it ends.
   */
  private boolean showing = false;

  public W3FTUEHelpTooltip(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public W3FTUEHelpTooltip(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public W3FTUEHelpTooltip(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Each constructor calls this, so mTitle and mArrow are bound before any setter can run.
   */
  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.ftue_help_tooltip, this, true);
    ButterKnife.bind(this);
    this.stateManager = W3ComponentProvider.get().provideSoloSeriesUIStateManager();
  }

  public void loadHelpView(W3FTUEHelpTooltipData w3FTUEHelpTooltipData) {
    setTitle(w3FTUEHelpTooltipData.title());
    setArrowDirection(w3FTUEHelpTooltipData.arrowDirection());
    setLayoutParams(applyParams(w3FTUEHelpTooltipData.topMargin()));
  }

  public void setArrowDirection(W3FTUEHelpTooltip.Arrow arrow) {
    // For UP, turning the arrow 180 degrees and then mirroring it on X gives a net vertical flip.
    // The top and bottom padding are swapped (15/5 against 5/15) to match.
    if (arrow == Arrow.UP) {
      mArrow.setRotation(180);
      mArrow.setScaleX(-1);
      mArrow.setPadding(UIUtils.convertDpToPixels(40), UIUtils.convertDpToPixels(15), 0, UIUtils.convertDpToPixels(5));
    } else {
      mArrow.setRotation(0);
      mArrow.setScaleX(1);
      mArrow.setPadding(UIUtils.convertDpToPixels(40), UIUtils.convertDpToPixels(5), 0, UIUtils.convertDpToPixels(15));
    }
  }

  public void setTitle(int title) {
    // The int is a string resource id, such as the title supplied by W3FTUEHelpTooltipData.
    mTitle.setText(getResources().getText(title));
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void animateTooltip() {
    final float from = 0.0f;
    final float to = 0.0f;
    setVisibility(View.VISIBLE);
    // Measuring with zero specs (unspecified) gives the content's natural width, which sets how
    // far the view slides.
    this.measure(0, 0);

    // Slides left by the view's own width, with no vertical move. For example, a measured width of
    // 300px ends 300px left of the layout position, and fill-after holds it there.
    Animation anim = new TranslateAnimation(from, -this.getMeasuredWidth(), from, to);
    anim.setDuration(500);
    anim.setFillAfter(true);
    startAnimation(anim);
  }

  @Override
  public void animateTooltipOut() {
    // This acts only if an animation is still attached, which in practice means after
    // animateTooltip. Otherwise nothing happens and no not-showing event is sent.
    if (null != this.getAnimation()) {
      showing = false;
      final float to = 0.0f;
      this.measure(0, 0);

      // Runs from the slid-in offset back to zero in half the slide-in time.
      Animation anim = new TranslateAnimation(-this.getMeasuredWidth(), to, to, to);
      anim.setDuration(250);
      anim.setFillAfter(true);
      startAnimation(anim);
      anim.setAnimationListener(animationListener);
    }
  }

  public FrameLayout.LayoutParams applyParams(int topMargin) {
    FrameLayout.LayoutParams replaceParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    );
    // The top margin is taken in dp and converted to px. The negative right margin lets the view
    // extend 275dp past the parent's right edge.
    replaceParams.setMargins(0, UIUtils.convertDpToPixels(topMargin), UIUtils.convertDpToPixels(-275), 0);
    return replaceParams;
  }

  @Override
  public void reset() {

  }

  @Override
  public boolean isShowing() {
    return showing;
  }

  @Override
  public void attachToView(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // Converts the anchor's pixel height to dp.
    float tempHeight = ((float)view.getMeasuredHeight() / (float)getContext().getResources().getDisplayMetrics().density);
    // The top margin in dp is the anchor's screen top plus its height, which is just below the
    // anchor. For example, at density 2 with y=400px and height=100px, this gives 200+50=250dp,
    // which applyParams turns back into 500px.
    setLayoutParams(applyParams(Math.round(location[1] / (float)getContext().getResources().getDisplayMetrics().density + tempHeight)));
  }

  @Override
  public void animateIn() {
    showing = true;
    animateTooltip();
    stateManager.setIsFTUEShowing(showing);
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_SHOWING));
  }

  @Override
  public void setText(String text, String description) {
    SpannableString spannableString = new SpannableString(text+"\n"+description);
    // Only the first text.length() characters are enlarged 1.2x and made bold, so the description
    // after the newline keeps the default style.
    spannableString.setSpan(new RelativeSizeSpan(1.2f), 0,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
    mTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
  }

  /**
   * Attached only to the slide-out animation. Its end is where the tooltip is actually hidden and
   * reported as not showing.
   */
  Animation.AnimationListener animationListener = new Animation.AnimationListener() {
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      W3FTUEHelpTooltip.this.setVisibility(GONE);
      stateManager.setIsFTUEShowing(false);
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_FTUE_NOT_SHOWING));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
  };

  public enum Arrow {
    UP, DOWN;
  }
}
