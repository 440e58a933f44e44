/*
 * Holds one circular stat: a title string resource, a value-type string resource and an integer
 * value. The caller sets each one, and they are handed to ProfileCircleStatViewHolder through
 * CircleStatData when it binds. Any field never set reads as 0.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileCircleStatPresenter extends RecyclerViewPresenter<Void>
    implements ProfileCircleStatViewHolder.CircleStatData {
  @StringRes private int titleStringResource;
  @StringRes private int valueTypeStringResource;
  private int value;

  @Inject
  public ProfileCircleStatPresenter() {
    super(ProfileCircleStatViewHolder.class);
  }

  /**
   * Overrides a base-class setter, unlike the other two setters, which only this class declares.
   */
  @Override
  public void setTitleResource(@StringRes int titleStringResource) {
    this.titleStringResource = titleStringResource;
  }

  public void setValueTypeStringResource(@StringRes int valueTypeStringResource) {
    this.valueTypeStringResource = valueTypeStringResource;
  }

  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public int getTitleStringResource() {
    return this.titleStringResource;
  }

  @Override
  public int getValue() {
    return this.value;
  }

  @Override
  public int getValueTypeStringResource() {
    return this.valueTypeStringResource;
  }
}
