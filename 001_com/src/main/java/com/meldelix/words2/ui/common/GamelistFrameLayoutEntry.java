/*
 * Abstract FrameLayout base for game-list entries, adding only the Context constructor.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class GamelistFrameLayoutEntry extends FrameLayout {
   public GamelistFrameLayoutEntry(Context context) {
      super(context);
   }

}
