/*
 * A deprecated SectionEntryNormal subtype, built only through a protected constructor that passes
 * null and two false flags.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.ui.common.SectionEntryNormal;

@Deprecated
public class SectionEntryFeaturedFriend extends SectionEntryNormal {
  protected SectionEntryFeaturedFriend() {
    super(null, false, false);
  }
}
