/*
 * Inflates w3_spacer_view and, on each bind, shows or hides the top glow, the bottom glow and the
 * background according to the presenter's position and background flag.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.wwf3.R;

public class W3SpacerViewHolder extends W3ViewHolder<W3SpacerViewHolder.Presenter> {

   @BindView(R.id.top_glow) public View mTopGlow;
   @BindView(R.id.bottom_glow) public View mBottomGlow;
   @BindView(R.id.spacer_background) public View mBackground;

   public W3SpacerViewHolder(ViewGroup viewGroup) {
      super(viewGroup, R.layout.w3_spacer_view);
   }

   /**
    * Sets the background view to VISIBLE or GONE from the presenter's flag.
    */
   private void isBackgroundVisible(W3SpacerViewHolder.Presenter presenter) {
      mBackground.setVisibility(presenter.isBackgroundVisible() ? View.VISIBLE : View.GONE);
   }

   /**
    * TOP shows only the bottom glow, BOTTOM only the top glow, and BETWEEN both; any other value,
    * null included, hides both.
    */
   public void setupForConfiguration(SpacerPosition configuration) {
      boolean showTopGlow = (configuration == SpacerPosition.BETWEEN || configuration == SpacerPosition.BOTTOM);
      mTopGlow.setVisibility(showTopGlow ? View.VISIBLE : View.GONE);

      boolean showBottomGlow = (configuration == SpacerPosition.BETWEEN || configuration == SpacerPosition.TOP);
      mBottomGlow.setVisibility(showBottomGlow ? View.VISIBLE : View.GONE);
   }

   /**
    * Uses the height declared in the overlay parent's layout params, not the measured height that
    * the base holder returns.
    */
   @Override
   public int getOverlayHeight(ViewGroup parent) {
      return parent.getLayoutParams().height;
   }

   @Override
   public void bindPresenterData(W3SpacerViewHolder.Presenter presenter) {
      super.bindPresenterData(presenter);
      setupForConfiguration(presenter.getConfiguration());
      isBackgroundVisible(presenter);
   }

   public interface Presenter {
      SpacerPosition getConfiguration();
      boolean isBackgroundVisible();
   }

}
