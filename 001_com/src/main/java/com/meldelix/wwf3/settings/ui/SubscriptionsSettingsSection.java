/*
 * Groups the subscriptions block of the settings list: a text header followed by the injected
 * subscriptions presenter. The list is fixed once at construction and handed out by getPresenters,
 * so the settings screen can splice it into its rows.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionsSettingsSection implements Section {
  private SubscriptionsSettingsPresenter presenter;
  private List<RecyclerViewPresenter> presenters;

  @Inject
  public SubscriptionsSettingsSection(SubscriptionsSettingsPresenter presenter) {
    this.presenter = presenter;

    TextHeaderPresenter subscriptionTextHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_subscriptions_section);
    // pull the header left by the shared section inset
    subscriptionTextHeaderPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

    // The header is added first so it renders above the presenter row. The list is built only
    // once, so every getPresenters call returns the same list object.
    presenters = new ArrayList<>();
    presenters.add(subscriptionTextHeaderPresenter);
    presenters.add(this.presenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    return presenters;
  }
}
