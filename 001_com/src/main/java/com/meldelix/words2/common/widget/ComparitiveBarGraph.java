/*
 * Head-to-head bar graph built from an inflated layout. initViews inflates it into this
 * FrameLayout and caches three images and four texts, initAttributes applies optional backgrounds
 * and text colors from XML, and the public setters fill in the two numbers and resize the bars
 * through LinearLayout weights.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ComparitiveBarGraph extends FrameLayout {
  private ImageView leftImage;
  private ImageView middleImage;
  private ImageView rightImage;
  private TextView leftValueText;
  private TextView rightValueText;
  private TextView leftPercentText;
  private TextView rightPercentText;

  public ComparitiveBarGraph(Context context) {
    super(context);
    // The one-argument constructor skips initAttributes, so the layout's own images and colors
    // stay.
    initViews(context);
  }

  /**
   * Must run before initAttributes or any setter, since they all use these cached views.
   */
  private void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.stats_vs_head_to_head_bar_graph, this);
    leftValueText = (TextView) this.findViewById(R.id.textview_stats_vs_left);
    rightValueText = (TextView) this.findViewById(R.id.textview_stats_vs_right);
    leftPercentText = (TextView) this.findViewById(R.id.textview_stats_vs_left_percent);
    rightPercentText = (TextView) this.findViewById(R.id.textview_stats_vs_right_percent);
    leftImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_left);
    middleImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_middle);
    rightImage = (ImageView) this.findViewById(R.id.imageview_stats_vs_right);
  }

  /**
   * A value of 0 means "not set": a resource id of 0 leaves the layout's background, and a color
   * of 0, which is also fully transparent black, leaves the text color.
   */
  protected void initAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComparitiveBarGraph);
    int leftImageId = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_image, 0);
    int middleImageId = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_middle_image, 0);
    int rightImageId = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_image, 0);

    int leftTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_text_color, 0);
    int rightTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_text_color, 0);

    if (leftImageId != 0) {
      UIUtils.setBackground(leftImage, context.getResources().getDrawable(leftImageId));
    }

    if (middleImageId != 0) {
      UIUtils.setBackground(middleImage, context.getResources().getDrawable(middleImageId));
    }

    if (rightImageId != 0) {
      UIUtils.setBackground(rightImage, context.getResources().getDrawable(rightImageId));
    }

    if (leftTextColor != 0) {
      // Each side's color goes to both its value text and its percent text.
      leftValueText.setTextColor(leftTextColor);
      leftPercentText.setTextColor(leftTextColor);
    }

    if (rightTextColor != 0) {
      rightValueText.setTextColor(rightTextColor);
      rightPercentText.setTextColor(rightTextColor);
    }

    // Recycled only after the last read; the TypedArray can't be used afterwards.
    a.recycle();
  }

  public ComparitiveBarGraph(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
    initAttributes(context, attrs);
  }

  public ComparitiveBarGraph(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
    initAttributes(context, attrs);
  }

  public void setLeftValue(int value) {
    leftValueText.setText(String.valueOf(value));
  }

  public void setRightValue(int value) {
    rightValueText.setText(String.valueOf(value));
  }

  /**
   * The left weight is applied to middleImage, not leftImage, whose weight comes only from the
   * layout.
   */
  public void setLeftBarWeight(float weight) {
    setBarWeight(middleImage, weight);
  }

  public void setRightBarWeight(float weight) {
    setBarWeight(rightImage, weight);
  }

  /**
   * The cast assumes the view's parent is a LinearLayout. setLayoutParams is what makes the new
   * weight take effect on the next layout pass.
   */
  private static void setBarWeight(View view, float weight) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.weight = weight;
    view.setLayoutParams(params);
  }
}
