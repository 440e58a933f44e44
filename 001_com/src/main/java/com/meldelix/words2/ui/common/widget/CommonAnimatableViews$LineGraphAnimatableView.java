package com.meldelix.words2.ui.common.widget;

import android.view.View;

import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.words2.myprofile.ui.LineGraphView.LineAnimationType;

public class CommonAnimatableViews$LineGraphAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private LineGraphView graphView;
  private float[][] lineData;
  private boolean started;
  private boolean revealed;

  public CommonAnimatableViews$LineGraphAnimatableView(LineGraphView view, int numLines) {
  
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
    // Lines with no data stored yet are skipped.
    for(int i = 0; i < this.lineData.length; ++i) {
      if(this.lineData[i] != null) 
        this.graphView.setLineData(i, this.lineData[i], LineGraphView$LineAnimationType.Draw, true);
    }
  }

  /**
   * A null type only stores the data, which is drawn on the next onJustFullyVisible.
   */
  public void setGraphData(int line, float[] data, LineGraphView$LineAnimationType type) {
  
    // Line must be below the numLines given to the constructor.
    this.lineData[line] = data;
    if(type != null) 
      this.graphView.setLineData(line, data, type, this.revealed);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.revealed = false;
    for(int i = 0; i < this.lineData.length; ++i) {
      if(this.lineData[i] != null) 
        this.graphView.hideLine(i);
    }
  }
}
