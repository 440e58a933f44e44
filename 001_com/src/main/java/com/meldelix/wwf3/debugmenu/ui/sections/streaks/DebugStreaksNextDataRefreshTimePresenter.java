/*
 * Shows a single debug-menu text line with the streaks manager's next data refresh time, printed
 * as a local date and a 12-hour clock time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DebugStreaksNextDataRefreshTimePresenter extends DebugMenuTextViewPresenter {

  private StreaksManager streaksManager;

  @Inject
  DebugStreaksNextDataRefreshTimePresenter(StreaksManager streaksManager){
    this.streaksManager = streaksManager;
    // The time is read once, at construction. Later changes to the refresh time do not appear
    // until a new presenter is built.
    long nextDataRefreshTimeMilli = this.streaksManager.getNextDataRefreshTimeMilli();

    DateTime time = new DateTime(nextDataRefreshTimeMilli);

    // Uses the same pattern as the daily summary line, in the default zone. With a UTC default, 0
    // millis prints as "01/01/1970 12:00:00 AM".
    DateTimeFormatter formatter = DateTimeFormat.forPattern("MM/dd/yyyy hh:mm:ss a");

    // context is inherited, since it is not declared here. The refresh label and the formatted
    // time are joined by one space.
    this.setText( context.getString(R.string.debug_streaks_next_refresh)+" " + formatter.print(time));

  }

}
