package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Head-to-head bar whose left and right text labels and middle and right images are driven by a
 * ComplexBarGraphAnimatableView.
 */
public class ComparitiveBarGraph extends FrameLayout {

  private CommonAnimatableViews.ComplexBarGraphAnimatableView animatableView;
  private TextView leftText;
  private TextView rightText;
  private TextView leftPercentText;
  private TextView rightPercentText;
  private ImageView leftImage;
  private ImageView middleImage;
  private ImageView rightImage;

  public ComparitiveBarGraph(Context context) {
  
    super(context);
    // The code-only constructor reads no XML attributes, so default images and colors from the
    // layout stay.
    this.initViews(context);
  }

  public ComparitiveBarGraph(Context context, AttributeSet attrs) {
  
    super(context, attrs);
    this.initViews(context);
    this.initAttributes(context, attrs);
  }

  public ComparitiveBarGraph(Context context, AttributeSet attrs, int defStyle) {
  
    super(context, attrs, defStyle);
    this.initViews(context);
    this.initAttributes(context, attrs);
  }

  private void initViews(Context context) {
  
    LayoutInflater inflater = LayoutInflater.from(context);
    // The inflated layout must supply every id looked up below, and both bar images must sit in a
    // LinearLayout for the weight casts.
    inflater.inflate(R.layout.stats_vs_head_to_head_bar_graph, this);
    this.leftText = (TextView)this.findViewById(R.id.textview_stats_vs_left);
    this.rightText = (TextView)this.findViewById(R.id.textview_stats_vs_right);
    this.leftPercentText = (TextView)this.findViewById(R.id.textview_stats_vs_left_percent);
    this.rightPercentText = (TextView)this.findViewById(R.id.textview_stats_vs_right_percent);
    this.leftImage = (ImageView)this.findViewById(R.id.imageview_stats_vs_left);
    this.middleImage = (ImageView)this.findViewById(R.id.imageview_stats_vs_middle);
    this.rightImage = (ImageView)this.findViewById(R.id.imageview_stats_vs_right);
    // The middle image is the first bar and the right image the second; the left image is not
    // animated.
    this.animatableView = new CommonAnimatableViews.ComplexBarGraphAnimatableView(this.middleImage, this.rightImage, this.leftText, this.rightText);
  }

  protected void initAttributes(Context context, AttributeSet attrs) {
  
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComparitiveBarGraph);
    int leftImageRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_image, 0);
    int middleImageRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_middle_image, 0);
    int rightImageRes = a.getResourceId(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_image, 0);
    int leftTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_left_text_color, 0);
    int rightTextColor = a.getColor(R.styleable.ComparitiveBarGraph_comparitive_bar_graph_right_text_color, 0);
    // A zero resource id means the attribute is absent, so the layout's background is kept.
    if(leftImageRes != 0) 
      UIUtils.setBackground(this.leftImage, context.getResources().getDrawable(leftImageRes));
    if(middleImageRes != 0) 
      UIUtils.setBackground(this.middleImage, context.getResources().getDrawable(middleImageRes));
    if(rightImageRes != 0) 
      UIUtils.setBackground(this.rightImage, context.getResources().getDrawable(rightImageRes));
    // A color of 0 is taken as absent, so fully transparent black cannot be chosen.
    if(leftTextColor != 0) {
      this.leftText.setTextColor(leftTextColor);
      this.leftPercentText.setTextColor(leftTextColor);
    }

    if(rightTextColor != 0) {
      this.rightText.setTextColor(rightTextColor);
      this.rightPercentText.setTextColor(rightTextColor);
    }

    // The TypedArray must be recycled after the last read.
    a.recycle();
  }

  public CommonAnimatableViews.ComplexBarGraphAnimatableView getAnimatableView() {
  
    return this.animatableView;
  }

  public void setLeftValue(int value) {
  
    this.leftText.setText(String.valueOf(value));
  }

  public void setRightValue(int value) {
  
    this.rightText.setText(String.valueOf(value));
  }

  public void setLeftBarWeight(float weight) {
  
    setBarWeight(this.middleImage, weight);
  }

  public void setRightBarWeight(float weight) {
  
    setBarWeight(this.rightImage, weight);
  }

  private static void setBarWeight(View view, float weight) {
  
    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)view.getLayoutParams();
    lparams.weight = weight;
    view.setLayoutParams(lparams);
  }
}
