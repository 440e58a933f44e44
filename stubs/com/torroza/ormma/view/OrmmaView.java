/*
 * Stand-in for com.torroza.ormma.view.OrmmaView of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.ormma.view;

public class OrmmaView extends android.view.View {
  public OrmmaView(android.content.Context p0) { super(p0); }
  public Object clearView() { return null; }
  public Object loadDataFromString(String p0) { return null; }
  public void setListener(OrmmaViewListener listener) {}

  /** Told of the view's ad events; the stand-in raises none. */
  public interface OrmmaViewListener {}
}
