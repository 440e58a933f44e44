/*
 * Supplies a cross-promotion game list cell with its text, icon address and friend facepile data,
 * and receives its clicks.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;

import java.util.List;

public interface XPromoWidgetViewHolder$Presenter {
  int getCellIndex();
  void onCellClicked();

  String getIconUrl();
  String getTitleText();
  String getBodyText();

  List<XPromoFacepileData> getFacepileUsers();
  /**
   * Can exceed the size of the facepile list; the cell uses it for the count of other friends it
   * shows in text.
   */
  int getTotalFacepileCount();
  boolean shouldShowFacepile();
}
