/*
 * Backs the enabled-languages row. It holds the language list given to setLanguages and reports
 * whether to use large flags, based on the injected is_tablet flag.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TheirEnabledLanguagePresenter extends RecyclerViewPresenter<Void> implements TheirEnabledLanguageViewHolder.Presenter {

  private List<GameLanguage> languages;
  private boolean isTablet;

  @Inject
  public TheirEnabledLanguagePresenter(@Named("is_tablet") boolean isTablet) {
    super(TheirEnabledLanguageViewHolder.class);
    this.isTablet = isTablet;
  }

  /**
   * Must be called with a non-null list before the row binds, because the view holder calls size()
   * on it.
   */
  public void setLanguages(List<GameLanguage> languages) {
    this.languages = languages;
  }

  @Override
  public List<GameLanguage> getLanguages() {
    return languages;
  }

  @Override
  public boolean useLargeFlags() {
    return isTablet;
  }
}
