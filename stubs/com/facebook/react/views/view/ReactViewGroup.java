/* Stand-in for React Native's com.facebook.react.views.view.ReactViewGroup: the native view of a JS <View>. */
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;
import com.facebook.react.uimanager.PointerEvents;

public class ReactViewGroup extends ViewGroup {
  private PointerEvents pointerEvents = PointerEvents.AUTO;

  public ReactViewGroup(Context context) {
    super(context);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {}

  public PointerEvents getPointerEvents() {
    return pointerEvents;
  }

  void setPointerEvents(PointerEvents pointerEvents) {
    this.pointerEvents = pointerEvents;
  }
}
