/*
 * Overlay layer that reports the fixed component name "InlineNotificationContainer"; both
 * constructors just pass through to BaseOverlayLayer.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;

import javax.annotation.Nullable;

public class InlineNotificationContainer extends BaseOverlayLayer {
  public InlineNotificationContainer(final Context context) {
    super(context);
  }

  public InlineNotificationContainer(final Context context, @Nullable final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public String getComponentName() {
    return "InlineNotificationContainer";
  }
}
