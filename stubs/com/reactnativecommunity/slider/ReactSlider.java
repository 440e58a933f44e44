/*
 * Stand-in for com.reactnativecommunity.slider.ReactSlider of React Native community module, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.reactnativecommunity.slider;

public class ReactSlider {
  public ReactSlider() {}
  public com.reactnativecommunity.slider.ReactSlider getContext() { return this; }
  public int getIdentifier(String p0, String p1, Object p2) { return 0; }
  public Object getPackageName() { return null; }
  public com.reactnativecommunity.slider.ReactSlider getResources() { return this; }
}
