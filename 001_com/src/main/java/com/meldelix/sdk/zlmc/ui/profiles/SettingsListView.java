/*
 * Shows a settings list with an account row and a game settings row, inflated from getLayoutId
 * into the view itself, and passes each row click to its SettingsDelegate. Every constructor calls
 * initViews, so the rows and their listeners exist however the view is built. The delegate is read
 * at click time and must be set before a row is tapped.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.sdk.zlmc.R;

public class SettingsListView extends RelativeLayout
{
  protected RelativeLayout accountRow;
  protected RelativeLayout gameSettingsRow;
  /**
   * Public, and can also be set through setDelegate.
   */
  public SettingsDelegate delegate;
  
  public SettingsListView(final Context context) {
    super(context);
    this.initViews();
  }
  
  public SettingsListView(final Context context, final AttributeSet set) {
    super(context, set);
    this.initViews();
  }
  
  public SettingsListView(final Context context, final AttributeSet set, final int defStyle) {
    super(context, set, defStyle);
    this.initViews();
  }
  
  private void initViews() {
    // Inflating with this as the root attaches the layout's children directly to this
    // RelativeLayout. The layout must contain both row IDs, because the lookups are cast and used
    // at once.
    LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), this);
    (this.accountRow = (RelativeLayout)this.findViewById(R.id.zn_profile_settings_meldelix_account)).setOnClickListener(new AccountRowClickListener(this));
    (this.gameSettingsRow = (RelativeLayout)this.findViewById(R.id.zn_profile_settings_game_settings)).setOnClickListener(new GameSettingsClickListener(this));
  }
  
  public void setDelegate(final SettingsDelegate delegate) {
    this.delegate = delegate;
  }
  
  /**
   * Public and not final, so a subclass can supply another layout that holds the same two row IDs.
   */
  public int getLayoutId() {
    return R.layout.zn_settings_list;
  }

  /** Hands a click on the account row to the list's delegate. */
  static final class AccountRowClickListener implements View.OnClickListener {
    final SettingsListView view;

    AccountRowClickListener(final SettingsListView view) {
      this.view = view;
    }

    @Override
    public final void onClick(final View v) {
      // The delegate is looked up on each click, so a delegate set after construction still
      // receives the click.
      this.view.delegate.onAccountRequested();
    }
  }

  /** Hands a click on the game settings row to the list's delegate. */
  static final class GameSettingsClickListener implements View.OnClickListener {
    final SettingsListView view;

    GameSettingsClickListener(final SettingsListView view) {
      this.view = view;
    }

    @Override
    public final void onClick(final View v) {
      this.view.delegate.onSettingsRequested();
    }
  }
}
