/*
 * Game-list chat row: a SectionEntryNormal built with both constructor flags false and no further
 * setup.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;

import com.meldelix.words2.ui.common.SectionEntryNormal;

public class SectionEntryChat extends SectionEntryNormal {
  public SectionEntryChat(Context context) {
    super(context, false, false);
  }
}
