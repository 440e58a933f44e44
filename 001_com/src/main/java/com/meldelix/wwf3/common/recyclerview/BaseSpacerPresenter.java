package com.meldelix.wwf3.common.recyclerview;

// Marker interface
public interface BaseSpacerPresenter {
}
