/*
 * Stand-in for com.torroza.android.mraid.MraidView of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.android.mraid;

public class MraidView extends android.view.View {
  public MraidView(android.content.Context p0, boolean p1, boolean p2) { super(p0); }
  public Object clearView() { return null; }
  public Object loadHtmlData(String p0) { return null; }
  public void setListener(MraidViewListener listener) {}

  /** Told of the view's ad events; the stand-in raises none. */
  public interface MraidViewListener {}
  public Object setLayoutParams(Object p0) { return null; }
}
