/*
 * Renders a row of flag icons, one per language from the presenter, choosing large or small icon
 * resources by the presenter's useLargeFlags result. Each bind rebuilds the container's children
 * from scratch.
 */
package com.meldelix.words2.theirprofile.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class TheirEnabledLanguageViewHolder extends ViewHolder<TheirEnabledLanguageViewHolder.Presenter> {
  public interface Presenter {
    List<GameLanguage> getLanguages();

    boolean useLargeFlags();
  }

  @BindView(R.id.profile_enabled_flags_container)
  ViewGroup mEnabledFlagsContainer;

  public TheirEnabledLanguageViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_enabled_language);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    List<GameLanguage> languages = presenter.getLanguages();
    boolean useLargeFlags = presenter.useLargeFlags();
    setupForLanguage(languages, useLargeFlags);
  }

  private void setupForLanguage(List<GameLanguage> languages, boolean largeFlags) {
    // Clearing first keeps a recycled holder from piling up flags from earlier binds; an empty
    // list leaves the container empty.
    mEnabledFlagsContainer.removeAllViews();

    Context context = itemView.getContext();

    int len = languages.size();
    for (int i = 0; i < len; i++) {
      GameLanguage game = languages.get(i);
      ImageView flagIcon = new ImageView(context);

      flagIcon.setImageResource(largeFlags ? game.getLargeFlagIconResource() : game.getSmallFlagIconResource());
      // Only right padding is set, spacing each flag from the next. setPadding takes pixels, so
      // tenDp is used here as a pixel value.
      flagIcon.setPadding(0, 0, Words2UXMetrics.tenDp, 0);

      // Inserting at index i keeps the flags in list order.
      mEnabledFlagsContainer.addView(flagIcon, i);
    }
  }
}
