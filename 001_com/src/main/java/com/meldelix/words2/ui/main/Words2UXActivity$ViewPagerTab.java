package com.meldelix.words2.ui.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retention annotation; it marks tab values and is gone at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Words2UXActivity$ViewPagerTab {
}
