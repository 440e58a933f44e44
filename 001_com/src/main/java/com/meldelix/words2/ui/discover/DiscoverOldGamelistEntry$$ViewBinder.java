/*
 * Binds DiscoverOldGamelistEntry's fields from its inflated layout. bind looks up each required
 * view by id, casts the loading layout to ViewGroup, and collects four user-entry views into one
 * list. unbind clears all three fields.
 */
package com.meldelix.words2.ui.discover;

import android.view.View;
import android.view.ViewGroup;

import butterfork.ButterFork$Finder;
import butterfork.ButterFork$ViewBinder;

import com.meldelix.wwf2.free.R;

public class DiscoverOldGamelistEntry$$ViewBinder<T extends DiscoverOldGamelistEntry> implements ButterFork$ViewBinder<T> {
  @Override public void bind(final ButterFork$Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar_discover_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = (ViewGroup) finder.castView(view, R.id.progress_bar_discover_layout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.discover_section_overlay, "field 'mOverlay'");
    target.mOverlay = view;
    // The list order follows the ids one to four. DiscoverOldGamelistEntry pairs users with these
    // views by index.
    target.mDiscoverUserViews = ButterFork$Finder.listOf(
        finder.<DiscoverOldGamelistUserEntry>findRequiredView(source, R.id.discover_entry_one, "field 'mDiscoverUserViews'"), 
        finder.<DiscoverOldGamelistUserEntry>findRequiredView(source, R.id.discover_entry_two, "field 'mDiscoverUserViews'"), 
        finder.<DiscoverOldGamelistUserEntry>findRequiredView(source, R.id.discover_entry_three, "field 'mDiscoverUserViews'"), 
        finder.<DiscoverOldGamelistUserEntry>findRequiredView(source, R.id.discover_entry_four, "field 'mDiscoverUserViews'"));
  }

  /**
   * After unbind the three fields are null, so the entry must not be used again until bound again.
   */
  @Override public void unbind(final T target) {
    target.mLoadingLayout = null;
    target.mOverlay = null;
    target.mDiscoverUserViews = null;
  }
}
