package com.meldelix.words2.common.recyclerview;

/**
 * A base interface for Presenters that describe spacer cells, so that consumers can
 * easily query for presenters that should be treated as spacers.
 */
public interface BaseSpacerPresenter {
}
