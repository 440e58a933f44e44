/*
 * Overrides the chat header styling to use the chat list header color and Words3UXMetrics.elevenDp
 * as the right button margin.
 */
package com.meldelix.wwf3.chat.ui;

import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3ChatFragment extends ChatFragment {
  @Override
  public void customizeHeader() {
    header.setHeaderBackground(R.color.chat_list_header_color);
    header.setRightButtonMargin(Words3UXMetrics.elevenDp);
  }
}
