/*
 * Applies the same header styling as W3ChatFragment to the V2 chat fragment through mHeader: the
 * chat list header color and a Words3UXMetrics.elevenDp right margin.
 */
package com.meldelix.wwf3.chat.ui;

import com.meldelix.words2.chat.ui.ChatFragmentV2;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ChatFragmentV2 extends ChatFragmentV2 {
  @Override
  public void customizeHeader() {
    mHeader.setHeaderBackground(R.color.chat_list_header_color);
    mHeader.setRightButtonMargin(Words3UXMetrics.elevenDp);
  }
}
